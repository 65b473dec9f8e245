package app.connection;

import android.util.Pair;

public final class PendingRequestRemover implements a.e.a.b.m.a_2
{
    public final Pair key;
    public final TokenRequestCache owner;
    public PendingRequestRemover(final TokenRequestCache owner, final Pair key) {
        this.owner = owner;
        this.key = key;
    }
    
    @Override
    public final Object then(final a.e.a.b.m.h task) {
        final TokenRequestCache owner = this.owner;
        final Pair key = this.key;
        synchronized (owner) {
            owner.pendingRequests.remove(key);
            return task;
        }
    }
}
