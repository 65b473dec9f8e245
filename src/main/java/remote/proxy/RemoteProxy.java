/*
 * Client-side helpers for binder proxies in this package. obtainParcel writes the interface token.
 * Three senders cover a call that returns a reply, a call that returns nothing, and a one-way
 * call. Each one recycles the request parcel whether or not the call fails.
 */
package remote.proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() {
        return binder;
    }

    /**
     * Every request must start with this token, because the receiving stub's enforceInterface
     * rejects a mismatch.
     */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * The caller owns the returned reply and must recycle it. On a RuntimeException the reply is
     * recycled here before the exception is rethrown.
     */
    public final Parcel transactAndRead(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                reply.readException();
            } catch (RuntimeException err) {
                reply.recycle();
                throw err;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable t) {
            // Any other throwable, including RemoteException, leaves unchecked through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Unlike transactAndRead, this method declares RemoteException and lets it pass out unchanged.
     */
    public final void transactVoid(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /**
     * FLAG_ONEWAY sends without waiting and with no reply parcel, so remote exceptions are not
     * reported back.
     */
    public final void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            binder.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
