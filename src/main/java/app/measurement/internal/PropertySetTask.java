/*
 * Runs on a worker to apply one user attribute for the given app. It first calls
 * syncDatabaseVersion on the store's service, then setUserAttribute with the held property and app
 * info.
 */
package app.measurement.internal;

/**
 * Helper {@link Runnable} that applies a user attribute.
 *
 */
public final class PropertySetTask implements Runnable {

  public final AppEventStore store;

  public final UserAttributeParcel property;

  public final AppInfo appInfo;

  public PropertySetTask(AppEventStore store, UserAttributeParcel property, AppInfo appInfo) {
    this.store = store;
    this.property = property;
    this.appInfo = appInfo;
  }

  @Override
  public final void run() {
    store.service.syncDatabaseVersion();
    store.service.setUserAttribute(property,appInfo);

  }
}
