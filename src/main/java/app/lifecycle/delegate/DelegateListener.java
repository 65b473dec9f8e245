/*
 * Receives the delegate once it exists and stores it on the host, replays the host's queued
 * actions in order, then empties the queue and the buffered state.
 */
package app.lifecycle.delegate;

public final class DelegateListener implements DelegateCreator {

    public final DelegateHost host;

    public DelegateListener(DelegateHost host) {
        this.host = host;
    }

    public final void onDelegateSet(LifecycleDelegate delegate) {
        this.host.delegate = delegate;
        for (Object pendingAction : this.host.pendingActions) {
            ((DelegateHost.PendingAction) pendingAction).apply(this.host.delegate);
        }
        this.host.pendingActions.clear();
        this.host.savedInstanceState = null;
    }
}
