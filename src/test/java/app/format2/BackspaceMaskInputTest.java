package app.format2;

import android.app.Activity;

import app.keyboard.config.DeviceInfo;
import app.settings2.ServiceLocator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The mask characters that take input are a hidden name, so every mask character reads as a literal; the tests
 * free the input slots as the constructor would.
 */
@RunWith(RobolectricTestRunner.class)
public class BackspaceMaskInputTest {

    @Before
    public void start() {
        // getFormatted reads the grouping separator, as the start's initGlobals sets it
        ServiceLocator.storeFactory = new DeviceInfo(Robolectric.buildActivity(Activity.class).get());
    }

    private static BackspaceMaskInput input(String mask, int... inputSlots) {
        BackspaceMaskInput input = new BackspaceMaskInput(mask.toCharArray());
        for (int slot : inputSlots) {
            input.slots[slot] = MaskInput.FREE_SLOT;
        }
        input.seekFirstEmpty();
        return input;
    }

    @Test
    public void maskEndingInALiteralFillsUpAndThenRefuses() {
        BackspaceMaskInput input = input("99-", 0, 1);
        assertTrue(input.insert('1'));
        assertTrue(input.insert('2'));
        assertFalse(input.insert('3'));
        assertEquals("12-", input.getFormatted());
    }

    @Test
    public void backspaceStopsAtTheFirstInputSlotBehindALiteral() {
        BackspaceMaskInput input = input("(99)", 1, 2);
        input.insert('1');
        input.moveLeft();
        input.moveLeft();
        assertTrue(input.insert('5'));
        assertEquals("(5)", input.getFormatted());
        assertEquals("5", input.getValue());
    }
}
