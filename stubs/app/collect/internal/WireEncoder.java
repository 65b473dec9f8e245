/*
 * Adapter: sizes of encoded fields, handing on to protobuf-java's CodedOutputStream.
 */
package app.collect.internal;

public final class WireEncoder {
    public static int tagSize(int number) {
        return com.google.protobuf.CodedOutputStream.computeTagSize(number);
    }

    public static int uint32FieldSize(int number, int value) {
        return com.google.protobuf.CodedOutputStream.computeUInt32Size(number, value);
    }

    public static int bytesFieldSize(int number, ByteString value) {
        return com.google.protobuf.CodedOutputStream.computeBytesSize(number, value.bytes);
    }
}
