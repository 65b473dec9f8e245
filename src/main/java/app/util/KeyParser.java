package app.util;

/**
 * Reads the number of an entry, register or array from its key: the first run of digits in it
 * ("12", "R12", "#S{12}").
 */
public final class KeyParser {
    public static int parseKey(String key) {
        int start = 0;
        while (start < key.length() && !Character.isDigit(key.charAt(start))) {
            start++;
        }
        int end = start;
        while (end < key.length() && Character.isDigit(key.charAt(end))) {
            end++;
        }
        return Integer.parseInt(key.substring(start, end));
    }
}
