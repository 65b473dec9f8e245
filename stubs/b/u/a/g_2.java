/*
 * Adapter: b.u.a.g_2 is the obfuscated SwipeRefreshLayout of androidx.swiperefreshlayout
 * (artifact androidx.swiperefreshlayout:swiperefreshlayout). It is the library class itself.
 */
package b.u.a;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class g_2 extends SwipeRefreshLayout {
    public g_2(Context context) {
        super(context);
    }
}
