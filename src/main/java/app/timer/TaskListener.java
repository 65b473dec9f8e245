package app.timer;

/**
 * Told when a timed task it waits for has run.
 */
public interface TaskListener {
    void onFinished();
}
