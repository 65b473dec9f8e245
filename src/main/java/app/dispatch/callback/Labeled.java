package app.dispatch.callback;

/**
 * A plugin handler registered under an id, with the label it shows.
 */
public interface Labeled {
    String getLabel();
}
