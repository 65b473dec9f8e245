package app.collect.internal;

import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.WireFormat.JavaType;

/**
 * Describes a field of a message.
 */
public interface FieldDescriptor<T extends FieldDescriptor<T>> extends Comparable<T> {
    /**
     * Gets the field number.
     */
    int getNumber();

    /**
     * Gets the field's lite type.
     */
    FieldType getLiteType();

    /**
     * Gets the field's lite Java type.
     */
    JavaType getLiteJavaType();

    boolean isRepeated();

    boolean isPacked();

    CloneableMessage mergeFrom(CloneableMessage to, CloneableMessage from);

    MessageBuilderLite internalMergeFrom(MessageBuilderLite to, MessageLite2 from);
}
