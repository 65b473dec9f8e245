package app.collect.internal;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the changes of flag values in this process; a value read under an older count is stale.
 */
public final class Flags {
    public static final AtomicInteger generation = new AtomicInteger();
}
