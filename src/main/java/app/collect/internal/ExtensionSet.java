package app.collect.internal;

import app.flags.SortedEntryMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The extension fields of a message, by descriptor, in field-number order; a lazily parsed message value is a
 * {@link LazyField}.
 */
public final class ExtensionSet<F extends FieldDescriptor<F>> {
    public final SortedEntryMap fields = new SortedEntryMap();
    public boolean immutable;

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    /** Whether every message value is initialized. */
    public boolean allInitialized() {
        for (Object value : fields.values()) {
            if (value instanceof MessageLite2 && !((MessageLite2) value).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    public Iterator<Map.Entry<F, Object>> iterator() {
        return new LazyEntryIterator<>((Iterator) fields.entrySet().iterator());
    }

    public void mergeFrom(ExtensionSet<F> other) {
        for (Object entry : other.fields.entrySet()) {
            Map.Entry<Comparable, Object> field = (Map.Entry<Comparable, Object>) entry;
            fields.put(field.getKey(), field.getValue());
        }
    }

    /** The size of an extension written as a message-set item. */
    public static int messageSetEntrySize(Map.Entry entry) {
        int number = ((FieldDescriptor) entry.getKey()).getNumber();
        Object value = entry.getValue();
        ByteString bytes = value instanceof LazyField ? ((LazyField) value).getBytes() : ((MessageLite2) value).toByteString();
        return com.google.protobuf.CodedOutputStream.computeRawMessageSetExtensionSize(number, bytes.bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExtensionSet && fields.equals(((ExtensionSet) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
