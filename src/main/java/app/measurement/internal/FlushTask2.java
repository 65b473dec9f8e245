/*
 * Runnable that, when run, calls prepare and then execute on the stored AppContext, in that order.
 */
package app.measurement.internal;

public final class FlushTask2 implements Runnable {
    public final AppSettings event;
    public final AppContext flusher;

    public FlushTask2(AppContext appContext, AppSettings appSettings) {
        this.flusher = appContext;
        this.event = appSettings;
    }

    @Override
    public final void run() {
        this.flusher.prepare();
        this.flusher.execute();
    }
}
