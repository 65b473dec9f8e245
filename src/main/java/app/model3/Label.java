/*
 * Plain mutable holder for a single public text string, with no behaviour of its own.
 */
package app.model3;

public class Label {
    public String text;
}
