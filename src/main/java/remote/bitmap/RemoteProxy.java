/*
 * Shared client-side plumbing for the proxies in this package. obtainParcel starts a request with
 * the interface token. The transact helpers send it synchronously, rethrow any error as received,
 * and manage parcel recycling, so callers only write arguments and read results.
 */
package remote.bitmap;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteProxy implements IInterface {
    /**
     * The remote binder that every call goes to; asBinder returns it so the proxy can be passed on
     * as a binder.
     */
    public final IBinder binder;
    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() {
        return binder;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Always recycles data and returns the reply, which the caller must recycle. readException
     * rethrows any exception the remote side wrote.
     */
    public final Parcel transactAndRead(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                //同步请求
                binder.transact(code, data, reply, 0);
                reply.readException();
            } catch (RuntimeException e) {
                reply.recycle();
                throw e;
            } finally {
                data.recycle();
            }
            return reply;
        } catch (Throwable t) {
            // rethrow lets checked exceptions such as RemoteException escape without a throws
            // clause.
            throw rethrow(t);
        }
    }
    /**
     * Like transactAndRead, but recycles both parcels; meant for calls whose reply carries nothing
     * except a possible exception.
     */
    public final void transactVoid(int code, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                binder.transact(code, data, reply, 0);
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable e)throws T{
        throw (T) e;
    }
}
