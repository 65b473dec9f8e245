/*
 * Base for binder service objects. The constructor registers the object under a descriptor so that
 * same-process lookups find it. onTransact checks each incoming call, then hands it to
 * dispatchRequest, which subclasses override to decode their own request codes.
 */
package remote.bitmap;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderBase extends Binder implements IInterface {
    /**
     * @param descriptor 此Binder描述
     */
    public BinderBase(String descriptor) {
        //同进程时 queryLocalInterface 会返回此对象
        attachInterface(this, descriptor);
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        if (code > 0xffffff) {
            //处理系统事务码
            handled = super.onTransact(code, data, reply, flags);
        } else {
            //匹配类型标识
            data.enforceInterface(getInterfaceDescriptor());
            handled = false;
        }

        //child impl
        return handled || dispatchRequest(code, data, reply, flags);
    }

    /**
     * 在子类实现的请求分发
     *
     * @see #onTransact(int, Parcel, Parcel, int)
     */
    public boolean dispatchRequest(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}
