package app.collect.internal;

import android.database.ContentObserver;

/** Marks the settings cache as invalid in response to a ContentProvider notification. */
public final class CacheInvalidator extends ContentObserver {
    public CacheInvalidator() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        SettingsCache.invalidated.set(true);
    }
}
