/*
 * Checks ProtoCodec's packing of a BitSet into 64-bit words and reading single bits back from
 * them. It also checks EventValidator's conversion of an instant to a day number and its limits on
 * string length.
 */
package app.measurement.internal;

import org.junit.Test;

import java.util.BitSet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MeasurementRulesTest {

    @Test
    public void anAudienceStateKeepsItsBitsAcrossWords() {
        BitSet bits = new BitSet();
        bits.set(0);
        bits.set(63);
        bits.set(64);
        bits.set(130);

        // Bits 0 and 63 fall in word 0, bit 64 in word 1, and bit 130 in word 2 (130 / 64 = 2), so
        // three words.
        long[] words = ProtoCodec.toLongArray(bits);

        assertEquals(3, words.length);
        assertTrue(ProtoCodec.isBitSet(words, 63));
        assertTrue(ProtoCodec.isBitSet(words, 64));
        assertTrue(ProtoCodec.isBitSet(words, 130));
        assertFalse(ProtoCodec.isBitSet(words, 1));
        // Bit 500 lies past the third word and reads false rather than failing.
        assertFalse(ProtoCodec.isBitSet(words, 500));
        assertArrayEquals(new long[0], ProtoCodec.toLongArray(new BitSet()));
    }

    @Test
    public void daysAndNamesFollowTheLimits() {
        // The start of day 19000 in milliseconds, 19000 × 86,400,000.
        long dayStart = 19000L * 86400000L;
        assertEquals(19000L, EventValidator.toDaysFromMinutes(dayStart, 0));
        // An offset of -1 moves the instant before the day's start, so it falls on day 18999.
        assertEquals(18999L, EventValidator.toDaysFromMinutes(dayStart, -1));
        assertEquals("short", EventValidator.truncateString("short", 5, false));
        // Text of exactly the limit, 5 characters, is kept. Text over the limit with the flag
        // false gives null, not a cut string.
        assertNull(EventValidator.truncateString("too long", 3, false));
        // Cut by code points, not chars: the emoji counts once. The marker after the cut is a hidden name ("").
        assertEquals("a\uD83D\uDE00", EventValidator.truncateString("a\uD83D\uDE00bc", 2, true));
    }
}
