/*
 * Builds fixed-width response headers and feeds them to Session.createHandler, which reads header
 * fields into Session's static fields and chooses a step type from the kind field. A kind it does
 * not know, a kind that is not a number, or a body it cannot read gives null.
 */
package app.flow.step;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static String pad(String value, int width) {
        // Pads on the right with spaces up to width; a longer value is kept whole.
        StringBuilder field = new StringBuilder(value);
        while (field.length() < width) {
            field.append(' ');
        }
        return field.toString();
    }

    /** A response header in the widths that createHandler reads, with the given kind field. */
    private static String header(String kind) {
        // The field widths add up to 151 characters, so any body starts right after the final
        // two-letter field.
        return pad("HOST", 4) + pad("01", 2) + pad("00003", 5) + pad("U", 1) + pad("00042", 5) + pad("", 10)
                + pad("", 32) + pad("token-36", 36) + pad("0151", 4) + pad("17", 10) + pad("", 10)
                + pad("110", 4) + pad(kind, 8) + pad("", 18) + pad("ES", 2);
    }

    @Test
    public void headerIsReadIntoTheStepItsKindNames() {
        // The body "00005Hello" is a five-digit length, 5, followed by that many characters.
        Session step = Session.createHandler(null, new StringBuffer(header("7") + "00005Hello"), null);

        assertTrue(step instanceof StartupTask);
        assertEquals("Hello", ((StartupTask) step).title);
        assertEquals("HOST", Session.hostName);
        assertEquals(3, Session.retryCount);
        assertEquals("U", Session.userName);
        // The token is kept with its padding, all 36 characters.
        assertEquals(pad("token-36", 36), Session.token);
        // The level field is "17" padded with spaces to width 10 and still reads as 17.
        assertEquals(17, Session.level);
        assertEquals(110, Session.mode);
    }

    @Test
    public void unknownKindOrUnreadableHeaderGivesNoStep() {
        // Kind "99" is a number no step answers to, and "x" is not a number at all.
        assertNull(Session.createHandler(null, new StringBuffer(header("99")), null));
        assertNull(Session.createHandler(null, new StringBuffer(header("x")), null));
    }

    @Test
    public void logonAnswerWithAFieldItCannotReadGivesNoStep() {
        // status 1, no prefix, account "A", then a code field that is not a number
        assertNull(Session.createHandler(null, new StringBuffer(header("3") + "100000A00000abcde"), null));
        // the same answer cut short before its address
        assertNull(Session.createHandler(null, new StringBuffer(header("3") + "100000A0000000001007007"), null));
    }
}
