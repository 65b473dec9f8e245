/*
 * Adapter: a.e.e.c0 is protobuf's MessageLite (com.google.protobuf.MessageLite); c0.a_2 is MessageLite.Builder.
 * Only the members the app's records use: n() = getParserForType, d_5() = build, z(...) = mergeFrom(input, registry).
 */
package a.e.e;

import java.io.IOException;

public interface c0 {
    j0<? extends c0> n();

    boolean isInitialized();

    interface a_2 {
        c0 d_5();

        a_2 z(h input, n extensionRegistry) throws IOException;
    }
}
