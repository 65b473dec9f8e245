/*
 * Supplies a flag value by querying the app's content resolver with source's prefixedName, which
 * is read at each get.
 */
package app.flags;

public final class UriValueSupplier implements ValueSupplier {
    public final FlagValue source;

    public UriValueSupplier(FlagValue source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return FlagProviderUtil.queryUri(FlagValue.appContext.getContentResolver(), this.source.prefixedName);
    }
}
