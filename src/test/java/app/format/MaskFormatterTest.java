package app.format;

import app.core2.AppController;
import app.provider.Formatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
