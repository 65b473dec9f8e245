/*
 * Continuation whose then() returns null without reading the incoming task, discarding its result.
 */
package app.connection;

public final class IgnoreResultContinuation implements tasks.Continuation
{
    public IgnoreResultContinuation() {
    }
    
    @Override
    public final Object then(final tasks.Task task) {
        return null;
    }
}
