/*
 * Service-side binder base. It attaches itself under its descriptor so same-process lookup finds
 * it, and lets Binder handle codes above 0xffffff. It checks the interface token of all other
 * codes and passes each call on to dispatchRequest.
 */
package remote.service.stub;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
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
            //匹配类型标识
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }

        //子类自身实现, 分发调用接口 需要在子类实现
        return handled || dispatchRequest(code, data, reply, flags);
    }

    /**
     * Throwing null gives a NullPointerException, so subclasses must override this to serve any
     * call.
     */
    public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }

}
