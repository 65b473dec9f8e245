/*
 * Adapts the extension set of a GeneratedMessage.Extendable message to the FieldSetAccessor calls:
 * reading it, making it writable, writing and sizing each extension as a message-set item, and
 * looking an extension up by containing message and field number.
 */
package app.flags;

import app.collect.internal.CodedFieldWriter;
import app.collect.internal.ExtensionRegistry;
import app.collect.internal.ExtensionSet;
import app.collect.internal.FieldDescriptor;
import app.collect.internal.FieldSetAccessor;
import app.collect.internal.FieldWriter;
import app.collect.internal.GeneratedMessage;
import app.collect.internal.LazyField;
import app.collect.internal.MessageLite2;
import java.util.Map;

/**
 * The extensions of the generated lite messages ({@link GeneratedMessage.Extendable}): found by number in the
 * extension registry, written and sized as message-set items.
 */
public final class LiteSchemaSource extends FieldSetAccessor {
    @Override
    public ExtensionSet getFieldSet(Object message) {
        return ((GeneratedMessage.Extendable) message).extensions;
    }

    @Override
    public ExtensionSet mutableExtensions(Object message) {
        GeneratedMessage.Extendable extendable = (GeneratedMessage.Extendable) message;
        // An immutable set is never changed in place; the message gets a fresh set merged from it,
        // and later calls find the copy mutable and return it directly.
        if (extendable.extensions.immutable) {
            ExtensionSet copy = new ExtensionSet();
            copy.mergeFrom(extendable.extensions);
            extendable.extensions = copy;
        }
        return extendable.extensions;
    }

    @Override
    public void writeField(FieldWriter writer, Map.Entry entry) {
        // A lazily parsed value is written as its stored bytes, and any other value as itself,
        // under the descriptor's field number.
        Object value = entry.getValue();
        ((CodedFieldWriter) writer).writeMessageSetItem(((FieldDescriptor) entry.getKey()).getNumber(),
                value instanceof LazyField ? ((LazyField) value).getBytes() : value);
    }

    @Override
    public int computeFieldSize(Map.Entry entry) {
        return ExtensionSet.messageSetEntrySize(entry);
    }

    @Override
    public Object findExtension(ExtensionRegistry registry, MessageLite2 message, int number) {
        return registry.extensions.get(new ExtensionRegistry.ExtensionKey(message, number));
    }
}
