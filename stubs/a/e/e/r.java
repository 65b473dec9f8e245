/*
 * Adapter: a.e.e.r is protobuf's Internal (com.google.protobuf.Internal); b(v) = hashBoolean.
 */
package a.e.e;

import com.google.protobuf.Internal;

public final class r {
    private r() {
    }

    public static int b(boolean value) {
        return Internal.hashBoolean(value);
    }
}
