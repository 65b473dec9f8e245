/*
 * Gives service components access to the shared objects held by an AppContext and checks which
 * worker thread a caller is on. The event database and session tracker getters pass the context
 * field to AppContext.ensureInitialized before returning it, the other getters delegate to
 * accessor methods on the context, and both thread assertions forward to the context's executor.
 */
package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

public class AppComponent
  extends ComponentBase
  implements ServiceComponent
{
  public AppComponent(AppContext app)
  {
    super(app);
    // Java runs super(app) first, so the base class receives the argument before this null check
    // runs.
    Preconditions.checkNotNull(app);
  }
  
  @Override
  public void ensureInitialized()
  {
    if (app == null) {
      throw null;
    }
  }
  
  public EventDatabase getEventDatabase()
  {
    AppContext app = this.app;
    AppContext.ensureInitialized(app.eventDatabase);
    return app.eventDatabase;
  }
  
  public SessionTracker getSessionTracker()
  {
    AppContext app = this.app;
    AppContext.ensureInitialized(app.sessionTracker);
    return app.sessionTracker;
  }
  
  @Override
  public void assertOnPriorityWorker()
  {
    app.getExecutor().assertOnPriorityWorker();
  }
  
  @Override
  public void assertOnSequentialWorker()
  {
    app.getExecutor().assertOnSequentialWorker();
  }
  
  // Always ends in a NullPointerException.
  public void unsupportedOperation()
  {
    app.ensureReady();
    throw null;
  }
  
  public EventTimer getEventTimer()
  {
    return app.eventTimer();
  }
  
  public EventManager getEventManager()
  {
    return app.eventManager();
  }
  
  public AppIdentity getAppIdentity()
  {
    return app.appIdentity();
  }
  
  public ServiceBatchSender getServiceBatchSender()
  {
    return app.serviceBatchSender();
  }
  
  public ScreenTracker getScreenTracker()
  {
    return app.screenTracker();
  }
}
