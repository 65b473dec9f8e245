package app.lifecycle.delegate;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * An interface for listening to the creation of a specific delegate.
 *
 * @param <T> The type of lifecycle delegate to set on the listener.
 */
@KeepForSdk
public interface DelegateCreator<T extends LifecycleDelegate> {}
