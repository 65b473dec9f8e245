/*
 * Adapter: b.u.a.e_2.h is the obfuscated SwipeRefreshLayout.OnRefreshListener of
 * androidx.swiperefreshlayout (artifact androidx.swiperefreshlayout:swiperefreshlayout).
 */
package b.u.a;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class e_2 {
    private e_2() {
    }

    public interface h extends SwipeRefreshLayout.OnRefreshListener {
    }
}
