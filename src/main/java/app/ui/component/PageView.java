/*
 * A slide panel wraps its configured child components in one panel component, held in a frame that
 * starts hidden. show slides the frame in from one width to its left over 250 ms, and hide slides
 * it back out and makes it gone. shown guards both, so repeated calls do nothing, and toggleState
 * mirrors it. State changes go on to the content, which is the only child reported.
 */
package app.ui.component;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.HashMap;

import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.layout.component.FrameContainer;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentContainer;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;

/**
 * The slide panel component: a panel placed over the page area, hidden at first, that slides in
 * when shown and out when hidden. While shown it takes the touches on it, so the page beneath
 * does not get them.
 */
public class PageView extends CompositeComponent {

    /**
     * Set by init to the activity's root area.
     */
    public ItemContainer host;
    public FrameContainer frame;
    public BaseComponent content;
    /**
     * Passed to the resize listener on show, together with a flag that is true only when the width
     * is not MATCH_PARENT.
     */
    public int layoutWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    public int layoutHeight = ViewGroup.LayoutParams.MATCH_PARENT;
    public boolean shown = false;
    /** 1 while shown, 0 while hidden; a toggle action reads and flips it. */
    public int toggleState = 0;

    public PageView(ConfigurationActivity activity) {
        this.activity = activity;
        this.frame = new FrameContainer(activity);
        this.frame.setVisibility(View.GONE);
        this.frame.setOnTouchListener(new ConsumeTouchListener(this));
        this.frame.setOnClickListener(new ItemClickListener(this));
    }

    @Override
    public void init(InterfaceView scope) {
        super.init(scope);
        host = activity.viewController.rootArea;
        // Cleared so that a repeated init replaces the content instead of adding a second copy.
        frame.removeAllViews();
        if (component instanceof ConfigurationVisualComponentContainer) {
            // The container's attributes are copied into a new map; with its component list they
            // make a panel configuration, and the view controller builds the content from it with
            // this component as parent.
            HashMap<String, String> attributes = new HashMap<String, String>();
            for (String key : component.getAttributesKeys()) {
                attributes.put(key, component.getAttribute(key));
            }
            ConfigurationVisualComponentVTPanel panel = ConfigurationVisualComponentVTPanel.buildComponent(
                    ((ConfigurationVisualComponentContainer) component).getComponentsList(), attributes);
            content = activity.viewController.createView(scope, panel, context, this);
            // A null component or view leaves the frame empty and getChildCount at 0.
            if (content != null && content.getView() != null) {
                frame.addView(content.getView());
            }
        }
        applyDimensions();
        applyMargins();
        applyBackground();
    }

    /** Slides the panel in. */
    @Override
    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        toggleState = 1;
        frame.setVisibility(View.VISIBLE);
        // Moves horizontally only, from one frame width to the left (-1 relative to itself) to its
        // place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(250L);
        animation.setAnimationListener(new ResizeAnimationListener(this,
                layoutWidth != ViewGroup.LayoutParams.MATCH_PARENT, layoutWidth, layoutHeight));
        frame.startAnimation(animation);
    }

    /** Slides the panel out. */
    @Override
    public void hide() {
        if (!shown) {
            return;
        }
        shown = false;
        toggleState = 0;
        // The reverse slide, ending one width to the left.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(250L);
        frame.startAnimation(animation);
        frame.setVisibility(View.GONE);
    }

    @Override
    public boolean isEnabledFor(String state) {
        applyStateFlags(state);
        if (isPressedOrHovered()) {
            if (content != null) {
                // A pressed or hovered state is forwarded to the content; any other state except
                // hidden returns false.
                content.isEnabledFor(state);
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
        return frame;
    }

    @Override
    public int getChildCount() {
        return content != null ? 1 : 0;
    }

    @Override
    public BaseComponent getChild(int n) {
        // Returns the content whatever the index.
        return content;
    }
}
