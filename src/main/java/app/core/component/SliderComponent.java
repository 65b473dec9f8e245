package app.core.component;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.layout.component.CellLayoutBase;
import app.layout.component.DualSwipeView;
import app.layout.component.MovableFrameLayout;
import app.layout.component.SingleSwipeView;
import app.ui.component.BaseComponent;
import app.ui.component.CompositeComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentContainer;

/**
 * The sliding row: a front panel that the user slides sideways to uncover the panels behind it.
 * With two child panels the front one is first and one panel lies behind on the right; with
 * three, the front panel is the middle one and the others lie behind on the left and right. How
 * far the front slides is the width (percentage) of the panel it uncovers.
 */
public class SliderComponent extends CompositeComponent {

    public MovableFrameLayout slider;
    public List<BaseComponent> children = new ArrayList<BaseComponent>();

    public SliderComponent(ConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void init(InterfaceView scope) {
        super.init(scope);
        children.clear();
        List<ConfigurationVisualComponent> childConfigs = component instanceof ConfigurationVisualComponentContainer
                ? ((ConfigurationVisualComponentContainer) component).getComponentsList()
                : new ArrayList<ConfigurationVisualComponent>();
        slider = childConfigs.size() >= 3 ? new DualSwipeView(activity, scope) : new SingleSwipeView(activity, scope);
        slider.setTag(cacheId);
        for (ConfigurationVisualComponent child : childConfigs) {
            BaseComponent childComponent = activity.viewController.createComponent(scope, child, context, this);
            if (childComponent != null && childComponent.getView() != null) {
                children.add(childComponent);
                slider.addView(childComponent.getView());
            }
        }
        if (slider instanceof DualSwipeView && children.size() >= 3) {
            slider.endPercent = slidePercent(children.get(0).getView());
            slider.startPercent = slidePercent(children.get(2).getView());
        } else if (children.size() >= 2) {
            slider.startPercent = slidePercent(children.get(1).getView());
        }
        applyDimensions();
        applyMargins();
        applyPadding();
        applyAttributeVisibility();
    }

    /** The width percentage of an uncovered panel, or the whole width when it has none. */
    public static int slidePercent(View panel) {
        if (panel instanceof CellLayoutBase && ((CellLayoutBase) panel).getWidthPercentage() != -1) {
            return (int) ((CellLayoutBase) panel).getWidthPercentage();
        }
        return 100;
    }

    @Override
    public boolean isEnabledFor(String state) {
        applyStateFlags(state);
        if (isPressedOrHovered()) {
            slider.resetMovement();
            for (BaseComponent child : children) {
                child.isEnabledFor(state);
            }
        } else if (isHidden()) {
            updateVisibility();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public View getView() {
        return slider;
    }

    @Override
    public int getChildCount() {
        return children.size();
    }

    @Override
    public BaseComponent getChild(int n) {
        return children.get(n);
    }
}
