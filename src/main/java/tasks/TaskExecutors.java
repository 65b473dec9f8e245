/*
 * Provides two shared executors: one posts commands to the Android main thread's Looper through a
 * Handler, the other runs them inline on the caller.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor mainThreadExecutor;
    public static final Executor directExecutor;

    public static final class MainThreadExecutor implements Executor {
        public final Handler handler;

        public MainThreadExecutor() {
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public final void execute(Runnable command) {
            // post queues the command for the main thread, so execute returns before the command
            // runs, even when called from the main thread.
            this.handler.post(command);
        }
    }

    static {
        // Both are created once during class initialization and shared by all callers.
        mainThreadExecutor = new MainThreadExecutor();
        directExecutor = new DirectExecutor();
    }
}
