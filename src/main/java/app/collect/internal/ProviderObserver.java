package app.collect.internal;

import android.database.ContentObserver;

/**
 * Drops the values of its {@link ProviderFlagCache} when the provider's content changes.
 */
public final class ProviderObserver extends ContentObserver {
    public final ProviderFlagCache owner;

    public ProviderObserver(ProviderFlagCache owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        owner.invalidate();
    }
}
