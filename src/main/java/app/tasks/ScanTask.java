package app.tasks;

/** A check that a task runs; its result goes to a callback. */
public abstract class ScanTask {

    /** Receives the results of the checks. */
    public interface ScanCallback {
    }

    public abstract boolean isMet();

    public static boolean check(ScanTask task) {
        return task.isMet();
    }
}
