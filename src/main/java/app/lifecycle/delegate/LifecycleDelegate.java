package app.lifecycle.delegate;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Marker interface for the object that lifecycle calls are forwarded to.
 */
@KeepForSdk
public interface LifecycleDelegate {}
