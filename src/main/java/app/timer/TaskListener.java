package app.timer;

/** Told when a timed task has run its course. */
public interface TaskListener {
    void onFinished();
}
