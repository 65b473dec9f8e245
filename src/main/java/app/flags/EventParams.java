package app.flags;

import android.database.ContentObserver;

/** Listens for content changes, clears cache and pushes to listeners. */
public final class EventParams extends ContentObserver {
  /**
  * Creates a content observer.
  */
  public EventParams(ActionClickListener owner) {
    super(null);
    this.owner = owner;
  }

  /** Owner whose cache this observer clears. */
  public final ActionClickListener owner;

  @Override
  public final void onChange(boolean selfChange) {
    synchronized (owner.cacheLock) {
      owner.cachedValues = null;
    }
    synchronized (owner.observerLock) {
      for (ComponentHost observer : owner.observers) {
        observer.onChanged();
      }
    }
  }
}
