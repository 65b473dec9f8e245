/*
 * A delayed task that, when run, has its owning session tracker ensure its handler, then records
 * the current clock time as initial event data.
 */
package app.measurement.internal;

public final class TimestampTask extends DelayedTask {

  public final SessionTracker owner;

  public TimestampTask(SessionTracker owner, ServiceComponent component) {
    super(component);
    this.owner = owner;
  }

  @Override
  public final void execute() {
    owner.ensureHandler();
    owner.setInitialEventData(owner.app.clock.currentTimeMillis());
  }
}
