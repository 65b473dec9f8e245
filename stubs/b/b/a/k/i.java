/*
 * Adapter: b.b.a.k.i.Y0 runs a read of local storage on the calling thread with android.os.StrictMode's
 * disk reads allowed for the time of the read, then puts the thread's policy back.
 */
package b.b.a.k;

import android.os.StrictMode;
import java.util.function.Supplier;

public final class i {
    public static <T> T Y0(Supplier<T> read) {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            return read.get();
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }
}
