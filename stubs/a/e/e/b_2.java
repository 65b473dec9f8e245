/*
 * Adapter: a.e.e.b_2 is protobuf's AbstractMessageLite (com.google.protobuf.AbstractMessageLite):
 * a_5 = memoizedHashCode (0 = not computed). b_2.a_2 is AbstractMessageLite.Builder:
 * r(...) = mergeFrom(CodedInputStream, ExtensionRegistryLite).
 */
package a.e.e;

import java.io.IOException;

public abstract class b_2 implements c0 {
    protected int a_5;

    public abstract static class a_2 implements c0.a_2 {
        public abstract a_2 r(h input, n extensionRegistry) throws IOException;
    }
}
