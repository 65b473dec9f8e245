/*
 * Adapter: the generated messages' shared empty arrays and the count of a repeated field's values that
 * follow in the input, handing on to protobuf-javanano's WireFormatNano.
 */
package app.collect.internal;

import com.google.protobuf.nano.WireFormatNano;

public final class EmptyArrays {
    public static final long[] EMPTY_LONG_ARRAY = WireFormatNano.EMPTY_LONG_ARRAY;

    /** Counts the values of the repeated field whose first tag was just read, then rewinds to it. */
    public static int repeatedFieldArrayLength(CodedInputStream input, int tag) throws ProtoParseException {
        return FieldReader.read(() -> WireFormatNano.getRepeatedFieldArrayLength(input.in, tag));
    }
}
