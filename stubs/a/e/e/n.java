/*
 * Adapter: a.e.e.n is protobuf's ExtensionRegistryLite (com.google.protobuf.ExtensionRegistryLite), wrapping
 * the real one. The records only pass it on; parseFrom(byte[]) uses the empty registry.
 */
package a.e.e;

import com.google.protobuf.ExtensionRegistryLite;

public final class n {
    static final n EMPTY = new n(ExtensionRegistryLite.getEmptyRegistry());

    final ExtensionRegistryLite registry;

    n(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
