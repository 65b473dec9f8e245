package app.table.rule;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * A comparer yields 0 where the row's value (the second) passes its rule and is named for where it fails:
 * Equal is the rule "differs", NonPositive "greater than", NonNegative "less than".
 */
public class ComparerTest {

    private static int compare(Comparer rule, String key, String value) {
        return rule.compare(new NumericValue(key), new NumericValue(value));
    }

    @Test
    public void equalValuesFailTheRulesNamedForZero() {
        assertEquals(0, compare(new EqualComparer(), "1", "2"));
        assertNotEquals(0, compare(new EqualComparer(), "1", "1"));
        assertEquals(0, compare(new NonPositiveComparer(), "1", "2"));
        assertNotEquals(0, compare(new NonPositiveComparer(), "1", "1"));
        assertEquals(0, compare(new NonNegativeComparer(), "2", "1"));
        assertNotEquals(0, compare(new NonNegativeComparer(), "1", "1"));
    }
}
