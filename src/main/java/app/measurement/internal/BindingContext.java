/*
 * Handles the binding to the referrer service for one package. On connect it checks the binder,
 * casts its local interface to BundleService, and posts a ServiceBindingTask to the executor, so
 * the referrer request runs on the worker and not in the binder callback.
 */
package app.measurement.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.collect.internal.BundleService;

/** The connection to the referrer service for one package: once bound, the referrer is read on the worker. */
public final class BindingContext implements ServiceConnection {
    public final RemoteServiceClient client;
    public final String packageName;

    public BindingContext(RemoteServiceClient client, String packageName) {
        this.client = client;
        this.packageName = packageName;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        // A null binder or a binder of another kind is only logged, and nothing is posted.
        if (binder == null) {
            client.app.getLogger().warning.log("Referrer: no binder");
            return;
        }
        // The interface descriptor is a hidden name.
        IInterface local = binder.queryLocalInterface("");
        BundleService service = local instanceof BundleService ? (BundleService) local : null;
        if (service == null) {
            client.app.getLogger().warning.log("Referrer: binder of another kind");
            return;
        }
        client.app.getLogger().verbose.log("Referrer service connected");
        // Android delivers onServiceConnected on the main thread, and fetchBundle asserts the
        // priority worker, so the call must be posted.
        client.app.getExecutor().post(new ServiceBindingTask(this, service, this));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        client.app.getLogger().verbose.log("Referrer service disconnected");
    }
}
