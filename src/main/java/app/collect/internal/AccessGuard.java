package app.collect.internal;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import app.flags.FlagValue;

/**
 * Tells whether credential-protected storage (the flags' shared preferences) is still locked, as
 * {@link FlagValue} checks before it reads them.
 */
public final class AccessGuard {
    public static boolean isRestricted() {
        Context context = FlagValue.appContext;
        return Build.VERSION.SDK_INT >= 24 && context != null && !context.isDeviceProtectedStorage()
                && !context.getSystemService(UserManager.class).isUserUnlocked();
    }
}
