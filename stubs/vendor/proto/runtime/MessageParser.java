/*
 * Adapter: the protobuf Parser (com.google.protobuf.Parser) under the name vendor.proto.runtime.MessageParser,
 * as the app's decoders name it. Every record's PARSER (a.e.e.j0 / a.e.e.c_2) is one: a.e.e.j0 extends this.
 */
package vendor.proto.runtime;

import java.io.IOException;

public interface MessageParser<T> {
    /** Parses one whole message from data (protobuf's Parser.parseFrom(byte[])). */
    T parseFrom(byte[] data) throws IOException;
}
