/*
 * Carries a create step to the host's delegate, applied at once or replayed later: apply ignores
 * its argument and passes the stored bundle to saveMapState on the stub held in host.delegate.
 */
package app.lifecycle.delegate;

import android.os.Bundle;

import maps.fragment.MapSupportFragment;

public final class CreateAction implements DelegateHost.PendingAction {

    public final Bundle bundle;
    public final DelegateHost host;

    public CreateAction(DelegateHost delegateHost, Bundle bundle) {
        this.host = delegateHost;
        this.bundle = bundle;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        ((MapSupportFragment.FragmentStub) this.host.delegate).saveMapState(this.bundle);
    }

    @Override
    public final int getState() {
        // 1 places this after inflate (0) and before view creation (2).
        return 1;
    }
}
