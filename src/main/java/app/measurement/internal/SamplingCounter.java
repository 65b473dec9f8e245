/*
 * Keeps one sampled string and a count of recorded values in shared preferences for each time
 * window. record uses reservoir sampling, so each value recorded since the last reset is roughly
 * equally likely to be kept. readSample returns the kept value and its count once the window has
 * passed, then resets. The three keys are built from the given name plus fixed suffixes.
 */
package app.measurement.internal;

import android.content.SharedPreferences;
import android.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;

import util.text.Strings.StringDecoder;

public final class SamplingCounter {
    public final long windowMillis;
    public final AdIdPreferences owner;
    @VisibleForTesting
    public final String firstSeenKey;
    public final String countKey;
    public final String valueKey;

    /**
     * The name must be non-empty and the window must be positive, or construction fails.
     */
    public SamplingCounter(AdIdPreferences preferences, String str, long j, AppConstants constants) {
        this.owner = preferences;
        Preconditions.checkNotEmpty(str);
        Preconditions.checkArgument(j > 0);
        String valueOf = String.valueOf(str);
        int seed = StringDecoder.charsSeed();
        this.firstSeenKey = valueOf.concat(StringDecoder.decodeChars(5, 55, seed * 2 % seed == 0 ? "" : StringDecoder.decodeInput(35, 87, "")));
        String valueOf2 = String.valueOf(str);
        int seed2 = StringDecoder.charsSeed();
        this.countKey = valueOf2.concat(StringDecoder.decodeChars(2, 25, seed2 * 3 % seed2 != 0 ? StringDecoder.decodeConstant(18, "") : ""));
        String valueOf3 = String.valueOf(str);
        int seed3 = StringDecoder.charsSeed();
        this.valueKey = valueOf3.concat(StringDecoder.decodeChars(5, 79, seed3 * 4 % seed3 == 0 ? "" : StringDecoder.decodeString("", 62, 73)));
        this.windowMillis = j;
    }

    public final void record(String str) {
        this.owner.checkInitialized();
        // A missing first-seen time, which reads as 0, starts a fresh window before the value is
        // recorded.
        if (this.owner.getPreferences().getLong(this.firstSeenKey, 0) == 0) {
            reset();
        }
        String sampled = str == null ? "" : str;
        long count = this.owner.getPreferences().getLong(this.countKey, 0);
        // The first value after a reset is stored unconditionally, with a count of 1.
        if (count <= 0) {
            SharedPreferences.Editor edit = this.owner.getPreferences().edit();
            edit.putString(this.valueKey, sampled);
            edit.putLong(this.countKey, 1);
            edit.apply();
            return;
        }
        // Keep the new value with a probability of about 1 / (count + 1)
        boolean replace = (this.owner.getEventValidator().getSecureRandom().nextLong() & Long.MAX_VALUE) < Long.MAX_VALUE / (count + 1);
        SharedPreferences.Editor editor = this.owner.getPreferences().edit();
        // The random value is masked to be non-negative. With count 3, the new value is kept when
        // the random value is below MAX/4, about a 1 in 4 chance, so after four records each of
        // the four had about a quarter chance of being kept.
        if (replace) {
            editor.putString(this.valueKey, sampled);
        }
        editor.putLong(this.countKey, count + 1);
        editor.apply();
    }

    public final void reset() {
        this.owner.checkInitialized();
        long currentTimeMillis = this.owner.app.clock.currentTimeMillis();
        SharedPreferences.Editor edit = this.owner.getPreferences().edit();
        edit.remove(this.countKey);
        edit.remove(this.valueKey);
        edit.putLong(this.firstSeenKey, currentTimeMillis);
        edit.apply();
    }

    public final Pair<String, Long> readSample() {
        long elapsed;
        this.owner.checkInitialized();
        this.owner.checkInitialized();
        long firstSeen = this.owner.getPreferences().getLong(this.firstSeenKey, 0);
        if (firstSeen == 0) {
            reset();
            elapsed = 0;
        } else {
            // Math.abs means a clock that moved backwards still counts as elapsed time.
            elapsed = Math.abs(firstSeen - this.owner.app.clock.currentTimeMillis());
        }
        long window = this.windowMillis;
        // Example with a one-hour window: under one hour elapsed returns null and keeps sampling.
        // Over two hours resets and returns null, discarding the sample. Between one and two hours
        // returns the sample and resets.
        if (elapsed < window) {
            return null;
        }
        if (elapsed > (window << 1)) {
            reset();
            return null;
        }
        String string = this.owner.getPreferences().getString(this.valueKey, null);
        long count = this.owner.getPreferences().getLong(this.countKey, 0);
        reset();
        if (string == null || count <= 0) {
            // When nothing was recorded, the shared default pair from AdIdPreferences is returned
            // rather than null.
            return AdIdPreferences.DEFAULT_AD_INFO;
        }
        return new Pair<>(string, count);
    }
}
