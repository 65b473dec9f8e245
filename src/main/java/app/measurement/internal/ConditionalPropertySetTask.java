/*
 * Runnable that registers one conditional user property on the EventManager it was built with, so
 * that call can be posted to any executor and run later.
 */
package app.measurement.internal;

import com.google.android.gms.measurement.AppMeasurement;

public final class ConditionalPropertySetTask implements Runnable {
    public final EventManager owner;
    public final AppMeasurement.ConditionalUserProperty property;

    public ConditionalPropertySetTask(EventManager manager, AppMeasurement.ConditionalUserProperty conditionalUserProperty) {
        this.owner = manager;
        this.property = conditionalUserProperty;
    }

    @Override
    public final void run() {
        this.owner.registerConditionalUserProperty(this.property);
    }
}
