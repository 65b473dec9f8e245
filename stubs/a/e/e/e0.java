/*
 * Adapter: a.e.e.e0 is protobuf's MessageOrBuilder (com.google.protobuf.MessageOrBuilder):
 * i() = getDefaultInstanceForType, h() = getDescriptorForType, j() = getUnknownFields.
 */
package a.e.e;

public interface e0 {
    b0 i();

    j.b_2 h();

    u0 j();

    boolean isInitialized();
}
