/*
 * Holds a message value and its serialized bytes, either of which may be present, with the other
 * filled on demand. Both fields are volatile, and each lazy fill uses double-checked locking on
 * the instance. getOrSetValue installs the given value only when none is set, getBytes serializes
 * the value when bytes are missing, and equals compares values or bytes depending on which sides
 * hold a value.
 */
package app.collect.internal;

public class LazyField {

    static {
        // Loading this class first calls ExtensionRegistry.createRegistry and discards its result.
        ExtensionRegistry.createRegistry();
    }

        public volatile ByteString bytes;

        public volatile MessageLite2 value;

        public final MessageLite2 getOrSetValue(MessageLite2 value) {
            if (this.value == null) {
                synchronized (this) {
                    if (this.value == null) {
                        try {
                            // lets the handler below compile
                            if (false) {
                                throw (ProtoParseException) null;
                            }
                            this.value = value;
                            this.bytes = ByteString.EMPTY;
                        } catch (ProtoParseException e) {
                            this.value = value;
                            this.bytes = ByteString.EMPTY;
                        }
                    }

                }
            }

            // When a value was already set, that value is returned and the argument is ignored.
            return this.value;
        }

        public final ByteString getBytes() {
            if (this.bytes != null) {
                return this.bytes;
            } else {
                synchronized (this) {
                    if (this.bytes != null) {
                        return this.bytes;
                    } else {
                        // With no value, ByteString.EMPTY is cached as the bytes.
                        this.bytes = this.value == null ? ByteString.EMPTY : this.value.toByteString();

                        return this.bytes;
                    }
                }
            }
        }

        public final int getSerializedSize() {
            // Prefers cached bytes, then the value's own size, and reports 0 when neither is set.
            return bytes != null ? bytes.size() : (value != null ? value.getSerializedSize() : 0);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof LazyField)) {
                return false;
            }

            LazyField other = (LazyField) o;
            MessageLite2 mine = this.value;
            MessageLite2 theirs = other.value;
            if (mine == null && theirs == null) {
                return this.getBytes().equals(other.getBytes());
            } else if (mine != null && theirs != null) {
                return mine.equals(theirs);
            } else if (mine != null) {
                // When only one side holds a value, the other side is given that value's default
                // instance through getOrSetValue, so this comparison changes the other object, and
                // the two values are then compared.
                return mine.equals(other.getOrSetValue(mine.getDefaultInstanceForType()));
            } else {
                return this.getOrSetValue(theirs.getDefaultInstanceForType()).equals(theirs);
            }
        }

    /**
     * Returns a constant, so that equal instances always share a hash code.
     */
    @Override
    public int hashCode() {
        return 1;
    }

}
