/*
 * Stand-in: the generated messages' shared empty arrays and the count of a repeated field's values
 * that follow in the input (the small-message runtime's wire helpers; not served by protobuf-java).
 */
package app.collect.internal;

public final class EmptyArrays {
    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    /** Counts the values of the repeated field whose first tag was just read, then rewinds to it. */
    public static int repeatedFieldArrayLength(CodedInputStream input, int tag) throws ProtoParseException {
        int length = 1;
        int start = input.getPosition();
        input.skipField(tag);
        while (input.readTag() == tag) {
            input.skipField(tag);
            length++;
        }
        input.rewindToPosition(start, tag);
        return length;
    }
}
