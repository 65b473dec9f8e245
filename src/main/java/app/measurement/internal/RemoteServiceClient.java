package app.measurement.internal;

import android.content.Intent;
import android.os.Bundle;

import app.collect.internal.BundleService;
import com.google.android.gms.common.stats.ConnectionTracker;

/**
 * Reads the app's install referrer from the store's referrer service: binds to it for a package and asks it
 * for the package's referrer bundle. The service's action, package and keys are hidden names.
 */
public final class RemoteServiceClient {
    public final AppContext app;

    public RemoteServiceClient(AppContext app) {
        this.app = app;
    }

    public final void bindPackage(String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            app.getLogger().info.log("Referrer: no package name");
            return;
        }
        app.getExecutor().assertOnPriorityWorker();
        // The referrer service's action and package are hidden names: they read "".
        Intent intent = new Intent("").setPackage("");
        BindingContext connection = new BindingContext(this, packageName);
        boolean bound = ConnectionTracker.getInstance().bindService(app.context, intent, connection, 1);
        app.getLogger().verbose.logArgs1("Referrer service bound", bound);
    }

    public final Bundle fetchBundle(String packageName, BundleService service) {
        app.getExecutor().assertOnPriorityWorker();
        if (service == null) {
            app.getLogger().warning.log("Referrer: no service");
            return null;
        }
        Bundle request = new Bundle();
        // The key of the package name is a hidden name.
        request.putString("", packageName);
        try {
            Bundle response = service.callWithBundle(request);
            if (response == null) {
                app.getLogger().error.log("Referrer: empty answer");
                return null;
            }
            return response;
        } catch (Exception e) {
            app.getLogger().error.logArgs1("Referrer: call failed", e);
            return null;
        }
    }
}
