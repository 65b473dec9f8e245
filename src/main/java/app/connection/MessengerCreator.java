/*
 * Parcelable.Creator for MessengerCompat. createFromParcel wraps the strong binder that
 * writeToParcel wrote, or returns null if the parcel holds none; newArray allocates a typed array.
 */
package app.connection;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class MessengerCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        IBinder binder = in.readStrongBinder();
        return binder != null ? new MessengerCompat(binder) : null;
    }

    @Override
    public final Object[] newArray(int size) {
        return new MessengerCompat[size];
    }
}
