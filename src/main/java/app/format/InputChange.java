/*
 * Describes one field edit: new text, old text, cursor position, and whether it replaces text,
 * which chooses DecimalTextFormatter's formatting path.
 */
package app.format;

public class InputChange {
    public String newText;
    public String oldText;
    public int cursorPosition;
    public boolean replacing;

    public InputChange(String newText, String oldText, int cursorPosition, boolean replacing) {
        this.newText = newText;
        this.oldText = oldText;
        this.cursorPosition = cursorPosition;
        this.replacing = replacing;
    }
}
