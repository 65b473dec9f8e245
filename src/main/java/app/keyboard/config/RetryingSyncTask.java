package app.keyboard.config;

/**
 * A running exchange with the server that is retried until it ends or is cancelled.
 */
public interface RetryingSyncTask {

    void cancel(int reason);
}
