/*
 * Records suppressed exceptions outside Throwable itself, kept weakly by primary throwable in a
 * ThrowableRegistry. It keeps the same argument checks as Throwable.addSuppressed.
 */
package throwable.suppression;

import static util.text.codec.StringDecoder.decode;
import static util.text.codec.StringDecoder.decodeSeed;
import static util.text.codec.StringDecoder.reveal;

public final class ReferenceStrategy extends SuppressionStrategy {
    public final ThrowableRegistry registry = new ThrowableRegistry();

    public ReferenceStrategy() {
    }

    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        // Suppressing a throwable with itself throws IllegalArgumentException, with that throwable
        // as cause. A null argument throws NullPointerException. Both checks happen before
        // anything is stored.
        if (suppressed == throwable) {
            int seed;
            throw new IllegalArgumentException(
                    decode((seed = decodeSeed()) * 2 % seed != 0 ? reveal(33, 55, "") : "", 5), suppressed);
        } else if (suppressed == null) {
            int seed;
            throw new NullPointerException(decode((seed = decodeSeed()) * 3 % seed == 0 ? "" : reveal(29, 26, ""), 2));
        } else {
            // Appends to the list kept for this throwable; the registry creates that list on first
            // use.
            registry.getSuppressedList(throwable).add(suppressed);
        }
    }
}
