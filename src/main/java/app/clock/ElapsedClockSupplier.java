/*
 * Supplies elapsed-realtime clocks through the Provider interface, creating a new
 * ElapsedRealtimeClock on each get call; the nested holder gives one shared supplier.
 */
package app.clock;

import com.google.common.base.Preconditions;

import common.text.codec.Strings;

/**
 * Supplies new {@link ElapsedRealtimeClock} instances.
 */
public final class ElapsedClockSupplier implements javax.inject.Provider<Object> {

    /**
     * Lazily initialized shared instance of this supplier.
     */
    public static final class Holder {

        /**
         * The JVM initializes Holder on its first use, so this single supplier is created lazily
         * with no explicit locking.
         */
        public static final ElapsedClockSupplier INSTANCE = new ElapsedClockSupplier();
    }

    @Override
    public Object get() {
        // Each call returns a fresh clock rather than a shared one.
        final Object elapsedClock = new ElapsedRealtimeClock();

        final int seed = Strings.rangeSeed();
        Preconditions.checkNotNull(
            elapsedClock,
            Strings.decodeRange(56, 4, seed * 3 % seed == 0 ? "" : Strings.decodeSlice("", 106, 31))
        );

        return elapsedClock;
    }
}
