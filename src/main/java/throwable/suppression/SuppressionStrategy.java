/*
 * Common type for the different ways a suppressed exception is attached to a throwable.
 */
package throwable.suppression;

public abstract class SuppressionStrategy {
    public abstract void addSuppressed(Throwable throwable, Throwable suppressed);
}
