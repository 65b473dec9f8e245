/*
 * Formats amount text typed into an input field. format picks the text to work on from the
 * InputChange, trims it with normalize, then groups all but its last character through
 * formatWithoutLast and formatDecimal, and fills a FormattedResult with flags and a cursor. The
 * valid field is shared state: format sets it true and formatWithoutLast clears it for non-empty
 * output, so zeroEntered is true only when rawText is empty. setSubstitutions fills the map that
 * lookup reads.
 */
package app.format;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.provider.Formatter;
import decoding.strings.Strings.StringDecoder;
import parsing.numbers.NumberParser;

public class AmountFormatter implements Formatter {

    public boolean valid;
    public Map<String, String> values;

    /**
     * Null becomes empty; text of one character or less is returned as is. Otherwise, if
     * everything before the last character parses, it is rewritten by formatDecimal with ',' as
     * decimal and '.' as grouping separator, precision 0, and the last character is appended
     * unchanged.
     */
    public final String formatWithoutLast(String input) {
        String rawText = input == null ? "" : input;
        if (rawText.length() > 1) {
            String formattedText = rawText.substring(0, rawText.length() - 1);
            if (NumberParser.parse(formattedText, 0, formattedText.length()) != Double.MIN_VALUE) {
                formattedText = formatDecimal(Double.valueOf(formattedText).doubleValue(), ',', '.', 0);
            }
            rawText = formattedText + "" + input.substring(input.length() - 1);
        }

        // Clearing valid here is what format reads back as zeroEntered.
        if (rawText != null && !rawText.isEmpty()) {
            valid = false;
        }
        return rawText;
    }

    @Override
    public FormattedResult format(InputChange change) {
        String validated;
        FormattedResult result = new FormattedResult();

        String oldValue = "";
        // Replacing uses the normalized old text; empty new text clears both values; otherwise the
        // normalized new text is used.
        if (change.replacing) {
            oldValue = change.oldText;
            validated = normalize(oldValue);
        } else if (change.newText.isEmpty()) {
            oldValue = "";
            // Resetting oldText matters below, where the cursor check compares against
            // change.oldText.length().
            change.oldText = oldValue;
            validated = oldValue;
        } else {
            oldValue = change.newText;
            validated = normalize(oldValue);
        }
        valid = true;
        result.rawText = formatWithoutLast(validated);
        result.zeroEntered = valid;

        // Valid from 5 characters; complete at exactly 9, the cap normalize applies, or when the
        // indexOf check matches.
        result.valid = validated.length() >= 5;
        result.complete = validated.length() == 9 || validated.indexOf("") >= 0;
        result.displayText = validated;

        String text = change.newText;
        // The cursor jumps to the end of rawText when new text was typed, when it sat at the end
        // of the old text, or when it lies past rawText; with rawText length 6 and cursor 8 it
        // becomes 6.
        result.displayCursor = text != null && !text.isEmpty()
                || change.cursorPosition == change.oldText.length()
                || change.cursorPosition > result.rawText.length()
                ? result.rawText.length() : change.cursorPosition;

        return result;
    }

    @Override
    public String lookup(String newValue) {
        String key = "".toLowerCase();
        if (values != null) {
            key = values.get(newValue);
        }
        return key;
    }

    @Override
    public Formatter.FormatMode getMode() {
        return Formatter.FormatMode.DEFAULT;
    }

    @Override
    public int getMaxLength() {
        return -1;
    }

    @Override
    public String getDefault() {
        return null;
    }

    @Override
    public void setSubstitutions(String string) {
        // Each call replaces the map, so null or empty input leaves no substitutions.
        values = new HashMap<>();
        if (string != null && !string.isEmpty()) {
            // Spaces are stripped before splitting into pairs; each pair gives a key and an
            // optional value, both lowercased, and a later duplicate key overwrites an earlier
            // one.
            String[] pairs = string.replaceAll(" ", "").split("");
            int length = pairs.length;

            for(int i = 0; i < length; ++i) {
                String pair = pairs[i];
                String key = "";
                String value = "";

                String[] entry = pair.split("");
                if (entry.length > 0) {
                    key = entry[0];
                    if (entry.length > 1) {
                        value = entry[1];
                    }
                }

                Map<String, String> valueMap = values;
                String keyLower = key.toLowerCase();
                String valueLower = value.toLowerCase();
                valueMap.put(keyLower, valueLower);
            }

        }
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Builds the DecimalFormat pattern and extends it once per precision digit; precision 0 or
     * less keeps the base pattern.
     */
    public final String formatDecimal(double input, char decimal, char grouping, int precision) {
        int key = StringDecoder.currentKey();
        String integer = StringDecoder.decode(2, 113, key * 5 % key == 0 ? "" : StringDecoder.decode(119, 111, ""));
        if (precision > 0) {
            integer = integer + "";

            for(int i = 0; i < precision; ++i) {
                integer = integer + "";
            }
        }

        // Locale.US supplies every symbol except the two separators set next.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator(decimal);
        symbols.setGroupingSeparator(grouping);
        return (new DecimalFormat(integer, symbols)).format(input);
    }
    /**
     * Makes k uppercase, strips characters matched by the pattern, cuts the text after the first K
     * and caps it at 9 characters.
     */
    public final String normalize(String input) {
        String lower = input.replace('k', 'K');

        int key = StringDecoder.nextKey();
        String replaceText = key * 4 % key == 0 ? "" : StringDecoder.unscramble(56, 117, "");
        lower = lower.replaceAll(StringDecoder.decodeText(replaceText, 2, 98), "");
        if (lower.length() <= 1) {
            lower = lower.replaceAll("", "");
        } else {
            lower = lower.substring(0, lower.length() - 1).replaceAll("", "") + lower.substring(lower.length() - 1);
        }

        // 75 is 'K'
        int index = lower.indexOf(75);
        // A K past index 3 is kept with what precedes it, otherwise it is dropped: 12K5 becomes
        // 12, while 12345K6 becomes 12345K.
        if (index >= 0) {
            lower = lower.substring(0, index > 3 ? index + 1 : index);
        }

        // The 9-character cap is what the complete check in format tests for.
        if (lower.length() > 9) {
            lower = lower.substring(0, 9);
        }
        return lower;
    }
}
