/*
 * Turns an edit in a decimal number field into a FormattedResult that holds display text,
 * formatted text, status flags and a cursor position. format chooses one of two paths. A replacing
 * change goes through formatTyped, which builds an intermediate string (the fraction-digit count
 * followed by digits) with normalizeTyped or formatPlain, formats it with formatNumber and then
 * places the cursor. Any other change goes through buildResult, which formats the new text
 * directly. setSubstitutions must run first: it fills the settings map and calls loadSettings,
 * which sets the digit limits, the separators, the DecimalFormat and the reverse-edit flag.
 * lastResult and zeroValue carry state from one call to the next, and the trimming and cursor
 * logic compare each new result against lastResult.
 */
package app.format;

import app.archive.AppBootstrap;
import app.expression.ExpressionParser;
import app.keyboard.config.DeviceInfo;
import app.provider.Formatter;
import app.provider.Formatter.FormatMode;
import app.settings2.ServiceLocator;
import common.text.Strings;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/** Text formatter for decimal number input. */
public class DecimalTextFormatter implements Formatter {

    /**
     * Settings map built by setSubstitutions with lowercased keys. loadSettings reads the digit
     * limits, separators and flags from it.
     */
    public Map<String, String> replacements;
    /**
     * Built in loadSettings from the configured separators. formatNumber uses it both to parse the
     * digits joined by the separator and, through formatDouble, to render the value.
     */
    public DecimalFormat decimalFormat;
    /**
     * The previous call's result. Over-length trimming and both cursor methods compare against its
     * rawText.
     */
    public FormattedResult lastResult;
    /**
     * Maximum number of digits before the separator. It defaults to 10, and any configured value
     * above 10 falls back to 10.
     */
    public int integerDigits;
    /**
     * Number of digits after the separator, defaulting to 2 and capped at 9. It also leads the
     * intermediate string that formatNumber splits.
     */
    public int fractionDigits;
    /**
     * Defaults to true and can be overridden by evaluating a settings expression. isEnabled
     * reports this value.
     */
    public boolean negativeAllowed;

    /**
     * When true, formatTyped uses normalizeTyped and computeCursorPositionFixed instead of
     * formatPlain and computeCursorPosition. loadSettings only turns it on when fractionDigits is
     * above zero.
     */
    public boolean reverseEdit;
    /**
     * Comes from the device configuration unless the settings override it. Only its first
     * character goes into DecimalFormatSymbols.
     */
    public String decimalSeparator;
    /**
     * Comes from the device configuration unless the settings override it. Only its first
     * character goes into DecimalFormatSymbols.
     */
    public String groupingSeparator;
    /**
     * Set during a call when the old text is empty or the formatted value is zero or empty. It is
     * copied into zeroEntered on the result.
     */
    public boolean zeroValue;

    @Override
    public FormattedResult format(InputChange inputChange) {
        // Reset first so zero detection reflects only this change, because formatNumber only ever
        // sets the flag, never clears it.
        zeroValue = false;
        FormattedResult result = inputChange.replacing
                ? formatTyped(inputChange)
                : buildResult(inputChange.newText);
        // Assigned only after the result is built, so the cursor methods can still see the
        // previous result during this call.
        lastResult = result;
        return result;
    }

    @Override
    public String lookup(String key) {
        return replacements != null ? replacements.get(key) : "";
    }

