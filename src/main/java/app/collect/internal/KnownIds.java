/*
 * Enum range check that accepts a number only when IdCatalog.Id.forNumber finds a constant for it.
 */
package app.collect.internal;

public final class KnownIds implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new KnownIds();

    @Override
    public final boolean isInRange(int number) {
        return IdCatalog.Id.forNumber(number) != null;
    }

}
