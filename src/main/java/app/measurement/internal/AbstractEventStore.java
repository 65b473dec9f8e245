package app.measurement.internal;

import android.os.Binder;
import android.os.IBinder;

/** The measurement service's binder: in the same process a client finds the service itself behind it. */
public abstract class AbstractEventStore extends Binder implements RemoteService {

    public AbstractEventStore() {
        // The interface descriptor is a hidden name (it reads "" like the one the client checks).
        attachInterface(this, "");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
