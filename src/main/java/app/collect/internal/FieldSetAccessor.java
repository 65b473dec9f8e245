/*
 * Abstract hooks for reading or changing a message's extension set, writing or sizing one map
 * entry, and looking up an extension by number in a registry.
 */
package app.collect.internal;

import java.util.Map;

public abstract class FieldSetAccessor<T extends FieldDescriptor<T>> {
    public abstract ExtensionSet<T> getFieldSet(Object message);
    public abstract ExtensionSet<T> mutableExtensions(Object message);
    public abstract void writeField(FieldWriter writer, Map.Entry<?, ?> entry);
    public abstract int computeFieldSize(Map.Entry<?, ?> entry);
    public abstract Object findExtension(ExtensionRegistry registry, MessageLite2 message, int number);

}
