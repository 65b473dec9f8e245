package app.flags;

import android.net.Uri;

/**
 * Where a {@link FlagValue} is read: a content provider uri or a shared preferences file (one of the two),
 * the prefixes of its names there, and the order of its sources.
 */
public final class FlagOptions {
    public final String prefsFile;
    public final Uri uri;
    public final String prefix;
    public final String suffix;
    public final boolean identityExempt;
    public final boolean providerFirst;

    public FlagOptions(String prefsFile, Uri uri, String prefix, String suffix, boolean identityExempt,
            boolean providerFirst) {
        this.prefsFile = prefsFile;
        this.uri = uri;
        this.prefix = prefix;
        this.suffix = suffix;
        this.identityExempt = identityExempt;
        this.providerFirst = providerFirst;
    }
}
