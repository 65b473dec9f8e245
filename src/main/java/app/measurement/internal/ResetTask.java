package app.measurement.internal;

/**
 * Reports the screen, clears the tracker's current screen and submits a task to its batch sender.
 *
 */
public final class ResetTask implements Runnable {

  public final ScreenInfo connection;

  public final ScreenTracker owner;

  public ResetTask(ScreenTracker owner, ScreenInfo connection) {
    this.owner = owner;
    this.connection = connection;
  }

  @Override
  public final void run() {
    ScreenTracker.stopTrackingScreen(owner, this.connection, false);
    owner.currentScreen = null;
    ServiceBatchSender service = owner.getServiceBatchSender();
    service.checkStarted();
    service.checkStarted();
    service.runWhenConnected(new AppInfoUploader(service, null));
  }
}
