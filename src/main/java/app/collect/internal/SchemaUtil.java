/*
 * Unknown fields are merged into a new value that replaces message's own; extensions are put into
 * message's set one by one.
 */
package app.collect.internal;

/**
 * Merges the unknown fields and the extensions of one message into another.
 */
public final class SchemaUtil {
    public static <T, B> void mergeUnknownFields(UnknownFieldSchema<T, B> schema, Object message, Object other) {
        schema.setToMessage(message, schema.merge(schema.getFromMessage(message), schema.getFromMessage(other)));
    }

    public static <F extends FieldDescriptor<F>> void mergeExtensions(FieldSetAccessor<F> schema, Object message,
            Object other) {
        ExtensionSet<F> extensions = schema.getFieldSet(other);
        // An empty set skips mutableExtensions; otherwise other's value wins for a descriptor both
        // hold.
        if (!extensions.isEmpty()) {
            schema.mutableExtensions(message).mergeFrom(extensions);
        }
    }
}
