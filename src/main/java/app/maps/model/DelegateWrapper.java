/*
 * Wraps a non-null remote identity and answers id, equality and hash queries by calling it over
 * binder. Each RemoteException is rethrown as the unchecked RuntimeRemoteException. As a result,
 * equals and hashCode can throw at runtime, and each one costs a remote call.
 */
package app.maps.model;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import remote.bitmap.RemoteIdentity;

public final class DelegateWrapper {

    public final RemoteIdentity delegate;

    public DelegateWrapper(RemoteIdentity delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    public final String getId() {

        try {
			return this.delegate.getName();
		} catch (RemoteException remoteException) {
        	throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
		}
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof  DelegateWrapper)) {
            return false;
        } else {
            try {
				// The remote side decides equality; local references are not compared. An argument
				// that is not a DelegateWrapper, including null, returns false before any call.
				return this.delegate.equalsRemote(((DelegateWrapper) obj).delegate);
			} catch (RemoteException remoteException) {
        		throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
			}
        }
    }

    @Override
    public final int hashCode() {

        try {
			return this.delegate.getVersion();
		} catch (RemoteException remoteException) {
        	throw new com.google.android.gms.maps.model.RuntimeRemoteException(remoteException);
		}
    }
}
