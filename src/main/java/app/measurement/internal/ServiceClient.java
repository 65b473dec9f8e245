package app.measurement.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * The connection to the measurement service of Google Play services, when the device has it: the client
 * binds by the service's action and hands the binder on as a RemoteService. Its names are hidden names.
 */
public final class ServiceClient extends BaseGmsClient<RemoteService> {

    public ServiceClient(Context context, Looper looper, BaseConnectionCallbacks callbacks,
            BaseOnConnectionFailedListener listener) {
        super(context, looper, 93, callbacks, listener, null);
    }

    @Override
    protected RemoteService createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(getServiceDescriptor());
        return local instanceof RemoteService ? (RemoteService) local : new ServiceProxy(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        // A hidden name: it reads "" like the descriptor the service side attaches.
        return "";
    }

    @Override
    protected String getStartServiceAction() {
        // A hidden name: the action of the Play services measurement service.
        return "";
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }
}
