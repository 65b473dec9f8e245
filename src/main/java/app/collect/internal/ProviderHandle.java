package app.collect.internal;

import android.net.Uri;

import app.flags.FlagOptions;

/** The content provider that the measurement flags are read from; its options hand on to app.flags. */
public final class ProviderHandle {
    public final FlagOptions options;

    public ProviderHandle(Uri uri) {
        this.options = new FlagOptions(null, uri, "", "", false, false);
    }
}
