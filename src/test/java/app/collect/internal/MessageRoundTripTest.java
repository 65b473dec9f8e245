/*
 * Checks that the app.collect.internal messages survive the protobuf wire format. write() sizes an
 * exact buffer with updateCachedSize before writeTo, and the tests read the bytes back with
 * mergeFrom. Hand-written bytes test packed fields, skipped unknown fields and truncated input,
 * and one test checks that an ExtensionSet's iterator gives out the value held inside a LazyValue.
 */
package app.collect.internal;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

public class MessageRoundTripTest {

    private static byte[] write(MessageBase message) throws Exception {
        // updateCachedSize must run before writeTo, and the buffer is exactly that many bytes
        // long.
        byte[] bytes = new byte[message.updateCachedSize()];
        CodedOutputStream output = CodedOutputStream.newInstance(bytes, bytes.length);
        message.writeTo(output);
        // Throws if fewer bytes were written than the computed size, so a miscounted size fails
        // the test.
        output.checkNoSpaceLeft();
        return bytes;
    }

    @Test
    public void filterStateIsWrittenAndParsedBack() throws Exception {
        PackedLongMessage state = new PackedLongMessage();
        // 300000000000 does not fit in an int, so the varint has to carry more than 32 bits.
        state.ids = new long[] {3, 300000000000L};
        state.values = new long[] {7};
        TimestampPair pair = new TimestampPair();
        pair.id = 4;
        pair.timestamp = 1700000000000L;
        state.entries = new TimestampPair[] {pair};
        LongArrayMessage record = new LongArrayMessage();
        record.id = 9;
        record.values = new long[] {1, 2, 3};
        state.records = new LongArrayMessage[] {record};

        byte[] bytes = write(state);
        PackedLongMessage read = new PackedLongMessage();
        read.mergeFrom(CodedInputStream.newInstance(bytes, bytes.length));

        // Compares whole messages; the next lines also check a nested array and a boxed timestamp.
        assertEquals(state, read);
        assertArrayEquals(new long[] {1, 2, 3}, read.records[0].values);
        assertEquals(Long.valueOf(1700000000000L), read.entries[0].timestamp);
    }

    @Test
    public void packedValuesAndUnknownFieldsAreRead() throws Exception {
        // field 2 packed (tag 18) holding 5 and 6, then an unknown string field 7 that is skipped
        byte[] bytes = {18, 2, 5, 6, 58, 1, 'x'};
        PackedLongMessage read = new PackedLongMessage();
        read.mergeFrom(CodedInputStream.newInstance(bytes, bytes.length));
        assertArrayEquals(new long[] {5, 6}, read.values);
    }

    @Test
    public void lazyExtensionIsReadThroughTheSetsIterator() {
        MessageLite2 message = (MessageLite2) Proxy.newProxyInstance(MessageLite2.class.getClassLoader(),
                new Class<?>[] {MessageLite2.class}, (proxy, method, args) -> null);
        LazyValue lazy = new LazyValue();
        lazy.value = message;
        ExtensionSet extensions = new ExtensionSet();
        extensions.fields.put(5, lazy);
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) extensions.iterator().next();
        // The entry's value is the message held by the LazyValue, not the LazyValue itself.
        assertSame(message, entry.getValue());
    }

    @Test
    public void truncatedInputIsAnError() {
        // The same packed tag as above announces 5 bytes, but only 1 follows.
        byte[] truncated = {18, 5, 1};
        assertThrows(ProtoParseException.class,
                () -> new PackedLongMessage().mergeFrom(CodedInputStream.newInstance(truncated, truncated.length)));
    }
}
