package app.flags;

/**
 * Gives a cloned message its own copy of the original's unknown fields.
 */
public final class ExtensionCopier {
    public static void copyInto(ExtendableMessage<?> original, ExtendableMessage<?> copy) {
        if (original.unknownFields != null) {
            copy.unknownFields = (SparseExtensionArray) original.unknownFields.clone();
        }
    }
}
