/*
 * Captures a user property's name, origin, value and timestamp so the property can be set later on
 * whichever thread runs this task; run passes them unchanged to setUserPropertyInternal.
 */
package app.measurement.internal;

public final class EventLogTask implements Runnable {
    public final Object value;
    public final EventManager service;
    public final String name;
    public final long timestamp;
    public final String origin;

    public EventLogTask(EventManager eventManager, String str, String str2, Object obj, long j) {
        this.service = eventManager;
        this.name = str;
        this.origin = str2;
        this.value = obj;
        this.timestamp = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.service.setUserPropertyInternal(this.name, this.origin, this.value, this.timestamp);
    }
}
