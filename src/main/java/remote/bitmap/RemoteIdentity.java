package remote.bitmap;

import android.os.IInterface;

public interface RemoteIdentity extends IInterface {
    int getVersion();

    String getName();

    boolean equalsRemote(RemoteIdentity other);
}
