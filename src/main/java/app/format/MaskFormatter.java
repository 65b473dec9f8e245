/*
 * Applies an input mask to text edits and decides where the cursor should land afterwards.
 * setSubstitutions stores name/value settings and calls buildMask, which reads those settings
 * through lookup and turns the configured pattern into a list of slots: each slot is either an
 * editable slot with a regex key or a fixed literal. format then takes each InputChange and may
 * change its case. It rebuilds the masked raw text with formatText, keeps the accepted characters
 * through extractByDirection, and places the cursor using the previous result held in lastResult.
 * setSubstitutions must run before format, because slots, patterns and the mode flags exist only
 * after buildMask.
 */
package app.format;

import app.expression.ExpressionParser;
import app.provider.Formatter;
import app.provider.Formatter.FormatMode;
import lib.crypt.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MaskFormatter implements Formatter {



    /**
     * Set at the end of buildMask: MIXED when both slot flags are set or neither is, otherwise
     * EDITABLE or FIXED.
     */
    public FormatMode mode;
    /**
     * Lower-cased names mapped to trimmed values, filled by setSubstitutions and read only through
     * lookup.
     */
    public Map<String, String> substitutions;
    /**
     * One entry per pattern character, except escape markers; rebuilt by each buildMask call.
     */
    public List<Slot> slots;
    /**
     * Maps an editable slot's patternKey to regex source, which is compiled again on every
     * character test.
     */
    public Map<String, String> patterns;
    /**
     * After buildMask this holds the pattern with escape markers removed, or an empty string when
     * no pattern was configured.
     */
    public String pattern;
    public String caseMode;
    /**
     * Filler for unfilled editable slots; buildMask replaces a null or empty value with a single
     * space.
     */
    public String placeholder;
    /**
     * Number of editable slots; it is the completeness target in format and the cap on characters
     * kept by extractBackward.
     */
    public int slotCount;
    public boolean hasEditableSlot;
    public boolean hasFixedChar;
    /**
     * Result of the previous format call; buildMask resets it to null so cursor history never
     * crosses a mask change.
     */
    public FormattedResult lastResult;
    /**
     * When true, completeness is measured on raw text against all slots, and the returned display
     * text is the raw masked text.
     */
    public boolean reversed;
   /**
    * When true, unfilled editable slots become spaces and forward formatting stops once the input
    * is used up.
    */
   public boolean fillWithSpace;
    public String direction;

    @Override
    public FormattedResult format(InputChange inputChange) {
        // Case conversion runs first on both old and new text, so every later pattern test and
        // length comparison sees converted text.
        int upperSeed = Strings.Decoder.seed();
        if (Strings.Decoder.decodeShift(upperSeed * 2 % upperSeed == 0 ? "" : Strings.Decoder.decodeRange("", 7, 70), 1).equalsIgnoreCase(caseMode)) {
            inputChange.newText = inputChange.newText.toUpperCase();
            inputChange.oldText = inputChange.oldText.toUpperCase();
        } else {
            int lowerSeed = Strings.Decoder.seed();
            if (Strings.Decoder.decodeShift(lowerSeed * 2 % lowerSeed == 0 ? "" : Strings.Decoder.decodePair("", 100, 85), 4).equalsIgnoreCase(caseMode)) {
                inputChange.newText = inputChange.newText.toLowerCase();
                inputChange.oldText = inputChange.oldText.toLowerCase();
            }
        }

        FormattedResult result = new FormattedResult();
        boolean stripped = false;

        // A replace edit reuses lastResult only when it exists, was complete and the old text is
        // longer than its raw text; otherwise the old text is re-extracted and re-masked, and
        // stripped turns on the cursor correction below.
        if (inputChange.replacing) {
            if (lastResult == null || !lastResult.complete || inputChange.oldText.length() <= lastResult.rawText.length()) {
                result.displayText = extractByDirection(inputChange.oldText);
                result.rawText = formatText(result.displayText);
                stripped = true;
            } else {
                result = lastResult;
            }
        } else if (!inputChange.newText.isEmpty()) {
            // Normal input mode
            result.rawText = formatText(inputChange.newText);
            // Display text is extracted from the masked text, so only characters that passed their
            // slot patterns remain.
            result.displayText = extractByDirection(result.rawText);
        } else {
            // Clearing input
            result.rawText = formatText(inputChange.newText);
            // Even when cleared, raw text is still built from empty input, so it can carry the
            // placeholder layout of the mask.
            result.displayText = "";
        }

        // Reversed masks compare raw length with every slot; forward masks compare accepted
        // characters with editable slots only, e.g. 4 accepted of slotCount 4 is complete.
        if(reversed){
            result.zeroEntered = result.rawText == null || "".equals(result.rawText);
            result.complete = result.rawText.length() == slots.size();
        }else{
            result.zeroEntered = result.displayText == null || "".equals(result.displayText);
            result.complete = result.displayText.length() == slotCount;
        }

        // Validity is the same as completeness; no other check is applied.
        result.valid = result.complete;

        // -1 marks an unplaced cursor and sends control to the fallback after this block.
        int targetIndex = -1;
        int rawCursor = inputChange.cursorPosition;

        // Cursor correction runs only after a stripped replace with history. Example: old text 12
        // long, new raw 10 long gives a shift of 2, so cursor 8 becomes 6.
        if (stripped && lastResult != null) {
            // Adjust raw cursor by width difference
            int oldCursorShift;
            if (fillWithSpace) {
                int shiftSeed = Strings.Decoder.seed();
                if (Strings.Decoder.decodeShift(shiftSeed * 4 % shiftSeed != 0 ? Strings.Decoder.decodeKey("", 99) : "", 5).equalsIgnoreCase(direction)) {
                    oldCursorShift = result.rawText.length() - lastResult.rawText.length();
                } else {
                    oldCursorShift = inputChange.oldText.length() - result.rawText.length();
                }
            } else {
                oldCursorShift = inputChange.oldText.length() - result.rawText.length();
            }
            // Negative shifts are clamped to zero here, so this step alone never moves the cursor
            // right.
            if (oldCursorShift <= 0) oldCursorShift = 0;
            if (fillWithSpace) {
                int adjustSeed = Strings.Decoder.seed();
                if (Strings.Decoder.decodeShift(adjustSeed * 4 % adjustSeed != 0 ? Strings.Decoder.decodePair("", 8, 86) : "", 5).equalsIgnoreCase(direction)) {
                    // When raw text grew past the old text, the shift is reduced by that growth;
                    // this can turn it negative and move the cursor right.
                    oldCursorShift -= result.rawText.length() - inputChange.oldText.length();
                }
            }

            rawCursor -= oldCursorShift;
            // Clamped so the counting loop below starts from a non-negative bound.
            if (rawCursor < 0) rawCursor = 0;

            // Count the accepted characters in front of the cursor in the old text
            int extraCountUntilCursor = 0;
            // rawCursor indexes both slots and oldText, so it must not exceed either length; with
            // no previous input the count stays zero.
            if (!lastResult.zeroEntered) {
                for (int i = 0; i < rawCursor; i++) {
                    Slot slot = slots.get(i);
                    if (slot.editable) {
                        Pattern patternTest = Pattern.compile(patterns.get(slot.patternKey));
                        String ch = String.valueOf(inputChange.oldText.charAt(i));
                        if (patternTest.matcher(ch).find()) {
                            extraCountUntilCursor++;
                        }
                    }
                }
            }

            // Place the cursor right after the matching accepted character in the new text
            if (result.displayText.length() > lastResult.displayText.length()) {
                // Example: display grew from 3 to 4 characters with 2 accepted characters before
                // the cursor, so remainingToMatch is 3 and the cursor lands just after the third
                // accepted character of the new raw text.
                int extraAdded = result.displayText.length() - lastResult.displayText.length();
                int remainingToMatch = extraAdded + extraCountUntilCursor;

                for (int i = 0; i < slots.size(); i++) {
                    Slot slot = slots.get(i);
                    if (slot.editable) {
                        Pattern patternTest = Pattern.compile(patterns.get(slot.patternKey));
                        String ch = String.valueOf(result.rawText.charAt(i));
                        if (patternTest.matcher(ch).find()) {
                            remainingToMatch--;
                            if (remainingToMatch == 0) {
                                targetIndex = i + 1;
                                // Keeps the cursor within the mask length.
                                if (targetIndex > slots.size()) targetIndex = slots.size();
                                break;
                            }
                        }
                    }
                }
            } else if (result.displayText.length() < lastResult.displayText.length() && extraCountUntilCursor > 0) {
                // On deletion the cursor goes just after the accepted character that has the same
                // count it had before. Example: with 2 accepted characters before the cursor, it
                // lands after the second accepted character in the new raw text.
                int matchIndex = extraCountUntilCursor;

                for (int i = 0; i < slots.size(); i++) {
                    Slot slot = slots.get(i);
                    if (slot.editable) {
                        Pattern patternTest = Pattern.compile(patterns.get(slot.patternKey));
                        String ch = String.valueOf(result.rawText.charAt(i));
                        if (patternTest.matcher(ch).find()) {
                            if (extraCountUntilCursor > 0) {
                                matchIndex--;
                                if (matchIndex == 0) {
                                    targetIndex = i + 1;
                                    if (targetIndex > slots.size()) targetIndex = slots.size();
                                    break;
                                }
                            } else {
                                if (matchIndex == 0) {
                                    targetIndex = i;
                                    if (targetIndex > slots.size()) targetIndex = slots.size();
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // With equal display lengths the cursor stays where the edit left it.
                targetIndex = inputChange.cursorPosition;
            }
        }

        // Fallback when no target was found or it passes the raw text end: the cursor moves left
        // by how much the old text exceeded the previous raw text, e.g. old 11, previous raw 10,
        // cursor 7 gives 6.
        if (targetIndex == -1 || targetIndex > result.rawText.length()) {
            if (lastResult != null) {
                int shift = inputChange.oldText.length() - lastResult.rawText.length();
                targetIndex = inputChange.cursorPosition - shift;
            } else {
                targetIndex = inputChange.cursorPosition;
            }
        }

        result.displayCursor = targetIndex;
        if (reversed) {
            // Reversed masks show the full raw masked text instead of the extracted characters.
            result.displayText = result.rawText;
        }

        // Stored so the next call can compare lengths and decide whether to reuse this result.
        lastResult = result;
        return result;
    }

    /**
     * Walks slots and input together: literal slots are skipped without consuming input, and each
     * editable slot consumes input until one character matches its regex. Unmatched characters are
     * dropped. Example: slots editable, literal, editable with two matching inputs give those two
     * characters. The first slot is read before any check, so slots must not be empty.
     */
    public final String unmask(String text) {
        StringBuffer unmasked = new StringBuffer();
        boolean more = true;
        int maskIndex = 0;
        int inputIndex = 0;

        while (more) {
            Slot slot = slots.get(maskIndex);

            if (slot.editable) {
                if (inputIndex < text.length()) {
                    String ch = String.valueOf(text.charAt(inputIndex));
                    Pattern patternTest = Pattern.compile(patterns.get(slot.patternKey));

                    if (patternTest.matcher(ch).find()) {
                        unmasked.append(ch);
                        maskIndex++;
                    }
                    inputIndex++;
                }
            } else {
                maskIndex++;
            }

            // Stops when either the input or the mask runs out, so input beyond the last editable
            // slot is ignored.
            more = inputIndex < text.length() && maskIndex < slots.size();
        }

        return unmasked.toString();
    }

    /**
     * Builds the masked text. Null input is treated as empty, and an empty mask yields an empty
     * string.
     */
    public final String formatText(String text) {
        if (text == null) text = "";
        StringBuffer formattedText = new StringBuffer();

        if (!text.isEmpty() && !slots.isEmpty()) {
            int directionSeed = Strings.Decoder.seed();
            // For the direction matched here, accepted characters are right-aligned: they are
            // placed from the last slot backwards. Example: 5 editable slots and 3 accepted
            // characters leave the 2 leftmost editable slots filled.
            if (Strings.Decoder.decodeShift(directionSeed * 2 % directionSeed == 0 ? "" : Strings.Decoder.decodeShift("", 94), 3).equalsIgnoreCase(direction)) {
                String stripped = unmask(text);
                String reversedStr = new StringBuffer(stripped).reverse().toString();
                int dataIndex = 0;

                for (int maskIndex = slots.size() - 1; maskIndex >= 0; maskIndex--) {
                    Slot slot = slots.get(maskIndex);

                    if (slot.editable) {
                        if (dataIndex < reversedStr.length()) {
                            // insert(0, ...) while walking backwards keeps the left-to-right order
                            // of the reversed data.
                            formattedText.insert(0, reversedStr.charAt(dataIndex));
                            dataIndex++;
                        } else {
                            if (fillWithSpace) {
                                formattedText.insert(0, " ");
                            } else {
                                if (placeholder != null && !placeholder.isEmpty()) {
                                    formattedText.insert(0, placeholder);
                                } else {
                                    formattedText.insert(0, " ");
                                }
                            }
                        }
                    } else {
                        // With fillWithSpace, literals to the left of all data become spaces, so
                        // an empty leading part shows no separators.
                        if (fillWithSpace && dataIndex >= reversedStr.length()) {
                            formattedText.insert(0, " ");
                        } else {
                            formattedText.insert(0, slot.literal);
                        }
                    }
                }

            } else {
                // Left-aligned layout: matching characters fill editable slots in order, a
                // non-matching character is skipped without advancing the mask, and literals are
                // copied as they come.
                int maskIndex = 0;
                int inputIndex = 0;
                boolean more = true;

                while (more) {
                    Slot slot = slots.get(maskIndex);

                    if (slot.editable) {
                        if (inputIndex < text.length()) {
                            String ch = String.valueOf(text.charAt(inputIndex));
                            Pattern patternTest = Pattern.compile(patterns.get(slot.patternKey));

                            if (patternTest.matcher(ch).find()) {
                                formattedText.append(ch);
                                maskIndex++;
                            }
                            inputIndex++;
                        } else {
                            if (fillWithSpace) {
                                formattedText.append(" ");
                            } else {
                                // Once input is used up, remaining editable slots get the
                                // placeholder, which buildMask guarantees is non-empty.
                                formattedText.append(placeholder);
                            }
                            maskIndex++;
                        }
                    } else {
                        formattedText.append(slot.literal);
                        maskIndex++;
                    }

                    // Without fillWithSpace the loop runs to the mask end, padding with the
                    // placeholder; with it the loop stops at the end of the input, so trailing
                    // slots are left out.
                    more = maskIndex < slots.size() && (!fillWithSpace || inputIndex < text.length());
                }
            }
        } else if (text.isEmpty() && !slots.isEmpty()) {
            // Empty input with fillWithSpace and this direction gives an empty string instead of a
            // blank layout.
            if(fillWithSpace){
                int directionSeed = Strings.Decoder.seed();
                if (Strings.Decoder.decodeShift(directionSeed * 4 % directionSeed == 0 ? "" : Strings.Decoder.decodeRotate(111, ""), 1).equalsIgnoreCase(direction)) {
                    return formattedText.toString();
                }
            }
            // Otherwise there is one entry per slot: literals are kept only when a real
            // placeholder is in use, and everything else becomes a space.
            for (Slot slot : slots) {
                if (slot.editable) {
                    if (fillWithSpace || (placeholder == null || placeholder.isEmpty())) {
                        formattedText.append(" ");
                    } else {
                        formattedText.append(placeholder);
                    }
                } else {
                    if (!fillWithSpace && placeholder != null && !placeholder.isEmpty()) {
                        formattedText.append(slot.literal);
                    } else {
                        formattedText.append(" ");
                    }
                }
            }
        }

        return formattedText.toString();
    }

    /**
     * Returns the accepted characters read left to right, matched against editable slots in order;
     * literal slots advance the mask without consuming input, and non-matching characters are
     * dropped.
     */
    public final String extractForward(String text) {
        if (text == null) text = "";

        StringBuffer digitsOnly = new StringBuffer();

        if (!text.isEmpty() && !slots.isEmpty()) {
            boolean more = true;
            int maskIndex = 0;
            int inputIndex = 0;

            while (more) {
                Slot slot = slots.get(maskIndex);

                if (slot.editable) {
                    if (inputIndex < text.length()) {
                        String ch = String.valueOf(text.charAt(inputIndex));
                        Pattern patternTest = Pattern.compile(patterns.get(slot.patternKey));

                        if (patternTest.matcher(ch).find()) {
                            digitsOnly.append(ch);
                            maskIndex++;
                        }
                    }
                    inputIndex++;
                } else {
                    maskIndex++;
                }

                // Ends when either the mask or the input is exhausted.
                more = maskIndex < slots.size() && inputIndex < text.length();
            }
        }

        return digitsOnly.toString();
    }

    /**
     * Mirror of extractForward that reads from the right end of both mask and input, so the
     * accepted characters stay aligned with the trailing slots.
     */
    public final String extractBackward(String text) {
        if (text == null) text = "";

        StringBuffer digitsOnly = new StringBuffer();

        if (!text.isEmpty() && !slots.isEmpty()) {
            int maskIndex = slots.size() - 1;
            int inputIndex = text.length() - 1;

            boolean more = true;

            while (more) {
                Slot slot = slots.get(maskIndex);

                // Literal slots, and any position past the start of the input, only move the mask
                // index left.
                if (inputIndex >= 0 && slot.editable) {
                    String ch = String.valueOf(text.charAt(inputIndex));
                    Pattern patternTest = Pattern.compile(patterns.get(slot.patternKey));

                    if (patternTest.matcher(ch).find()) {
                        digitsOnly.insert(0, ch); // Collect right to left
                        maskIndex--;
                    }
                    inputIndex--;
                } else {
                    maskIndex--;
                }

                // Also stops once slotCount characters are collected, so with 4 editable slots at
                // most 4 accepted characters are returned.
                more = maskIndex >= 0 && inputIndex >= 0 && inputIndex < text.length() && digitsOnly.length() < slotCount;
            }
        }

        return digitsOnly.toString();
    }

    /**
     * Rebuilds all mask state from the substitutions. It reads pattern, case mode, placeholder and
     * direction as text, and evaluates reversed and fillWithSpace with ExpressionParser. It then
     * picks the regex set by case mode and parses the pattern into slots.
     */
    public void buildMask() {
        int maskSeed = Strings.Decoder.nonce();
        // lookup yields null for a missing key, and an empty string when no substitutions were
        // ever set; later steps handle both.
        this.pattern = lookup(Strings.Decoder.decodeKey(maskSeed * 4 % maskSeed != 0 ? Strings.Decoder.decodeStep(24, 11, "") : "", 4));
        int caseSeed = Strings.Decoder.nonce();
        this.caseMode = lookup(Strings.Decoder.decodeKey(caseSeed * 2 % caseSeed == 0 ? "" : Strings.Decoder.decodeStride(57, 31, ""), 2));
        int placeholderSeed = Strings.Decoder.nonce();
        this.placeholder = lookup(Strings.Decoder.decodeKey(placeholderSeed * 4 % placeholderSeed == 0 ? "" : Strings.Decoder.decodeRotate(86, ""), 2));
        this.placeholder = (this.placeholder == null || this.placeholder.isEmpty()) ? " " : this.placeholder;
        int directionSeed = Strings.Decoder.nonce();
        this.direction = lookup(Strings.Decoder.decodeKey(directionSeed * 3 % directionSeed != 0 ? Strings.Decoder.decodePair("", 100, 12) : "", 4));
        int reverseSeed = Strings.Decoder.nonce();
        this.reversed = (ExpressionParser.evaluate(lookup(Strings.Decoder.decodeKey(reverseSeed * 4 % reverseSeed == 0 ? "" : Strings.Decoder.decodeSpan("", 73, 54), 1))));
        int spaceSeed = Strings.Decoder.nonce();
        this.fillWithSpace = (ExpressionParser.evaluate(lookup(Strings.Decoder.decodeKey(spaceSeed * 3 % spaceSeed == 0 ? "" : Strings.Decoder.decodePair("", 62, 125), 4))));

        // The regex map is replaced on each build, and its contents depend on which case mode
        // matched.
        this.patterns = new HashMap<String, String>();
        int numberSeed = Strings.Decoder.nonce();
        this.patterns.put("", Strings.Decoder.decodeKey(numberSeed * 5 % numberSeed != 0 ? Strings.Decoder.decodeStep(89, 114, "") : "", 2));
        int characterSeed = Strings.Decoder.nonce();
        this.patterns.put("", Strings.Decoder.decodeKey(characterSeed * 2 % characterSeed != 0 ? Strings.Decoder.decodeKey("", 16) : "", 4));
        int upperSeed = Strings.Decoder.nonce();
        if (Strings.Decoder.decodeKey(upperSeed * 2 % upperSeed == 0 ? "" : Strings.Decoder.decodeOffset(32, 39, ""), 2).equalsIgnoreCase(this.caseMode)) {
            int upperCharacterSeed = Strings.Decoder.nonce();
            this.patterns.put("", Strings.Decoder.decodeKey(upperCharacterSeed * 4 % upperCharacterSeed == 0 ? "" : Strings.Decoder.decodeKey("", 15), 5));
            int upperAlphaSeed = Strings.Decoder.nonce();
            this.patterns.put("", Strings.Decoder.decodeKey(upperAlphaSeed * 4 % upperAlphaSeed != 0 ? Strings.Decoder.decodeFlip(47, "") : "", 5));
        } else {
            int lowerSeed = Strings.Decoder.nonce();
            if (Strings.Decoder.decodeKey(lowerSeed * 3 % lowerSeed != 0 ? Strings.Decoder.decodeKey("", 60) : "", 3).equalsIgnoreCase(this.caseMode)) {
                int lowerAlphaNumericSeed = Strings.Decoder.nonce();
                this.patterns.put("", Strings.Decoder.decodeKey(lowerAlphaNumericSeed * 2 % lowerAlphaNumericSeed == 0 ? "" : Strings.Decoder.decodeStep(88, 44, ""), 2));
                int lowerAlphaSeed = Strings.Decoder.nonce();
                this.patterns.put("", Strings.Decoder.decodeKey(lowerAlphaSeed * 2 % lowerAlphaSeed == 0 ? "" : Strings.Decoder.decodeRotate(41, ""), 4));
            } else {
                int alphaSeed = Strings.Decoder.nonce();
                this.patterns.put("", Strings.Decoder.decodeKey(alphaSeed * 5 % alphaSeed != 0 ? Strings.Decoder.decodeSpan("", 9, 75) : "", 2));
                int alphaNumericSeed = Strings.Decoder.nonce();
                this.patterns.put("", Strings.Decoder.decodeKey(alphaNumericSeed * 2 % alphaNumericSeed != 0 ? Strings.Decoder.decodeRange("", 19, 93) : "", 2));
            }
        }

        this.slotCount = 0;
        // slotCount and slots restart from empty, so a rebuild never mixes old and new slots.
        this.slots = new ArrayList<Slot>();

        if (this.pattern != null && !this.pattern.isEmpty()) {
            StringBuffer buffer = new StringBuffer();
            boolean escaped = false;

            for (int i = 0; i < this.pattern.length(); i++) {
                String ch = String.valueOf(this.pattern.charAt(i));
                Slot slot = new Slot();

                if (!escaped) {
                    // An escape marker adds no slot; it only makes the next character a literal.
                    if (ch.equals("")) {
                        escaped = true;
                    } else {
                        // Three marker characters create editable slots keyed by the character
                        // itself. Each one sets hasEditableSlot, hasFixedChar or both, and counts
                        // toward slotCount; any other character becomes a literal slot.
                        if (ch.equals("")) {
                            slot.literal = ch;
                            slot.editable = true;
                            slot.patternKey = ch;
                            this.hasEditableSlot = true;
                            this.slotCount++;
                        } else if (ch.equals("")) {
                            slot.literal = ch;
                            slot.editable = true;
                            slot.patternKey = ch;
                            this.hasFixedChar = true;
                            this.slotCount++;
                        } else if (!ch.equals("")) {
                            slot.literal = ch;
                            slot.editable = false;
                            slot.patternKey = "";
                        } else {
                            slot.literal = ch;
                            slot.editable = true;
                            slot.patternKey = ch;
                            this.hasEditableSlot = true;
                            this.hasFixedChar = true;
                            this.slotCount++;
                        }

                        this.slots.add(slot);
                        buffer.append(ch);
                    }
                } else {
                    // An escaped character never becomes editable, but depending on its value it
                    // can still set hasFixedChar or hasEditableSlot, which changes the mode.
                    if (ch.equals("")) {
                        this.hasFixedChar = true;
                    } else {
                        int anchorSeed = Strings.Decoder.nonce();
                        Pattern match = Pattern.compile(Strings.Decoder.decodeKey(anchorSeed * 3 % anchorSeed != 0 ? Strings.Decoder.decodeShift("", 125) : "", 5));
                        if (match.matcher(ch).find()) {
                            this.hasEditableSlot = true;
                        }
                    }

                    slot.literal = ch;
                    slot.editable = (false);
                    slot.patternKey = ("");
                    this.slots.add(slot);
                    buffer.append(ch);
                    escaped = false;
                }
            }
            // The stored pattern drops escape markers, so its length equals the number of slots.
            this.pattern = buffer.toString();
        } else if(this.pattern == null){
            this.pattern = "";
        }
        // The mode follows from the two flags: both set or neither set gives MIXED.
        if ((this.hasEditableSlot && this.hasFixedChar) || (!this.hasEditableSlot && !this.hasFixedChar)) {
            this.mode = FormatMode.MIXED;
        } else if (this.hasEditableSlot) {
            this.mode = FormatMode.EDITABLE;
        } else if (this.hasFixedChar) {
            this.mode = FormatMode.FIXED;
        }

        // Cleared so the next format call does not reuse cursor history from the old mask.
        this.lastResult = null;
    }

    /**
     * Keys are stored lower-cased by setSubstitutions, so a key in any other case misses and
     * yields null.
     */
    @Override
    public String lookup(String key){
        return this.substitutions!=null?
                this.substitutions.get(key)
                :"";
    }


    @Override
    public FormatMode getMode() {
        return this.mode;
    }

    @Override
    public int getMaxLength() {
        // -1 is returned regardless of the mask.
        return -1;
    }
    @Override
    public String getDefault() {
        // null is returned regardless of the mask.
        return null;
    }

    @Override
    public void setSubstitutions(String substitutions) {
        this.substitutions = new HashMap<>();
        if(substitutions != null && !substitutions.isEmpty()){
            String[] split = substitutions.trim().split("");
            for(String s : split){
                String[] parts = s.split("");
                String name = parts.length>0?parts[0].replaceAll(" ", ""):"";
                String value = "";
                if(parts.length>1){
                    value = parts[1].trim();
                }
                this.substitutions.put(name.toLowerCase(), value);
            }
        }
        buildMask();
    }

    @Override
    public boolean isEnabled() {
        // Always enabled, whatever the configuration.
        return true;
    }

    /**
     * Chooses the backward extraction for one direction name produced by Strings.Decoder, and the
     * forward extraction for every other value, including null.
     */
    public final String extractByDirection(String text) {
        int directionSeed = Strings.Decoder.token();
        if (Strings.Decoder.decodeOffset(4, 70, directionSeed * 2 % directionSeed == 0 ? "" : Strings.Decoder.decodeShift("", 20)).equalsIgnoreCase(direction)) {
            return extractBackward(text);
        }
        return extractForward(text);
    }

    /**
     * One mask position: literal holds its pattern character, and patternKey selects its regex in
     * patterns. Every caller checks editable before the key is used, so literal slots are never
     * matched.
     */
    public class Slot{
        public String literal;
        public boolean editable;
        public String patternKey;
    }
}
