/*
 * Supplies wall-clock time sources through the Provider interface, creating a new WallClock on
 * each get call; the nested holder gives one shared supplier.
 */
package app.clock;

import com.google.common.base.Preconditions;

import common.text.codec.Strings;

/**
 * Supplies new {@link WallClock} instances.
 */
public final class WallClockSupplier implements javax.inject.Provider<Object> {

    /**
     * Lazily initialized shared instance of this supplier.
     */
    public static final class Holder {

        /**
         * Created on the first access to Holder, because the JVM initializes nested classes
         * lazily.
         */
        public static final WallClockSupplier INSTANCE = new WallClockSupplier();
    }

    @Override
    public Object get() {
        // Each call builds a fresh WallClock rather than returning a shared one.
        final Object wallClock = new WallClock();

        final int seed = Strings.keySeed();
        Preconditions.checkNotNull(wallClock,
            Strings.decodeWithKey(5, seed * 5 % seed == 0 ? "" : Strings.decodeRange(55, 120, "")));

        return wallClock;
    }
}
