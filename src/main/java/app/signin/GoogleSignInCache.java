/*
 * Stores a signed-in account and its sign-in options as strings in one SharedPreferences file and
 * reads them back. A key string is stored first under a name from StringDecoder. The account JSON
 * and the options string are then stored under names that buildKey forms from a prefix plus that
 * key, so every read loads the key first and then the entry. Every read, write and removal on
 * preferences holds the instance lock. getInstance hands out one process-wide instance built on
 * the application context.
 */
package app.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a signed-in account and its options in shared preferences.
 * The preference keys are decoded at run time.
 */
public class GoogleSignInCache {

    /**
     * Held around each access to preferences; being reentrant, a thread that already holds it can
     * take it again without blocking.
     */
    public final Lock lock = new ReentrantLock();
    /**
     * Opened once in the constructor and never reassigned, so all methods share the same file.
     */
    public final SharedPreferences preferences;

    /**
     * Reads the stored account, or null if none is stored or it can't be parsed.
     */
    @KeepForSdk
    public GoogleSignInAccount getSavedAccount() {
        // The entry names below depend on this loaded key; without a non-empty key the method
        // returns null without a second lookup.
        int shiftSeed = util.text.Strings.StringDecoder.shiftSeed();
        String key = load(util.text.Strings.StringDecoder.unshift(shiftSeed * 2 % shiftSeed == 0 ? ""
                : util.text.Strings.StringDecoder.unshift("", 111), 3));
        String stringForKey = null;
        // TextUtils.isEmpty treats null and "" alike, so a missing key and an empty stored key
        // both skip the entry lookup.
        if (!TextUtils.isEmpty(key)) {
            int rotationSeed = util.text.Strings.StringDecoder.rotationSeed();
            stringForKey = load(buildKey(util.text.Strings.StringDecoder.unrotate(1,
                    rotationSeed * 5 % rotationSeed != 0 ? util.text.Strings.StringDecoder.swapPairs("", 56, 55) : ""),
                    key));
        }
        // Still null when there was no key, or when no value is stored under the name built from
        // it.
        if (stringForKey != null) {
            try {
                // zab parses the stored JSON; malformed data raises JSONException, which is
                // swallowed so the caller just gets null.
                return GoogleSignInAccount.zab(stringForKey);
            } catch (JSONException e) {
                //ignore
            }
        }
        return null;
    }

    /**
     * Reads the stored sign in options, or null if none are stored or they can't be parsed.
     */
    @KeepForSdk
    public GoogleSignInOptions getSavedOptions() {
        // Same two-step lookup as getSavedAccount: load the key, then load the entry stored under
        // buildKey(prefix, key).
        int tableSeed = util.text.Strings.StringDecoder.tableSeed();
        String key = load(util.text.Strings.StringDecoder.fromTable(121, 1,
                tableSeed * 2 % tableSeed != 0 ? util.text.Strings.StringDecoder.fromCycle(19, 100, "")
                : ""));
        String stringForKey = null;
        if (!TextUtils.isEmpty(key)) {
            int maskSeed = util.text.Strings.StringDecoder.maskSeed();
            stringForKey = load(buildKey(util.text.Strings.StringDecoder.unmask(maskSeed * 2 % maskSeed != 0 ? util.text.Strings.StringDecoder.interleave("", 11, 21)
                    : "", 2), key));
        }
        if (stringForKey != null) {
            try {
                // As with the account, a parse failure is not reported and ends in the null return
                // below.
                return GoogleSignInOptions.zab(stringForKey);
            } catch (JSONException e) {
                //ignore
            }
        }
        return null;
    }

