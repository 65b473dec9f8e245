package app.layout.component;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * A layout that holds component views (a panel, a row of a panel) and can hold back its layout
 * passes for a moment: while its layout is suspended, the layout requests of its children stop
 * here; resuming lays it out once.
 */
public class ViewGroupWrapper extends LinearLayout {

    public boolean layoutSuspended = false;

    public ViewGroupWrapper(Context context) {
        super(context);
    }

    public void suspendLayout() {
        layoutSuspended = true;
    }

    public void resumeLayout() {
        layoutSuspended = false;
        requestLayout();
    }

    @Override
    public void requestLayout() {
        if (!layoutSuspended) {
            super.requestLayout();
        }
    }
}
