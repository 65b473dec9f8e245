/*
 * Carries one non-null RemoteCreator handle; MapController.moveCamera passes its delegate field to
 * the remote map.
 */
package maps.fragment;

import app.lifecycle.delegate.RemoteCreator;

import com.google.android.gms.common.internal.Preconditions;

public final class DelegateHolder {
    public final RemoteCreator delegate;

    public DelegateHolder(final RemoteCreator delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }
}
