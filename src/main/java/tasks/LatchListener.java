/*
 * Releases a latch of count one on a success, failure or cancel callback, so a thread awaiting the
 * latch resumes once the observed task finishes; later callbacks change nothing since the count
 * stays at zero.
 */
package tasks;

import java.util.concurrent.CountDownLatch;

public final class LatchListener implements TaskListener {
    public final CountDownLatch latch;

    public LatchListener(CallableTaskRunnable callableTaskRunnable) {
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onCanceled() {
        this.latch.countDown();
    }

    @Override
    public final void onSuccess(Object obj) {
        this.latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        this.latch.countDown();
    }
}
