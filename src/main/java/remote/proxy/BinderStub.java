/*
 * Service-side binder base. It attaches itself under a descriptor for same-process lookup and
 * passes codes above 0xffffff to Binder. It checks the interface token on all other codes, then
 * hands the call to onRequest.
 */
package remote.proxy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    /**
     * Static, so a single value is shared by every instance.
     */
    public static RemoteCallback callback;
    public BinderStub(String descriptor) {
        attachInterface(this,descriptor);
    }
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        if (code > 0xffffff) {
            //system transaction codes
            handled = super.onTransact(code, data, reply, flags);
        } else {
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }
        return handled || onRequest(code, data, reply, flags);
    }

    /**
     * Returns false by default, which reports every non-system code as not handled; subclasses
     * override it to decode their codes.
     */
    public boolean onRequest(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

}
