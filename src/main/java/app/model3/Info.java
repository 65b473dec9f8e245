/*
 * Plain mutable holder for a single public name string, with no behaviour of its own.
 */
package app.model3;

public class Info {
    public String name;
}
