/*
 * Adapter: a.e.e.j0 is protobuf's Parser (com.google.protobuf.Parser) for the app's records.
 * a(input, registry) = parsePartialFrom(CodedInputStream, ExtensionRegistryLite),
 * d(data) = parseFrom(byte[]). The app's decoders also reach it as vendor.proto.runtime.MessageParser
 * (parseFrom) and proto.parser.MessageParser (parse).
 */
package a.e.e;

public interface j0<T> extends vendor.proto.runtime.MessageParser<T>, proto.parser.MessageParser<T> {
    T a(h input, n extensionRegistry) throws s;

    T d(byte[] data) throws s;

    @Override
    default T parseFrom(byte[] data) throws s {
        return d(data);
    }

    @Override
    default T parse(byte[] data) throws s {
        return d(data);
    }
}
