/*
 * Stand-in for the device's settings service that flags may be read from by name. No such service is on
 * this machine: every name reads as absent, so a flag falls back to its other source or its default.
 */
package app.flags;

import android.content.ContentResolver;

public final class FlagProviderUtil {
    public static boolean queryBoolean(ContentResolver resolver, String name, boolean defaultValue) {
        return defaultValue;
    }

    public static long getLong(ContentResolver resolver, String name) {
        return 0;
    }

    public static String queryUri(ContentResolver resolver, String name) {
        return null;
    }
}
