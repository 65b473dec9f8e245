/*
 * Adapter: permission check of a calling process, handing on to androidx's PermissionChecker; a 64-bit hash of
 * bytes, handing on to Guava's 64-bit fingerprint.
 */
package lib.core.compat.util;

import android.content.Context;
import androidx.core.content.PermissionChecker;
import com.google.common.hash.Hashing;

public final class PlatformUtils {
    public static int checkPermission(Context context, String permission, int pid, int uid, String packageName) {
        return PermissionChecker.checkPermission(context, permission, pid, uid, packageName);
    }

    public static long hash64(byte[] bytes) {
        return Hashing.farmHashFingerprint64().hashBytes(bytes).asLong();
    }
}
