package app.provider;

import app.format.FormattedResult;
import app.format.InputChange;

/**
 * Formats the text of an input while it is typed: a mask, an amount or a decimal number.
 */
public interface Formatter {

    /**
     * The kind of text a formatter takes, which chooses the keyboard of the input.
     */
    enum FormatMode {
        MIXED,
        EDITABLE,
        DECIMAL,
        FIXED,
        DEFAULT
    }

    /** The formatted text after the change. */
    FormattedResult format(InputChange change);

    /** The part of the format (prefix, suffix, separator ...) stored under the key. */
    String lookup(String key);

    FormatMode getMode();

    /** The most characters the input takes, or -1 for no limit (also the cursor position of the default text). */
    int getMaxLength();

    /** The text shown while the input is empty, or null. */
    String getDefault();

    /** Sets the named parts of the format. */
    void setSubstitutions(String substitutions);

    /** Whether the user may move the cursor inside the formatted text. */
    boolean isEnabled();
}
