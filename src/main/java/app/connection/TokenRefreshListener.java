/*
 * Listener that, on each event, checks the wrapped callback while holding its monitor. When that
 * check returns true, it calls FirebaseInstanceId.k on the callback's enclosing instance.
 */
package app.connection;

import com.google.firebase.iid.FirebaseInstanceId;

public final class TokenRefreshListener implements a.e.c.o.b_2
{
    public final FirebaseInstanceId.a_2 callback;
    public TokenRefreshListener(FirebaseInstanceId.a_2 callback) {
        this.callback = callback;
    }
    @Override
    public final void a(a.e.c.o.a_2 event) {
        FirebaseInstanceId.a_2 listener = this.callback;
        synchronized (listener) {
            if (listener.a()) {
                FirebaseInstanceId.k(listener.this$0);
            }
            return;
        }
    }
}
