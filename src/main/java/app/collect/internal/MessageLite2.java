package app.collect.internal;

import java.io.IOException;

/**
 * A lite message: its bytes, its size, its builder and its type's default instance.
 */
public interface MessageLite2 {
    ByteString toByteString();

    int getSerializedSize();

    void serializeTo(CodedOutputStream output) throws IOException;

    MessageBuilderLite newBuilderForType();

    MessageLite2 getDefaultInstanceForType();
}
