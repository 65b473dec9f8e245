/*
 * Forwards onResume to the stub's remote delegate, at once or during replay, and turns a
 * RemoteException into the unchecked RuntimeRemoteException.
 */
package app.lifecycle.delegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import maps.fragment.MapSupportFragment;

public final class ResumeAction implements DelegateHost.PendingAction {

    public final DelegateHost host;

    public ResumeAction(DelegateHost delegateHost) {
        this.host = delegateHost;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        MapSupportFragment.FragmentStub stub = (MapSupportFragment.FragmentStub) this.host.delegate;
        try {
            stub.remoteDelegate.onResume();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int getState() {
        // 4 keeps resume after view creation (2) and before pause (5). discardPendingStates(4) on
        // a queue ending in resume removes it.
        return 4;
    }
}
