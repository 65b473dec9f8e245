/*
 * Adapter: permission check of a calling process, handing on to androidx's PermissionChecker.
 */
package lib.core.compat.util;

import android.content.Context;
import androidx.core.content.PermissionChecker;

public final class PlatformUtils {
    public static int checkPermission(Context context, String permission, int pid, int uid, String packageName) {
        return PermissionChecker.checkPermission(context, permission, pid, uid, packageName);
    }
}
