/*
 * Receives incoming binder calls for a local service object. The constructor registers the object
 * under a descriptor, and onTransact either checks the caller's interface token or lets Binder
 * handle the call first, then passes any unhandled call to handleTransaction.
 */
package client.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {
  public ServiceStub(String descriptor) {
    // After this, queryLocalInterface with the same descriptor returns this object, so callers in
    // the same process can skip a proxy.
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    boolean result = false;
    // Codes up to 0xffffff are the user call range: for these the caller's interface token must
    // match, or enforceInterface throws a SecurityException. Higher codes are system transactions
    // that Binder handles itself.
    if (code <= 0xffffff) {
      data.enforceInterface(getInterfaceDescriptor());
    } else {
      result = super.onTransact(code, data, reply, flags);
    }
    if (!result) {
      result = handleTransaction(code, data, reply, flags);
    }
    return result;
  }

  /**
   * Subclasses override this for their own codes; this base version throws a NullPointerException.
   */
  public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
    throw null;
  }
}
