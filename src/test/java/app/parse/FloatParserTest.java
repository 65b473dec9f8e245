/*
 * Parses "123456789012345e-59" starting at index 2 of a longer string. The value, about 1.23e-45,
 * rounds to Float.MIN_VALUE (about 1.4e-45). The position is left at 21, just past the last digit:
 * 15 mantissa digits at 2–16, then "e-59" at 17–20.
 */
package app.parse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FloatParserTest {

    @Test
    public void aLongMantissaWithAnExponentNearTheLowerLimitReadsAsTheSmallestFloat() {
        FloatParser parser = new FloatParser();
        String text = "x 123456789012345e-59 y";

        assertEquals(Float.MIN_VALUE, parser.parseFloat(text, 2, text.length()), 0f);
        assertEquals(21, parser.position);
    }
}
