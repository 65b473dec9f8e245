package app.collect.internal;

import java.io.IOException;

/**
 * A lite message: its bytes, its size, its builder and its type's default instance (also under the names of
 * {@link app.flags.ProtoMessage}).
 */
public interface MessageLite2 extends app.flags.ProtoMessage {
    ByteString toByteString();

    int getSerializedSize();

    void serializeTo(CodedOutputStream output) throws IOException;

    MessageBuilderLite newBuilderForType();

    MessageLite2 getDefaultInstanceForType();
}
