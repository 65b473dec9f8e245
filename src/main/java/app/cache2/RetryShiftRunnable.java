/*
 * Polls every 100 ms until the activity reports the keyboard open, then either scrolls the owner's
 * container after a further 100 ms or shifts the panel, and starts a KeyboardMonitor;
 * showForComponent posts the first instance with attempts 0.
 */
package app.cache2;

import android.os.Handler;
import android.os.Looper;

import app.core2.AppController;
import app.core2.ConfigurationActivity;

public class RetryShiftRunnable implements Runnable {

    public final KeyboardShiftController owner;
    /**
     * Counts up from 0; once it reaches 50, about five seconds of polling, the chain ends without
     * acting.
     */
    public final int attempts;

    public RetryShiftRunnable(KeyboardShiftController owner, int attempts) {
        this.owner = owner;
        this.attempts = attempts;
    }

    @Override
    public void run() {
        // Ends the retry chain once dismiss has cleared shifted.
        if (!owner.shifted) return;

        if (((ConfigurationActivity) AppController.getInstance().getActivity()).isKeyboardOpen()) {
            if (owner.fedPanel != null) {
                owner.showPopup(owner.fedPanel);
                owner.requestParentLayout();

                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardShiftController.adjustScroll(owner);
                    }
                }, 100);
            } else
                KeyboardShiftController.applyShift(owner);

            owner.new KeyboardMonitor().start();
        } else
            if (attempts < 50) {
                //retry in 100 ms
                new Handler(Looper.getMainLooper()).postDelayed(new RetryShiftRunnable(owner, attempts + 1), 100);
            }
    }

}
