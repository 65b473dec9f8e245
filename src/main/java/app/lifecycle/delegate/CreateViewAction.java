/*
 * Replays view creation on the host's delegate. The stub builds a view from the stored inflater,
 * parent and bundle, and that view replaces the container's contents. State 2 orders it after
 * create and before resume.
 */
package app.lifecycle.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import maps.fragment.MapSupportFragment;

public final class CreateViewAction implements DelegateHost.PendingAction {
    public final Bundle bundle;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final DelegateHost host;
    public final ViewGroup parent;


    public CreateViewAction(DelegateHost delegateHost, FrameLayout container, LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        this.host = delegateHost;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.bundle = bundle;
    }

    @Override
    public final void apply(LifecycleDelegate delegate) {
        // Clearing first leaves only the newly created view in the container, so an earlier child
        // is dropped rather than stacked beside it.
        this.container.removeAllViews();
        this.container.addView(((MapSupportFragment.FragmentStub) this.host.delegate).createView(this.inflater, this.parent, this.bundle));
    }

    @Override
    public final int getState() {
        return 2;
    }
}
