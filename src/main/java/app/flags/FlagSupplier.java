/*
 * Supplies a flag's raw string by looking up the flag's cacheKey in the values map of the given
 * ActionClickListener.
 */
package app.flags;

public final class FlagSupplier implements ValueSupplier {
  public final FlagValue flag;
  public final ActionClickListener cache;

  public FlagSupplier(FlagValue flag, ActionClickListener cache) {
    this.flag = flag;
    this.cache = cache;
  }

  @Override
  public final Object get() {
    return (String) this.cache.getValues().get(this.flag.cacheKey);
  }
}
