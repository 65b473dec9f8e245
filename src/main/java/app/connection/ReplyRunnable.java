/*
 * Runnable that, when run, calls handleRequest on the given RemoteServiceConnection with the
 * request's type, so that call can be passed to an executor.
 */
package app.connection;

public final class ReplyRunnable implements Runnable {
    public final RemoteServiceConnection callback;
    public final Request request;

    public ReplyRunnable(RemoteServiceConnection callback, Request request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public final void run() {
        this.callback.handleRequest(this.request.type);
    }
}
