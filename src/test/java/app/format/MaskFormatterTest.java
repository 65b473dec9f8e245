/*
 * Checks the formatter that AppController.createFormatter builds for "mask". The first test shows
 * an edit from empty text to "12", cursor 2, with the last flag true, gives empty raw text and
 * leaves the display cursor at 2. The second gives the mask two editable space-filled slots
 * directly and checks that input longer than the mask is cut to the slot count.
 */
package app.format;

import app.core2.AppController;
import app.provider.Formatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MaskFormatterTest {

    @Test
    public void firstReplacingEditKeepsTheCursorWhereItWas() {
        Formatter mask = AppController.createFormatter("mask", null);
        FormattedResult result = mask.format(new InputChange("", "12", 2, true));
        assertEquals("", result.rawText);
        assertEquals(2, result.displayCursor);
    }

    @Test
    public void spaceFilledMaskStopsAtItsLastSlot() {
        // the mask's pattern and its space filling are read by hidden names: the test gives them
        MaskFormatter mask = (MaskFormatter) AppController.createFormatter("mask", null);
        // The slots list and slotCount are set together: the mask is given two slots and a count
        // of 2 that matches them.
        mask.fillWithSpace = true;
        mask.slots = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MaskFormatter.Slot slot = mask.new Slot();
            slot.editable = true;
            slot.patternKey = "";
            mask.slots.add(slot);
        }
        mask.slotCount = 2;
        FormattedResult result = mask.format(new InputChange("123", "", 3, false));
        // Three characters typed into a two-slot mask keep only the first two, "1" and "2".
        assertEquals("12", result.rawText);
    }
}
