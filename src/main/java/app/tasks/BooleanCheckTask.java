/*
 * Runs ScanTask.check on the target and, when a listener is present, appends the result as a
 * Boolean to its results. The listener must be a Collector, or the cast fails.
 */
package app.tasks;

import app.consent.Collector;

public class BooleanCheckTask implements Runnable {
    public final ScanTask target;
    public final ScanTask.ScanCallback listener;

    @Override
    public void run() {
        boolean flag = ScanTask.check(target);
        if (listener != null) {
            ((Collector) listener).results.add(flag ? Boolean.TRUE : Boolean.FALSE);
        }
    }

    public BooleanCheckTask(ScanTask target, ScanTask.ScanCallback listener) {
        this.target = target;
        this.listener = listener;
    }
}
