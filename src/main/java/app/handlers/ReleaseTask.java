package app.handlers;

import app.settings2.PendingAction;

/**
 * Resumes the process that waits for a plugin's answer, once the answer's code is stored.
 */
public class ReleaseTask implements Runnable {
    @Override
    public void run() {
        PendingAction.getInstance().complete();
    }
}
