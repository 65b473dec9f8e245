package app.timer;

import android.os.Handler;
import android.os.Looper;

/** Tells its listener once a delay has passed, unless it is cancelled first. */
public class TimedTask implements Runnable {
    public final TaskListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TimedTask(TaskListener listener, long delayMillis) {
        this.listener = listener;
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        listener.onFinished();
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }
}
