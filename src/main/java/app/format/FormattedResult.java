/*
 * Holds one formatting outcome: display text, formatted text, status flags and cursor position.
 */
package app.format;

public class FormattedResult {
    public String displayText;
    public String rawText;
    public boolean valid;
    public boolean complete;
    public boolean zeroEntered;
    public int displayCursor;
}
