package app.ui.runtime.data.format;

import app.format2.MaskInput;
import app.format2.ShiftMaskInput;

/** Small number and mask helpers of the input component. */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** The integer value of a text, or Integer.MIN_VALUE when it is not one. */
    public static int toInt(String value) {
        if (value == null) {
            return Integer.MIN_VALUE;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    /** The text with zeros added on the left up to the given length. */
    public static String padLeftZeros(String value, int length) {
        StringBuilder builder = new StringBuilder(value == null ? "" : value);
        while (builder.length() < length) {
            builder.insert(0, '0');
        }
        return builder.toString();
    }

    /**
     * Kind of a format attribute: 0 when there is none, 1 when it gives numeric bounds (it holds
     * digits: a length or a range), 2 when it is a character mask.
     */
    public static int classifyPattern(String format) {
        if (format == null || format.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < format.length(); i++) {
            if (Character.isDigit(format.charAt(i))) {
                return 1;
            }
        }
        return 2;
    }

    /** The mask input for a character mask; typed characters fill it from the right. */
    public static MaskInput createByType(String mask) {
        return new ShiftMaskInput(mask.toCharArray());
    }
}
