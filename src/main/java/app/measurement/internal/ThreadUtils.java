/*
 * Reports whether the calling thread's looper is the main looper, which is false for threads with
 * no looper.
 */
package app.measurement.internal;

import android.os.Looper;

public final class ThreadUtils {

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
