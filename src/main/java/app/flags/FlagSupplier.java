package app.flags;

public final class FlagSupplier implements AccountCopier {
  public final FlagValue flag;
  public final UriObserver cache;

  public FlagSupplier(FlagValue flag, UriObserver cache) {
    this.flag = flag;
    this.cache = cache;
  }

  @Override
  public final Object get() {
    return (String) this.cache.getValues().get(this.flag.cacheKey);
  }
}
