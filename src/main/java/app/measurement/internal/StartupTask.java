/*
 * A runnable that has the owner's service sync its database version first and then refresh the
 * given app info, in that order.
 */
package app.measurement.internal;

public final class StartupTask
  implements Runnable
{
  public final AppEventStore owner;
  public final AppInfo event;
  
  public StartupTask(AppEventStore owner, AppInfo event)
  {
    this.owner = owner;
    this.event = event;
  }
  
  @Override
  public final void run()
  {
    owner.service.syncDatabaseVersion();
    owner.service.refreshAppInfo(event);
  }
}