    @Override
    public FormatMode getMode() {
        return FormatMode.DECIMAL;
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
    public void setSubstitutions(String pattern) {
        //build replacement map
        replacements = new HashMap<>();
        // A null or empty pattern leaves the map empty, but loadSettings still runs afterwards.
        if(pattern != null && !pattern.isEmpty()) {
            // Spaces are removed before the pattern is split into entries. Each entry is split
            // again: its first piece is the key and its second the value, and a missing piece
            // stays empty.
            String[] partArray = pattern.replaceAll(" ", "").split("");
            for(String partPair : partArray) {
                String replacementChar = "";
                String replacementValue = "";
                String[] pairArray = partPair.split("");
                if(pairArray.length > 0) {
                    replacementChar = pairArray[0];
                    if(pairArray.length > 1) {
                        replacementValue = pairArray[1];
                    }
                }
                // Keys are lowercased, so lookups must use lowercase keys. A repeated key keeps
                // its last value.
                replacements.put(replacementChar.toLowerCase(), replacementValue);
            }
        }
        // Settings are reloaded whenever the map is replaced, so the separators and the
        // DecimalFormat follow the new pattern.
        loadSettings();
    }

    @Override
    public boolean isEnabled() {
        return negativeAllowed;
    }

    /**
     * Returns the fraction-digit count followed by the kept integer digits and fraction digits,
     * the two-part form that formatNumber expects. Integer digits are cut to integerDigits and
     * fraction digits to fractionDigits.
     */
    public final String normalizeTyped(String text, int cursorPosition) {
        String normalized = "";
        if(text == null) {
            text = "";
        }
        //cut text that grew past the last result
        if(text.startsWith("") && text.length() > lastResult.rawText.length()) {
            if(text.length() > 1 && String.valueOf(text.charAt(1)).equals(decimalSeparator) && text.length() != cursorPosition) {
                text = text.substring(0, text.length() - (text.length() - lastResult.rawText.length()));
            }
        }

        // Separator count is the number of split pieces minus one. String.split drops trailing
        // empty pieces, so a trailing separator is not counted: "12." split on "." gives ["12"], a
        // count of 0.
        int dsCount = text.split(Pattern.quote(decimalSeparator)).length - 1;
        //drop a second decimal separator typed at the cursor
        if(cursorPosition >= 1 && text.length() >= cursorPosition) {
            // If the character just before the cursor is a separator and the text now holds two or
            // more, that freshly typed one is deleted.
            if (String.valueOf(text.charAt(cursorPosition - 1)).equals(decimalSeparator)) {
                if (dsCount > 1) {
                    StringBuilder sb = new StringBuilder(text);
                    sb.deleteCharAt(cursorPosition - 1);
                    text = sb.toString();
                }
            }
        }

        int dsIndex = text.indexOf(decimalSeparator);

        // Split again after the deletion. split[0] is the integer part, split[1] the fraction
        // part, and any further pieces are ignored.
        String[] split = text.split(Pattern.quote(decimalSeparator));
        if(split.length > 0) {
            String leftValues = split[0];
            // Two pattern removals, with patterns supplied by Strings.Decoder, clean the integer
            // part before it is kept.
            int base = Strings.Decoder.base();
            leftValues = leftValues.replaceAll(Strings.Decoder.decode(4,
                    base * 4 % base == 0 ? "" : Strings.Decoder.unscramble("", 66, 42)), "");
            int nextBase = Strings.Decoder.base();
            leftValues = leftValues.replaceAll(Strings.Decoder.decode(2,
                    nextBase * 4 % nextBase != 0 ? Strings.Decoder.unscramble("", 47, 117) : ""), "");
            if(!leftValues.isEmpty()) {
                normalized = leftValues;
            }
        }
        if(text.length() > 2) {
            // With more than two characters and no separator, the last fractionDigits characters
            // of the integer part are dropped. For example, with fractionDigits 2, "12345" becomes
            // "123".
            if(!normalized.isEmpty() && normalized.length() > fractionDigits && dsIndex < 0) {
                normalized = normalized.substring(0, normalized.length() - fractionDigits);
            }
        }

        String decimalDigits = "";
        if(split.length > 1) {
            decimalDigits = split[1];
            int base = Strings.Decoder.base();
            decimalDigits = decimalDigits.replaceAll(Strings.Decoder.decode(1,
                    base * 4 % base != 0 ? Strings.Decoder.unshift("", 53) : ""), "");
        }

        //NORMALIZE TO PROPER AMOUNT LENGTH
        if(normalized.length() > integerDigits) {
            // For example, with integerDigits 3, "12345" is cut to "123".
            normalized = normalized.substring(0, integerDigits);
        }
        if(decimalDigits.length() > fractionDigits) {
            decimalDigits = decimalDigits.substring(0, fractionDigits);
        }

        // The count comes first so formatNumber knows how many trailing digits belong after the
        // separator.
        String result = fractionDigits + "" + normalized;
        while(decimalDigits != null && decimalDigits.length() < fractionDigits) {
            decimalDigits = decimalDigits + "";
        }
        result += decimalDigits;
        return result;
    }

    /**
     * Works from inputChange.oldText rather than newText. The result's displayText is the
     * intermediate string and its rawText is the formatted number.
     */
    public final FormattedResult formatTyped(InputChange inputChange){
        FormattedResult result = new FormattedResult();
        if (inputChange.oldText == null || inputChange.oldText.isEmpty()) {
            // Changes the caller's InputChange so later steps never see null, and marks the entry
            // as zero.
            inputChange.oldText = "";
            zeroValue = true;
        }
        String balanced = reverseEdit
                ? normalizeTyped(inputChange.oldText, inputChange.cursorPosition)
                : formatPlain(inputChange.oldText, inputChange.cursorPosition);
        result.displayText = balanced;
        String currencyBalance = formatNumber(balanced);
        result.rawText = currencyBalance;
        result.zeroEntered = zeroValue;
        result.valid = true;
        int divisor = Strings.Decoder.divisor();
        // The result is complete when the formatted text, after removing characters matched by a
        // decoded pattern, has exactly integerDigits + fractionDigits characters (12 with the
        // defaults).
        result.complete = currencyBalance.replaceAll(Strings.Decoder.expand(54, 2,
                divisor * 2 % divisor != 0 ? Strings.Decoder.restore(88, 94, "") : ""), "").length() == integerDigits + fractionDigits;
        int cpos;
        if(reverseEdit) {
            cpos = computeCursorPositionFixed(inputChange, result);
        }
        else {
            cpos = computeCursorPosition(inputChange, result);
        }
        result.displayCursor = cpos;
        // Keeps the cursor before any suffix. Since getSuffixLength returns 0, this caps it at the
        // end of rawText.
        if(result.displayCursor > result.rawText.length() - getSuffixLength()) {
            result.displayCursor = result.rawText.length() - getSuffixLength();
        }
        return result;
    }

    /**
     * Picks the cursor position by comparing the length of the new rawText with lastResult.rawText
     * and treating equal, longer and shorter text separately. Without a usable previous result,
     * the cursor goes to the end.
     */
    public final int computeCursorPosition(InputChange inputChange, FormattedResult result) {
        int offset = -1;
        if (lastResult != null && lastResult.rawText.length() > 0 && result.rawText.length() > 0) {
            String[] previousText = new String[lastResult.rawText.length()];
            String[] changedText = new String[result.rawText.length()];
            for (int i = 0; i < lastResult.rawText.length(); i++) {
                previousText[i] = String.valueOf(lastResult.rawText.charAt(i));
            }
            for (int i = 0; i < result.rawText.length(); i++) {
                changedText[i] = String.valueOf(result.rawText.charAt(i));
            }
            if(result.rawText.length() - lastResult.rawText.length() == 0) {
                //same length: a digit was replaced or removed
                if(inputChange.cursorPosition >= inputChange.oldText.length() - getSuffixLength()) {
                    // A cursor in or past the suffix goes to the end of the new text, minus the
                    // suffix.
                    offset = result.rawText.length() - getSuffixLength();
                }
                else if(changedText.length > 1 && changedText[0].equals("") && changedText[1].equals(decimalSeparator)) {
                    offset = inputChange.cursorPosition;
                }
                else {
                    offset = inputChange.cursorPosition;
                    if(previousText[0].equals("") && offset <= result.rawText.length() && offset > 0 && changedText[offset - 1].equals(decimalSeparator)) {
                        // Moves the cursor left by how much longer the old input was than the new
                        // text.
                        offset = offset - (inputChange.oldText.length() - changedText.length);
                    }
                    else if(offset > 1) {
                        // When the cursor lands just after a separator, plain mode steps back one
                        // place. Reverse mode instead adds the old input length minus the new
                        // length.
                        if(changedText[offset - 1].equals(decimalSeparator) || changedText[offset - 1].equals(groupingSeparator)) {
                            if(!reverseEdit) {
                                offset = offset - 1;
                            }
                            else {
                                offset = inputChange.oldText.length() - changedText.length + offset;
                            }
                        }
                    }
                }
            }
            else if(result.rawText.length() > lastResult.rawText.length()) {
                if(inputChange.cursorPosition != inputChange.oldText.length()) {
                    // When the text grew and the cursor is not at the end, it moves right by the
                    // growth relative to the old input. For example, old length 4, cursor 2 and
                    // new length 5 give 3, which becomes 2 if the character at index 2 is a
                    // separator.
                    offset = inputChange.cursorPosition + (result.rawText.length() - inputChange.oldText.length());
                    if (offset < 0 && offset > result.rawText.length()) {
                        offset = result.rawText.length();
                    }
                    if (offset > 0) {
                        if (changedText[offset - 1].startsWith(decimalSeparator) || changedText[offset - 1].startsWith(groupingSeparator)) {
                            offset = offset - 1;
                        }
                    }
                }
                else {
                    // A cursor that was at the end of the input stays at the end.
                    offset = result.rawText.length();
                }
            }
            else if(result.rawText.length() < lastResult.rawText.length()) {
                if(inputChange.cursorPosition != inputChange.oldText.length()) {
                    // When the text shrank, the cursor moves left by the loss and is floored at 0.
                    // For example, old length 6, cursor 4 and new length 4 give 2.
                    offset = inputChange.cursorPosition - (inputChange.oldText.length() - result.rawText.length());
                    if (offset < 0) {
                        offset = 0;
                    }
                }
                else {
                    offset = result.rawText.length();
                }
            }
        }
        if(offset == -1) {
            offset = result.rawText.length();
        }
        return offset;
    }

    /**
     * Reverse-edit counterpart of computeCursorPosition. It also accounts for the prefix length
     * and for old text of a single character; with getPrefixLength returning 0, the prefix terms
     * add nothing.
     */
    public final int computeCursorPositionFixed(InputChange inputChange, FormattedResult result) {
        int cpos = -1;
        if (lastResult != null && lastResult.rawText.length() > 0 && result.rawText.length() > 0) {
            String[] previousText = new String[lastResult.rawText.length()];
            String[] changedText = new String[result.rawText.length()];
            for (int i = 0; i < lastResult.rawText.length(); i++) {
                previousText[i] = String.valueOf(lastResult.rawText.charAt(i));
            }
            for (int i = 0; i < result.rawText.length(); i++) {
                changedText[i] = String.valueOf(result.rawText.charAt(i));
            }
            // indexOf returns -1 when no separator is present, so the "cursor past the separator"
            // test below then holds for any cursor.
            int indexOfDecimalSeparator = result.rawText.indexOf(decimalSeparator);
            if (result.rawText.length() - lastResult.rawText.length() == 0) {
                //same length: a digit was replaced or removed
                if(inputChange.cursorPosition == inputChange.oldText.length() && inputChange.oldText.length() == 1 && getPrefixLength() > 0) {
                    // A single typed character at the end puts the cursor after it and the prefix.
                    // With no prefix, the next branch gives the same position, 1.
                    cpos = 1 + getPrefixLength();
                }
                else if (inputChange.cursorPosition == inputChange.oldText.length() && inputChange.oldText.length() == 1) {
                    cpos = 1;
                }
                else if (inputChange.cursorPosition == inputChange.oldText.length() && inputChange.cursorPosition > indexOfDecimalSeparator && inputChange.oldText.length() < changedText.length) {
                    // At the end, past the separator and with the old input shorter than the
                    // result, the cursor stays where it was typed.
                    cpos = inputChange.cursorPosition;
                }
                else if (inputChange.cursorPosition == inputChange.oldText.length()) {
                    cpos = result.rawText.length();
                }
                else if (changedText.length > getPrefixLength() + 1 && changedText[getPrefixLength()].equals("") && inputChange.cursorPosition == getPrefixLength() && changedText[getPrefixLength() + 1].equals(decimalSeparator)) {
                    cpos = inputChange.cursorPosition + 1;
                }
                else if (changedText.length <= getPrefixLength() + 1 || !changedText[getPrefixLength()].equals("") || !changedText[getPrefixLength() + 1].equals(decimalSeparator)) {
                    cpos = inputChange.cursorPosition;
                    if (previousText[getPrefixLength()].equals("") && cpos <= result.rawText.length() && cpos > 0 && changedText[cpos - 1].equals(decimalSeparator)) {
                        cpos = cpos - (inputChange.oldText.length() - changedText.length);
                    } else if (cpos > 1) {
                        if (changedText[cpos - 1].equals(groupingSeparator)) {
                            // After a grouping separator, the cursor shifts by the old input
                            // length minus the new length.
                            cpos = cpos + (inputChange.oldText.length() - changedText.length);
                        }
                    }
                }
                else {
                    cpos = inputChange.cursorPosition;
                }
            }
            else if (result.rawText.length() < lastResult.rawText.length()) {
                if(inputChange.cursorPosition == inputChange.oldText.length()) {
                    // Shrinking follows the same rule as in computeCursorPosition: a cursor at the
                    // end stays at the end, otherwise it moves left by the loss, floored at 0.
                    cpos = result.rawText.length();
                }
                else {
                    cpos = inputChange.cursorPosition - (inputChange.oldText.length() - result.rawText.length());
                    if (cpos < 0) {
                        cpos = 0;
                    }
                }
            }
            else if (result.rawText.length() > lastResult.rawText.length()) {
                if(inputChange.cursorPosition == inputChange.oldText.length() && inputChange.oldText.length() == 1 && getPrefixLength() > 0) {
                    cpos = 1 + getPrefixLength();
                }
                else if(inputChange.cursorPosition == inputChange.oldText.length()) {
                    cpos = result.rawText.length();
                } else {
                    // Growth with the cursor not at the end moves it right by the length gained,
                    // then back one if it lands after a separator.
                    cpos = inputChange.cursorPosition + (result.rawText.length() - inputChange.oldText.length());
                    if (cpos < 0 && cpos > result.rawText.length()) {
                        cpos = result.rawText.length();
                    }
                    if (cpos > 0) {
                        if (changedText[cpos - 1].startsWith(decimalSeparator) || changedText[cpos - 1].startsWith(groupingSeparator)) {
                            cpos = cpos - 1;
                        }
                    }
                }
            }
        }
        else {
            // With no previous result, a single-character input places the cursor after it and the
            // prefix.
            if(inputChange.oldText.length() == 1) {
                cpos = getPrefixLength() + inputChange.oldText.length();
            }
        }
        if(cpos == -1) {
            cpos = result.rawText.length();
        }
        return cpos;
    }

    public String formatDouble(double value) {
        // Uses the DecimalFormat from loadSettings, so the output follows the configured
        // separators and fraction pattern.
        return decimalFormat.format(value);
    }

    /**
     * Builds the same two-part intermediate string as normalizeTyped, but from the digits alone.
     * The separator position is restored later in formatNumber from the count.
     */
    public final String formatPlain(String newText, int cursorPosition) {
        if(newText == null) {
            newText = "";
        }

        //cut text that grew past the last result
        if(newText.startsWith("") && newText.length() > lastResult.rawText.length()) {
            // Applies the same over-length trim as normalizeTyped.
            if(newText.length() > 1 && String.valueOf(newText.charAt(1)).equals(decimalSeparator) && newText.length() != cursorPosition) {
                newText = newText.substring(0, newText.length() - (newText.length() - lastResult.rawText.length()));
            }
        }

        StringBuilder separatorPattern = new StringBuilder();
        int divisor = Strings.Decoder.divisor();
        // Removes characters matched by decoded patterns and every decimal separator, leaving a
        // single run of characters.
        String balanceText = newText.replaceAll(separatorPattern.append(Strings.Decoder.expand(49, 5,
                divisor * 3 % divisor != 0 ? Strings.Decoder.unmask("", 10, 35) : ""))
                .append(Pattern.quote(decimalSeparator)).append("").toString(), "");
        divisor = Strings.Decoder.divisor();
        balanceText = balanceText.replaceAll(Strings.Decoder.expand(80, 6,
                divisor * 3 % divisor != 0 ? Strings.Decoder.unshift("", 23) : ""), "")
                .replaceAll(Pattern.quote(decimalSeparator), "");

        // Caps the run at integerDigits + fractionDigits characters. With the defaults, a
        // 14-character run keeps its first 12.
        if(balanceText.length() > integerDigits + fractionDigits) {
            balanceText = balanceText.substring(0, integerDigits + fractionDigits);
        }

        StringBuffer decimalSeparatorBuffer = new StringBuffer();
        // When the run is shorter than fractionDigits, a width of fractionDigits + 1 minus its
        // length is added to a decoded format prefix. String.format then applies it to 0 below;
        // for example, fractionDigits 2 and one digit give a width of 2.
        if(balanceText.length() < fractionDigits) {
            divisor = Strings.Decoder.divisor();
            decimalSeparatorBuffer.append(Strings.Decoder.expand(18, 5,
                    divisor * 2 % divisor != 0 ? Strings.Decoder.decode(46, "") : ""));
            decimalSeparatorBuffer.append(fractionDigits + 1 - balanceText.length());
            decimalSeparatorBuffer.append("");
        }
        else if(balanceText.length() == 0 && fractionDigits == 0) {
            divisor = Strings.Decoder.divisor();
            decimalSeparatorBuffer.append(Strings.Decoder.expand(115, 5,
                    divisor * 4 % divisor == 0 ? "" : Strings.Decoder.decode(33, "")));
            decimalSeparatorBuffer.append(fractionDigits + 1 - balanceText.length());
            decimalSeparatorBuffer.append("");
        }
        // When neither branch ran, the buffer is empty and no padding is added.
        String decimalSeparatorRemainder = String.format(decimalSeparatorBuffer.toString(), 0);
        return fractionDigits + "" + decimalSeparatorRemainder + balanceText;
    }

    /**
     * Splits the intermediate string into the count and the digits, inserts the decimal separator
     * that many places from the right, parses the result with decimalFormat and renders it again.
     * For example, count 2 and digits "12345" give a cut of 3, then "123" + separator + "45",
     * which parses to 123.45.
     */
    public final String formatNumber(String numberText) {
        String formattedText = "";
        if(numberText == null) {
            numberText = "";
        }
        int modulus = Strings.Decoder.modulus();
        String[] parts = numberText.split(Strings.Decoder.restore(22, 3,
                modulus * 4 % modulus != 0 ? Strings.Decoder.expand(90, 11, "") : ""));
        // Any other number of parts leaves formattedText empty, which then marks a zero entry.
        if(parts.length == 2) {
            //leading part is the number of fraction digits
            StringBuffer wholeDigits = new StringBuffer(parts[0]);
            StringBuffer decimalDigits = new StringBuffer(parts[1]);

            // Integer.MIN_VALUE is treated as the no-number result of AppBootstrap.toInt, and
            // formatting is skipped in that case.
            int rightPrecision = AppBootstrap.toInt(wholeDigits);
            if(rightPrecision != Integer.MIN_VALUE) {
                int leftCut = decimalDigits.length() - rightPrecision;
                // When there are fewer digits than the count, padding is inserted at the front
                // once per missing digit and the cut becomes 0. For example, count 2 and digits
                // "5" give a cut of -1 and one insertion.
                if(leftCut < 0) {
                    for(int i = 0, l = leftCut * -1; i < (l); i++) {
                        decimalDigits.insert(0, "");
                    }
                    leftCut = 0;
                }
                decimalDigits.insert(leftCut, decimalSeparator);
                // Double.MIN_VALUE marks a failed parse. If parsing throws, the value stays at
                // this marker and nothing is formatted.
                double doubleInput = Double.MIN_VALUE;
                try {
                    doubleInput = decimalFormat.parse(decimalDigits.toString()).doubleValue();
                }
                catch (ParseException e) {
                    modulus = Strings.Decoder.modulus();
                    Strings.Decoder.restore(28, 1,
                            modulus * 4 % modulus != 0 ? Strings.Decoder.unscramble("", 96, 84) : "");
                    modulus = Strings.Decoder.modulus();
                    Strings.Decoder.restore(55, 4,
                            modulus * 3 % modulus != 0 ? Strings.Decoder.translate(72, 38, "") : "");
                }
                if(doubleInput != Double.MIN_VALUE) {
                    BigDecimal bigDecimal = BigDecimal.valueOf(doubleInput);
                    bigDecimal.setScale(rightPrecision, BigDecimal.ROUND_HALF_UP);
                    // In reverse mode, or when already set, a parsed zero does not change
                    // zeroValue.
                    if(!zeroValue && !reverseEdit) {
                        zeroValue = bigDecimal.doubleValue() == 0.0;
                    }
                    formattedText = formatDouble(bigDecimal.doubleValue());
                }
            }
        }
        // An empty output also counts as a zero entry.
        if(!zeroValue) {
            zeroValue = formattedText == null || formattedText.isEmpty();
        }
        return formattedText;
    }

    public int getPrefixLength() {
        // The cursor code adds and subtracts this value, so returning 0 removes the prefix from
        // every calculation.
        return 0;
    }

    public int getSuffixLength() {
        // Returns 0, so the suffix adjustments in the cursor code have no effect.
        return 0;
    }

    public void loadSettings() {
        // Defaults are applied first. Each setting found in the map then overrides its default.
        this.integerDigits = 10;
        this.fractionDigits = 2;
        negativeAllowed = true;
        int factor = Strings.Decoder.factor();
        int integerDigits = AppBootstrap.toInt(replacements.get(Strings.Decoder.unscramble(
                factor * 2 % factor != 0 ? Strings.Decoder.expand(115, 51, "") : "", 51, 3)));
        this.integerDigits = integerDigits;
        // An unparsable value or one above 10 falls back to 10.
        this.integerDigits = integerDigits != Integer.MIN_VALUE && integerDigits <= 10 ? integerDigits : 10;
        factor = Strings.Decoder.factor();
        int fractionDigits = AppBootstrap.toInt(replacements.get(Strings.Decoder.unscramble(
                factor * 4 % factor == 0 ? "" : Strings.Decoder.decrypt(67, ""), 38, 3)));
        // A missing or unparsable value keeps the default of 2, and values above 9 are capped at
        // 9.
        if(fractionDigits != Integer.MIN_VALUE) {
            this.fractionDigits = fractionDigits > 9 ? 9 : fractionDigits;
        }
        factor = Strings.Decoder.factor();
        String negativeStr = replacements.get(Strings.Decoder.unscramble(
                factor * 4 % factor != 0 ? Strings.Decoder.unshift("", 63) : "", 52, 3));
        if(negativeStr != null && !negativeStr.isEmpty()) {
            // The flag only changes when the setting is present and non-empty, and
            // ExpressionParser evaluates it.
            negativeAllowed = ExpressionParser.evaluate(negativeStr);
        }
        // The device configuration supplies the base separators through ServiceLocator, cast to
        // DeviceInfo, before the settings map can override them.
        decimalSeparator = ((DeviceInfo) ServiceLocator.getStoreFactory()).getConfigValueB();
        factor = Strings.Decoder.factor();
        String decimalSeparator = replacements.get(Strings.Decoder.unscramble(
                factor * 2 % factor != 0 ? Strings.Decoder.reveal("", 61, 74) : "", 36, 3));
        if(decimalSeparator != null && !decimalSeparator.isEmpty()) {
            this.decimalSeparator = decimalSeparator;
        }
        groupingSeparator = ((DeviceInfo) ServiceLocator.getStoreFactory()).getConfigValueA();
        factor = Strings.Decoder.factor();
        String groupingSeparator = replacements.get(Strings.Decoder.unscramble(
                factor * 5 % factor != 0 ? Strings.Decoder.unmask("", 79, 17) : "", 47, 2));
        if(groupingSeparator != null && !groupingSeparator.isEmpty()) {
            this.groupingSeparator = groupingSeparator;
        }

        // Starts from US symbols and replaces both separators with their configured first
        // characters, so longer separators are cut to one character.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator(this.decimalSeparator.charAt(0));
        symbols.setGroupingSeparator(this.groupingSeparator.charAt(0));

        StringBuffer decnumber = new StringBuffer();
        factor = Strings.Decoder.factor();
        decnumber.append(Strings.Decoder.unscramble(
                factor * 2 % factor == 0 ? "" : Strings.Decoder.rotate("", 28), 54, 3));
        // Extends the decoded base pattern once per fraction digit, with an extra piece on the
        // first pass, so the pattern follows fractionDigits.
        for(int i = 0; i < this.fractionDigits; i++) {
            if(i == 0) {
                decnumber.append("");
            }
            decnumber.append("");
        }
        decimalFormat = new DecimalFormat(decnumber.toString(), symbols);
        zeroValue = false;
        factor = Strings.Decoder.factor();
        String reverseEdit = replacements.get(Strings.Decoder.unscramble(
                factor * 5 % factor != 0 ? Strings.Decoder.decode(64, "") : "", 24, 2));
        if(reverseEdit != null && !reverseEdit.isEmpty()) {
            // Evaluated after fractionDigits is final, so a zero fraction count always disables
            // reverse editing. If the setting is absent, the field keeps its earlier value.
            this.reverseEdit = ExpressionParser.evaluate(reverseEdit) && this.fractionDigits > 0;
        }
    }

    /**
     * Path for non-replacing changes. formatNumber only yields text when newText splits into
     * exactly two parts, so any other input falls back to zero.
     */
    public final FormattedResult buildResult(String newText) {
        if(newText == null) {
            newText = "";
        }
        FormattedResult result = new FormattedResult();
        String formatted = formatNumber(newText);
        result.rawText = formatted;
        if(formatted != null && !formatted.isEmpty()) {
            // On success, the display keeps the input exactly as given.
            result.displayText = newText;
        }
        else {
            //fall back to a zero value
            StringBuffer zeroPattern = new StringBuffer();
            int divisor = Strings.Decoder.divisor();
            zeroPattern.append(Strings.Decoder.expand(75, 4,
                    divisor * 5 % divisor == 0 ? "" : Strings.Decoder.decode(79, "")))
                    .append(fractionDigits + 1)
                    .append("");
            // The display becomes the count followed by a zero padded to fractionDigits + 1, and
            // the formatted text is 0.0 rendered by decimalFormat.
            result.displayText = fractionDigits + "" + String.format(zeroPattern.toString(), 0);
            result.rawText = formatDouble(0.0);
        }
        result.zeroEntered = zeroValue;
        result.valid = true;
        // Unlike formatTyped, completeness here is measured on displayText rather than on the
        // formatted text.
        result.complete = result.displayText.length() == integerDigits + fractionDigits;
        // The cursor always goes to the end of the formatted text.
        result.displayCursor = result.rawText.length();
        return result;
    }

}
