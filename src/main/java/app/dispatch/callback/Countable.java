package app.dispatch.callback;

/**
 * A plugin command, found by the pair of numbers a process call names.
 */
public interface Countable {
    int getStart();

    int getEnd();
}
