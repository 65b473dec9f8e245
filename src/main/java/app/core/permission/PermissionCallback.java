package app.core.permission;

/**
 * Receives the outcome of a runtime permission request.
 */
public interface PermissionCallback {

    enum PermissionResult {
        GRANTED,
        DENIED
    }

    void onResult(PermissionResult result);
}
