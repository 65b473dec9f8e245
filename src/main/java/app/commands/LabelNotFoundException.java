package app.commands;

/**
 * Thrown when a label is missing from its store.
 */
public class LabelNotFoundException extends RuntimeException {

    public LabelNotFoundException() {
    }

    public LabelNotFoundException(String s) {
        super(s);
    }
}
