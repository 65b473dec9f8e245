/*
 * Covers two pieces through their public calls: a message written to JSON by one message type and
 * parsed by another, and a byte pool reached through a hook typed as the SDK's b_2. Each pool test
 * first hands the hook the application through a(...) and only then asks b(...) for buffers.
 * Buffers handed back through e() feed the pool that later requests and trim levels act on, and
 * ByteArrayPool keeps its sizes in static fields.
 */
package com.samsung.accessory;

import com.samsung.accessory.cache.ByteArrayPool;
import com.samsung.accessory.cache.a_2;
import com.samsung.accessory.safiletransfer.messages.IntMessage;
import com.samsung.accessory.safiletransfer.messages.TimedStatus;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AccessoryTransferTest {

    // The message keys are hidden names (""), so a message written under one reads back under the other.
    @Test
    public void fileTransferMessageWrittenAsJsonReadsBack() throws Exception {
        // IntMessage writes its single int into the JSON object; the text of that object is what
        // TimedStatus parses.
        JSONObject json = new IntMessage(7).toJson();
        TimedStatus status = new TimedStatus();

        status.parseJson(json.toString());

        // Both getters yield the one value written, 7: the status as an int and the timestamp as a
        // long.
        assertEquals(7, status.getStatus());
        assertEquals(7L, status.getTimestamp());
    }

    @Test
    public void malformedMessageLeavesTheDefaults() throws Exception {
        TimedStatus status = new TimedStatus();

        // parseJson must return without throwing on text that is not JSON, and the status keeps
        // the -1 a fresh TimedStatus reports.
        status.parseJson("{not json");

        assertEquals(-1, status.getStatus());
    }

    // The SDK's hook sets the pool up and hands out windows over pooled arrays; a released array is reused.
    @Test
    public void releasedBufferIsHandedOutAgain() throws Exception {
        com.samsung.android.sdk.accessory.b_2 hook = new com.samsung.accessory.cache.b_2();
        hook.a(RuntimeEnvironment.getApplication());
        a_2 first = hook.b(100);
        // Three bytes go in at offset 0 of a 100-byte request, and b() must return exactly those
        // three, not the whole array.
        first.a(new byte[] {1, 2, 3}, 0, 3);
        assertArrayEquals(new byte[] {1, 2, 3}, first.b());
        // The array is kept so the next request can be checked for identity after e().
        byte[] array = first.a();

        assertTrue(first.e());
        a_2 second = hook.b(100);

        assertSame(array, second.a());
        // d() reads 0 on the second holder although three bytes went through the first over the
        // same array.
        assertEquals(0, second.d());
    }

    // Trim levels: 5 and 10 while running, then 15 critical; the pool keeps less the more severe the level.
    @Test
    public void severerTrimLevelsKeepLessOfThePool() throws Exception {
        com.samsung.android.sdk.accessory.b_2 hook = new com.samsung.accessory.cache.b_2();
        hook.a(RuntimeEnvironment.getApplication());
        // Trimming at 15 first empties the pool, as the last assertion shows, so every size
        // checked below comes from the buffers released here.
        hook.a(15);
        // Two more buffers than fit under the high-water mark: with a mark of 4 × 49152 bytes the
        // loop takes 6, releasing 2 × 49152 bytes past it.
        a_2[] buffers = new a_2[ByteArrayPool.highWaterMark / 49152 + 2];
        for (int i = 0; i < buffers.length; i++) {
            buffers[i] = hook.b(49152);
        }
        for (a_2 buffer : buffers) {
            assertTrue(buffer.e());
        }

        hook.a(5);
        assertTrue(ByteArrayPool.currentSize <= ByteArrayPool.highWaterMark);
        assertTrue(ByteArrayPool.currentSize > ByteArrayPool.lowWaterMark);
        hook.a(10);
        assertTrue(ByteArrayPool.currentSize <= ByteArrayPool.lowWaterMark);
        hook.a(15);
        assertEquals(0, ByteArrayPool.currentSize);
    }

    @Test
    public void writePastCapacityAndUseAfterReleaseFail() throws Exception {
        com.samsung.android.sdk.accessory.b_2 hook = new com.samsung.accessory.cache.b_2();
        hook.a(RuntimeEnvironment.getApplication());
        a_2 buffer = hook.b(4);
        try {
            buffer.a(new byte[8], 0, 8);
            fail();
        } catch (Exception expected) {
            // The classes are compared exactly, so a subclass of c_2 would not pass.
            assertEquals(com.samsung.accessory.cache.c_2.class, expected.getClass());
        }
        buffer.e();
        try {
            buffer.a();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
