/*
 * Holds a remote bitmap descriptor creator and rejects null at construction, so users of the final
 * field can call it without a null check.
 */
package app.maps.model;

import app.lifecycle.delegate.RemoteCreator;

import com.google.android.gms.common.internal.Preconditions;

public final class BitmapDescriptorHolder {

    public final RemoteCreator descriptor;

    public BitmapDescriptorHolder(RemoteCreator remoteCreator) {
        this.descriptor = Preconditions.checkNotNull(remoteCreator);
    }
}
