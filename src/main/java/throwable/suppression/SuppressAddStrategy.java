/*
 * Delegates straight to Throwable.addSuppressed, which stores the suppressed exception on the
 * throwable itself.
 */
package throwable.suppression;

public final class SuppressAddStrategy extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
