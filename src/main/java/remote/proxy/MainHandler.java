/*
 * Handler whose message dispatch is fixed to Handler's own behaviour, with a static Guard slot
 * alongside.
 */
package remote.proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 无参构造时由 {@link Looper#myLooper()} 确定Looper
 */
public class MainHandler extends Handler {
    /**
     * Volatile, so a value set on one thread is seen by other threads without locking.
     */
    public volatile static Guard sharedImpl;

    public MainHandler() {
    }

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    @Override
    public final void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }
}
