/*
 * Continuation that removes its key from TokenRequestCache's pending map once the fetch it is
 * chained to finishes, so a later requestToken with the same pair starts a new fetch.
 */
package app.connection;

import android.util.Pair;

public final class PendingRequestRemover implements tasks.Continuation
{
    public final Pair key;
    public final TokenRequestCache owner;
    public PendingRequestRemover(final TokenRequestCache owner, final Pair key) {
        this.owner = owner;
        this.key = key;
    }
    
    @Override
    public final Object then(final tasks.Task task) {
        final TokenRequestCache owner = this.owner;
        final Pair key = this.key;
        // This takes the cache's monitor, the same lock requestToken's synchronized method holds;
        // the finished task is passed through unchanged.
        synchronized (owner) {
            owner.pendingRequests.remove(key);
            return task;
        }
    }
}
