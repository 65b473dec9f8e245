package app.clock;

/**
 * Contract for an object that can return the current time.
 */
public interface Clock2 {

    /**
     * Returns the current time, in milliseconds.
     */
    public long currentMillis();
}
