package app.ui.action;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import app.layout.component.ImageComponent;
import app.ui.component.BaseComponent;

/** The view of a link item: its image, tinted with the icon color when one is given. */
public class ActionItemView extends ImageComponent {

    public ActionItemView(BaseComponent owner) {
        super(owner);
        setOnclickAvailable(true);
    }

    public void setSource(String source) {
        setComponentBackgroundDrawable(source);
    }

    public void setIconColor(int color) {
        imagePaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        invalidate();
    }
}
