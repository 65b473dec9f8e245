package parsing.numbers;

/** Reads a number from part of a text. */
public final class NumberParser {

    private NumberParser() {
    }

    /** The number in text[start, end), or Double.MIN_VALUE when that part is not a number. */
    public static double parse(String text, int start, int end) {
        if (text == null || start < 0 || end > text.length() || start >= end) {
            return Double.MIN_VALUE;
        }
        try {
            return Double.parseDouble(text.substring(start, end).trim());
        } catch (NumberFormatException e) {
            return Double.MIN_VALUE;
        }
    }
}
