package app.commands;

/**
 * Numbered text slots.
 */
public interface KeyValueStore {

    String get(int no);

    void set(int no, String value);
}
