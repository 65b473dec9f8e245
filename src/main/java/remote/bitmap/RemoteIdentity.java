/*
 * Binder interface for a remote object that reports a version and a name and compares itself with
 * another identity.
 */
package remote.bitmap;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteIdentity extends IInterface {
    int getVersion() throws RemoteException;

    String getName() throws RemoteException;

    boolean equalsRemote(RemoteIdentity other) throws RemoteException;
}
