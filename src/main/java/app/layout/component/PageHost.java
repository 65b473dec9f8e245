package app.layout.component;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container that holds a shown page; it tells when an animation of the page has ended.
 */
public class PageHost extends FrameLayout {

    public PageHost(Context context) {
        super(context);
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
    }
}
