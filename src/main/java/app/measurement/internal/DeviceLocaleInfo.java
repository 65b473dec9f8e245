/*
 * Records the device's current UTC offset in minutes and a lowercase language-plus-country tag
 * from the default locale. It also checks whether one package is installed; ResourceStrings
 * supplies that package name at runtime. The offset and tag are filled in needsInitialization and
 * read through getters that call checkInitialized first. The package check is cached in a nullable
 * Boolean after the first call.
 */
package app.measurement.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceLocaleInfo extends LifecycleComponent {
    public long offsetMinutes;
    public String localeTag;
    public Boolean packageInstalled;

    public DeviceLocaleInfo(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final boolean needsInitialization() {
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET in milliseconds. For UTC+5:30
        // without daylight saving, 19,800,000 ms becomes 330 minutes, and any leftover seconds are
        // truncated.
        this.offsetMinutes = TimeUnit.MINUTES.convert((long) (calendar.get(15) + calendar.get(16)), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        // Lowercasing with Locale.ENGLISH keeps the tag the same whatever the device's own casing
        // rules are.
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        this.localeTag = new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(country).length()).append(language).append("").append(country).toString();
        return false;
    }

    public final long getOffsetMinutes() {
        checkInitialized();
        return this.offsetMinutes;
    }

    public final String getLocaleTag() {
        checkInitialized();
        return this.localeTag;
    }

    public final boolean isPackageInstalled(Context context) {
        if (this.packageInstalled == null) {
            FeatureFlags config = app.featureFlags;
            // Set before the lookup, so a null PackageManager or a NameNotFoundException leaves
            // false cached and the query is never repeated.
            this.packageInstalled = Boolean.FALSE;
            try {
                PackageManager instance = context.getPackageManager();
                if (instance != null) {
                    int i = util.text.strings.ResourceStrings.packageSeed();
                    // Flag 128 is PackageManager.GET_META_DATA. Reaching the next line means the
                    // lookup found the package.
                    instance.getPackageInfo(util.text.strings.ResourceStrings.unscramble(74, 1, (i*2 % i != 0) ? util.text.strings.ResourceStrings.unpack("", 79) : ""), 128);
                    this.packageInstalled = Boolean.TRUE;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return this.packageInstalled.booleanValue();
    }
}
