/*
 * Sends calls to a remote binder on the client side. newParcel starts a request with the interface
 * token, and one of the three transact methods then sends it: with a reply the caller keeps, with
 * a reply read and discarded, or one-way. Each of the three recycles the request parcel, so it
 * can't be reused afterward.
 */
package drawable.crossfade;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteProxy implements IInterface {
  public final IBinder mRemote;
  public final String mInterfaceDescriptor;

  public RemoteProxy(IBinder remote, String interfaceDescriptor) {
    mRemote = remote;
    mInterfaceDescriptor = interfaceDescriptor;
  }

  @Override
  public IBinder asBinder() {
    return mRemote;
  }

  public final Parcel newParcel() {
    Parcel data = Parcel.obtain();
    // The token comes first so the receiving stub's enforceInterface accepts the call.
    data.writeInterfaceToken(mInterfaceDescriptor);
    return data;
  }

  /**
   * The returned reply belongs to the caller, who must recycle it after reading.
   */
  public final Parcel transactForResult(int transactId, Parcel data) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        mRemote.transact(transactId, data, reply, 0);
        // Rethrows any exception the remote side wrote into the reply.
        reply.readException();
        return reply;
      } catch (RuntimeException e) {
        reply.recycle();
        throw e;
      } finally {
        data.recycle();
      }
    } catch (Throwable t) {
      // sneakyThrow never returns; the throw keyword only satisfies the compiler. Checked
      // exceptions such as RemoteException reach callers unwrapped, even though no checked
      // exception is declared.
      throw sneakyThrow(t);
    }
  }

  /**
   * Waits for the remote call to finish and surfaces its exception, then recycles both parcels.
   */
  public final void transact(int transactId, Parcel data) {
    try {
      Parcel reply = Parcel.obtain();
      try {
        mRemote.transact(transactId, data, reply, 0);
        reply.readException();
      } finally {
        data.recycle();
        reply.recycle();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * FLAG_ONEWAY returns without waiting for the remote side, so its exceptions are not reported
   * here.
   */
  public final void transactOneway(int transactId, Parcel data) {
    try {
      try {
        // Sends transactId and reads no reply.
        mRemote.transact(transactId, data, null, IBinder.FLAG_ONEWAY);
      } finally {
        data.recycle();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable, checked ones included, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
