package app.flags;

/**
 * Gives a value; {@link FlagValue#runWithCallingIdentity} runs it.
 */
public interface ValueSupplier<V> {
    V get();
}
