package app.handlers;

/**
 * Receives the text a plugin's text entry reports.
 */
public interface Handler2 {
    void handle(String text);
}