    /**
     * Saves a GoogleSignInAccount and its GoogleSignInOptions.
     */
    @KeepForSdk
    public void saveAccountAndOptions(GoogleSignInAccount account, GoogleSignInOptions options) {
        // Both arguments are checked before any write, so a null argument throws while preferences
        // are still unchanged.
        Preconditions.checkNotNull(account);
        Preconditions.checkNotNull(options);
        //store the account's key
        int rotationSeed = util.text.Strings.StringDecoder.rotationSeed();
        // The key from account.zac() is written first, and the two entries below are named by
        // appending that same key.
        store(util.text.Strings.StringDecoder.unrotate(4,
                rotationSeed * 5 % rotationSeed != 0 ? util.text.Strings.StringDecoder.applyOffsets("", 53, 100) : ""),
                account.zac());
        //store the account
        Preconditions.checkNotNull(account);
        Preconditions.checkNotNull(options);
        String accountKey = account.zac();
        int keySeed = util.text.Strings.StringDecoder.rotationSeed();
        String cacheKey = buildKey(util.text.Strings.StringDecoder.unrotate(4,
                keySeed * 2 % keySeed != 0 ? util.text.Strings.StringDecoder.applyOffsets("", 83, 20)
                : ""), accountKey);
        JSONObject json;
        try {
            // The serialized account from zad() is reparsed so that one field can be dropped
            // before storing. A parse failure becomes IllegalStateException, and by then the key
            // write above has already been applied.
            json = new JSONObject(account.zad());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        int offsetSeed = util.text.Strings.StringDecoder.offsetSeed();
        // JSONObject.remove does nothing when the named field is absent, so storing still goes
        // ahead.
        json.remove(util.text.Strings.StringDecoder.applyOffsets(offsetSeed * 3 % offsetSeed != 0 ? util.text.Strings.StringDecoder.fromIndex(123, 84, "")
                : "", 4, 23));
        store(cacheKey, json.toString());

        //store the options
        int optionsSeed = util.text.Strings.StringDecoder.rotationSeed();
        // The options are stored as the string from options.zaf(), under a name built from a
        // decoded prefix plus the same account key.
        store(buildKey(util.text.Strings.StringDecoder.unrotate(4,
                optionsSeed * 5 % optionsSeed == 0 ? ""
                : util.text.Strings.StringDecoder.applyOffsets("", 18, 114)),
                accountKey), options.zaf());
    }

    //helper for building a cache key
    public static String buildKey(String controlFlagKey, String key) {
        // Concatenates the prefix and the key, and the empty append adds nothing: prefix "a" and
        // key "b" give "ab". String.valueOf keeps the capacity sum from failing on null; the
        // capacity is only a size hint.
        return new StringBuilder(String.valueOf(controlFlagKey).length()+1+String.valueOf(key).length())
                .append(controlFlagKey)
                .append("")
                .append(key).toString();
    }

    /**
     * Created lazily and only written while instanceLock is held.
     */
    public static GoogleSignInCache instance;
    public static final Lock instanceLock = new ReentrantLock();

    @KeepForSdk
    public static GoogleSignInCache getInstance(Context context) {
        // Caching the application context rather than the caller's context keeps the singleton
        // from holding an Activity.
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            // The null check runs under the lock, so concurrent first calls create exactly one
            // instance.
            if (instance == null) {
                instance = new GoogleSignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    @VisibleForTesting
    public GoogleSignInCache(Context context) {
        int cycleSeed = util.text.Strings.StringDecoder.cycleSeed();
        // Mode 0 is Context.MODE_PRIVATE. The file name comes from StringDecoder.
        preferences = context.getSharedPreferences(util.text.Strings.StringDecoder.fromCycle(24, 6,
                cycleSeed * 2 % cycleSeed != 0 ? util.text.Strings.StringDecoder.unmask("", 113) : ""),
                0);
    }

    @KeepForSdk
    public void clear2() {
        lock.lock();
        try {
            // Removes every entry in this preferences file, not only the ones this class wrote.
            // apply() updates memory at once and writes to disk in the background.
            preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    public final void removeSavedEntries() {
        int keySeed = util.text.Strings.StringDecoder.shiftSeed();
        // The key is read before anything is removed, because the entry names need it; removing it
        // first would leave the entries with no way to rebuild their names.
        String stringForKey = load(util.text.Strings.StringDecoder.unshift(keySeed * 4 % keySeed == 0 ? ""
                : util.text.Strings.StringDecoder.unshift("", 100), 4));
        int entrySeed = util.text.Strings.StringDecoder.shiftSeed();
        remove2(util.text.Strings.StringDecoder.unshift(entrySeed * 4 % entrySeed == 0 ? ""
                : util.text.Strings.StringDecoder.fromCycle(35, 89, ""), 1));
        // With no stored key there are no entry names to build, so only the removal above takes
        // place.
        if (!TextUtils.isEmpty(stringForKey)) {
            int accountSeed = util.text.Strings.StringDecoder.shiftSeed();
            remove2(buildKey(util.text.Strings.StringDecoder.unshift(accountSeed * 3 % accountSeed != 0 ? util.text.Strings.StringDecoder.fromTable(18, 91, "")
                    : "", 2), stringForKey));
            int optionsSeed = util.text.Strings.StringDecoder.shiftSeed();
            remove2(buildKey(util.text.Strings.StringDecoder.unshift(optionsSeed * 5 % optionsSeed == 0 ? ""
                    : util.text.Strings.StringDecoder.fromIndex(45, 66, ""), 5), stringForKey));
        }
    }

    //store a value under a key
    public final void store(String key, String value) {
        lock.lock();
        try {
            // apply() makes the value visible to a following load right away, even before the disk
            // write finishes.
            preferences.edit().putString(key, value).apply();
        } finally {
            lock.unlock();
        }
    }

    public final String load(String key) {
        lock.lock();
        try {
            // The null default means a name that was never stored comes back as null, which
            // callers test for.
            return preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }

    public final void remove2(String key) {
        lock.lock();
        try {
            preferences.edit().remove(key).apply();
        } finally {
            lock.unlock();
        }
    }
}
