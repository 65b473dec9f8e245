package app.common;

/**
 * The hash steps of the generated records' hashCode: a record starts from its descriptor's hash, and each
 * field mixes its field number in ahead of its value.
 */
public final class HashMixer {

    private HashMixer() {
    }

    /** ((descriptor hash + offset) * multiplier + number) * fieldMultiplier, the start of a record's hash. */
    public static int hashDescriptor(Object descriptor, int offset, int multiplier, int number, int fieldMultiplier) {
        return ((descriptor.hashCode() + offset) * multiplier + number) * fieldMultiplier;
    }

    /** (hash * multiplier + number) * fieldMultiplier, the step before a field's value is added. */
    public static int mixField(int hash, int multiplier, int number, int fieldMultiplier) {
        return (hash * multiplier + number) * fieldMultiplier;
    }
}
