package f.b.s0.base64;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PasswordStrengthTest {

    // The weight list's separator is a hidden name (""), so no weight is read and each stays 0.
    @Test
    public void passwordIsMeasuredWithOrWithoutWeights() {
        PasswordStrength strength = new PasswordStrength("Abc12!x", null);

        assertEquals(1, strength.upperCount);
        assertEquals(3, strength.lowerCount);
        assertEquals(2, strength.digitCount);
        assertEquals(1, strength.symbolCount);
        assertEquals(4, strength.classCount);
        assertEquals(2, new PasswordStrength("ab", "4,2").lowerCount);
    }
}
