package app.layout.component;

import android.view.ViewParent;

/**
 * A container that wraps one panel view (scrolling it, or refreshing it on a pull) and hands the
 * layout properties on to it.
 */
public interface FixedHeightContainer extends PanelComponent {

    void setPanelView(PanelComponent panelView);

    PanelComponent getPanelView();

    String getDrawable();

    Integer getBackgroundColor();

    void adjustSize(int displayWidth, int displayHeight);

    void scrollToFinalPosition(int xFinalPosition);

    void setScrollState(int state);

    void scrollToPosition(int x, int y);

    ViewParent getParent();
}
