/*
 * Dexter listener that reduces a multi-permission check to a single outcome. When a callback is
 * set, it gets GRANTED only if every requested permission was granted, and DENIED otherwise. When
 * there is no callback, the outcome is relayed as an activity result, carrying the stored request
 * code, to each ActivityCallbacks in AppController's cookies.
 */
package app.bridge4;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.core2.AppController;
import app.core.ActivityCallbacks;
import app.core.permission.PermissionCallback;

import java.util.List;

public class PermissionResultListener implements MultiplePermissionsListener {

    public final PermissionCallback callback;
    public final int requestCode;

    public PermissionResultListener(PermissionCallback callback, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted() && callback != null) {
            callback.onResult(PermissionCallback.PermissionResult.GRANTED);
        } else if (callback != null) {
            callback.onResult(PermissionCallback.PermissionResult.DENIED);
        } else {
            // Without a callback, report the request to the registered activity callbacks
            AppController appController = AppController.getInstance();
            for (ActivityCallbacks callbacks : appController.cookies) {
                // -1, the value of Activity.RESULT_OK, and null data are sent whether or not the
                // permissions were granted, so receivers learn only the request code.
                callbacks.handleActivityResult(appController.activity, requestCode, -1, null);
            }
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Continuing at once shows no rationale and lets the system permission prompt go ahead.
        permissionToken.continuePermissionRequest();
    }
}
