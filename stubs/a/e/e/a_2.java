/*
 * Adapter: a.e.e.a_2 is protobuf's AbstractMessage (com.google.protobuf.AbstractMessage); a_2.a_3 is
 * AbstractMessage.Builder: s_3() = clone, t_3(...) = mergeFrom(input, registry), x(...) = mergeUnknownFields,
 * u_2(...) = mergeFrom(Message), y(...) = newUninitializedMessageException (protobuf's
 * UninitializedMessageException).
 * Each record compares and merges its own type itself and hands only other types to these, so
 * equals stays Object's (another type is never equal) and u_2 refuses the merge as protobuf does.
 */
package a.e.e;

import com.google.protobuf.MessageLite;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public abstract class a_2 extends b_2 implements b0 {

    public abstract static class a_3 extends b_2.a_2 implements b0.a_2 {

        public abstract a_3 s_3();

        public abstract a_3 t_3(h input, n extensionRegistry) throws IOException;

        public a_3 x(u0 unknownFields) {
            return (a_3) f0(u0.newBuilder(j()).mergeFrom(unknownFields).d_5());
        }

        public a_3 u_2(b0 other) {
            throw new IllegalArgumentException("mergeFrom(Message) can only merge messages of the same type.");
        }

        public static UninitializedMessageException y(b0 message) {
            // Without field reflection the missing fields cannot be named, as in protobuf's lite runtime.
            return new UninitializedMessageException((MessageLite) null);
        }
    }
}
