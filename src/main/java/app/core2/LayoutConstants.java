package app.core2;

import android.view.ViewGroup;

public final class LayoutConstants {
    /** Size of an area that fills its parent. */
    public static final int FILL = ViewGroup.LayoutParams.MATCH_PARENT;

    private LayoutConstants() {
    }
}
