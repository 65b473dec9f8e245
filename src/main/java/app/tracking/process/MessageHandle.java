package app.tracking.process;

/**
 * Turns a tracking message (a map of its fields) into the text that is sent; the process tracker
 * sends its events only while one is registered in the service locator.
 */
public interface MessageHandle {

    String format(Object object);
}
