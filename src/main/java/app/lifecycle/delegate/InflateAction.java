/*
 * Carries an inflate call, with the activity and two bundles, to the host's delegate. Its state 0
 * is the lowest of the actions, so discardPendingStates with any positive bound keeps it.
 */
package app.lifecycle.delegate;

import android.app.Activity;
import android.os.Bundle;

import maps.fragment.MapSupportFragment;

public final class InflateAction implements DelegateHost.PendingAction {
    public final Activity activity;
    public final Bundle savedInstanceState;
    public final Bundle extras;
    public final DelegateHost host;


    public InflateAction(DelegateHost delegateHost, Activity activity, Bundle bundle, Bundle bundle2) {
        this.host = delegateHost;
        this.activity = activity;
        this.savedInstanceState = bundle;
        this.extras = bundle2;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        ((MapSupportFragment.FragmentStub) this.host.delegate).onInflateMap(this.activity, this.savedInstanceState, this.extras);
    }

    @Override
    public final int getState() {
        return 0;
    }
}
