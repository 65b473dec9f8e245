/*
 * Wraps a MapController.StubCallback in a ViewWrapperStub, holding it in a final field.
 */
package maps.fragment;

import app.maps.ipc.ViewWrapperStub;

public final class LifecycleWrapper extends ViewWrapperStub {
    public final MapController.StubCallback callback;

    public LifecycleWrapper(final MapController.StubCallback callback) {
        this.callback = callback;
    }


}
