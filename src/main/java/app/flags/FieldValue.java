/*
 * Holds a value object, a list of unknown-field entries and an extension descriptor, and supports
 * serialization, equality, hashing and deep copying. Serialization accepts only an empty holder:
 * validateEmpty throws NoSuchMethodError when value is set or unknownFields has any entry, and an
 * empty holder yields size 0 and a zero-length byte array. hashCode and the fallback branch of
 * equals both go through toByteArray. SparseExtensionArray relies on this class to compare, hash
 * and copy each of its entries.
 */
package app.flags;

import app.collect.internal.MessageBase;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldValue implements Cloneable {
    public Object value;
    public List<Object> unknownFields = new ArrayList<>();
    public ExtensionDescriptor<?, ?> extension;

    /**
     * The size step runs validation first, so a non-empty holder fails before any array is built;
     * on success the result is zero-length.
     */
    public final byte[] toByteArray() throws IOException {
        computeSerializedSize();
        byte[] value2 = new byte[0];
        ByteBuffer.wrap(value2, 0, 0).order(ByteOrder.LITTLE_ENDIAN);
        validateEmpty();
        return value2;
    }

    public final int computeSerializedSize() {
        validateEmpty();
        return 0;
    }

    public final void validateEmpty() {
        if (this.value != null) {
            throw new NoSuchMethodError();
        }
        for (Object next : this.unknownFields) {
            throw new NoSuchMethodError();
        }
    }

    @Override
    public final int hashCode() {
        try {
            // An empty holder gives zero bytes, Arrays.hashCode of an empty array is 1, so the
            // hash is 1 + 527 = 528.
            return Arrays.hashCode(toByteArray()) + 527;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean equals;
        if (o == this) {
            return true;
        }
        if (!(o instanceof FieldValue)) {
            return false;
        }
        FieldValue fieldValue = (FieldValue) o;
        if (this.value != null && fieldValue.value != null) {
            throw null;
        } else if (this.unknownFields != null && fieldValue.unknownFields != null) {
            // When both lists exist, the unknown-field lists alone decide equality, element by
            // element in order.
            return this.unknownFields.equals(fieldValue.unknownFields);
        } else {
            // Reached when either side's unknown-field list is null; the holders are then compared
            // by their serialized bytes.
            try {
                equals = Arrays.equals(toByteArray(), fieldValue.toByteArray());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return equals;
    }

    @Override
    public final Object clone() {
        try {
            FieldValue fieldValue = new FieldValue();
            // The copy never carries the descriptor, so a caller that needs it must set extension
            // again.
            fieldValue.extension = null;
            if (this.unknownFields == null) {
                fieldValue.unknownFields = null;
            } else {
                // The new list holds the same element objects as the original; only the list
                // itself is new.
                fieldValue.unknownFields.addAll(this.unknownFields);
            }
            if (this.value != null) {
                if (this.value instanceof MessageBase) {
                    fieldValue.value = (MessageBase) ((MessageBase) this.value).clone();
                } else if (this.value instanceof byte[]) {
                    fieldValue.value = ((byte[]) this.value).clone();
                } else {
                    if (this.value instanceof byte[][]) {
                        // Two-level copy: each inner byte array is cloned, so the copy shares no
                        // byte storage with the original.
                        byte[][] bArr = (byte[][]) this.value;
                        byte[][] bArr2 = new byte[bArr.length][];
                        fieldValue.value = bArr2;
                        for (int i = 0; i < bArr.length; i++) {
                            bArr2[i] = (byte[]) bArr[i].clone();
                        }
                    } else if (this.value instanceof boolean[]) {
                        fieldValue.value = ((boolean[]) this.value).clone();
                    } else if (this.value instanceof int[]) {
                        fieldValue.value = ((int[]) this.value).clone();
                    } else if (this.value instanceof long[]) {
                        fieldValue.value = ((long[]) this.value).clone();
                    } else if (this.value instanceof float[]) {
                        fieldValue.value = ((float[]) this.value).clone();
                    } else if (this.value instanceof double[]) {
                        fieldValue.value = ((double[]) this.value).clone();
                    } else {
                        // Value types other than those tested in this chain are not copied,
                        // leaving the copy's value null.
                        if (this.value instanceof MessageBase[]) {
                            MessageBase[] messageValueArr = (MessageBase[]) this.value;
                            MessageBase[] messageValueArr2 = new MessageBase[messageValueArr.length];
                            fieldValue.value = messageValueArr2;
                            for (int i2 = 0; i2 < messageValueArr.length; i2++) {
                                // Each element is copied through MessageBase.clone, whose checked
                                // CloneNotSupportedException is caught below.
                                messageValueArr2[i2] = (MessageBase) messageValueArr[i2].clone();
                            }
                        }
                    }
                }
            }
            return fieldValue;
        } catch (CloneNotSupportedException e) {
            // Rethrown unchecked so that clone keeps the Object.clone-style signature without a
            // throws clause.
            throw new AssertionError(e);
        }
    }
}
