/*
 * Supplies a boolean by querying the app's content resolver under name, passing enabled, which the
 * constructor always sets to false.
 */
package app.flags;

public final class ResolverValueSupplier implements ValueSupplier {
    public final boolean enabled;
    public final String name;

    public ResolverValueSupplier(String name2) {
        this.name = name2;
        this.enabled = false;
    }

    @Override
    public final Object get() {
        return FlagProviderUtil.queryBoolean(FlagValue.appContext.getContentResolver(), this.name, this.enabled);
    }
}
