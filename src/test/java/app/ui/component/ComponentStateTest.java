package app.ui.component;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.bridge4.ComponentRegistry;
import app.core3.InterfaceView;
import app.model.Node;
import net.dorlevan.smart.VTMainActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComponentStateTest {

    @After
    public void forgetComponents() {
        ComponentRegistry.INSTANCE.reset();
    }

    /** A drag along the axis at 10 px/s, slower than the 25 px/s a pending swipe needs to change direction. */
    private static DragState slowForwardDrag(Edge axis, DragState pending) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the swipe description's keys are hidden: the axis is set past that stop
        SwipeController controller = new SwipeController(new View(activity), "{}", null);
        controller.config.mode = axis;
        View.OnTouchListener listener = new DragTouchListener(controller);
        long t = SystemClock.uptimeMillis();
        listener.onTouch(controller.view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0));
        controller.pendingState = pending;
        listener.onTouch(controller.view, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100.5f, 100.5f, 0));
        return controller.pendingState;
    }

    @Test
    public void slowDragKeepsThePendingSwipe() {
        assertEquals(DragState.RIGHT, slowForwardDrag(Edge.HORIZONTAL, DragState.RIGHT));
        assertEquals(DragState.DOWN, slowForwardDrag(Edge.VERTICAL, DragState.DOWN));
    }

    /**
     * A kind the host registers a view factory for, with the id "custom" (read under the hidden attribute name "").
     * Its init registers it, then stops at the hidden default colour of its border (BaseComponent.applyBorder);
     * past that stop, the content view is the one its factory gives.
     */
    private static ConfigurableComponent custom(VTMainActivity activity, View content) {
        ComponentRegistry.INSTANCE.reset();
        ConfigurableComponent component = new ConfigurableComponent(activity, (context, model) -> content);
        component.component = ConfigurationVisualComponent.Transformer.apply(new Node(null, "VTCustomComponent",
                Collections.singletonMap("", "custom"), Collections.<Node>emptyList()));
        component.inheritAttributes(null);
        try {
            component.init(null);
        } catch (StringIndexOutOfBoundsException hiddenColour) {
            component.contentView = content;
        }
        return component;
    }

    @Test
    public void customComponentKeepsItsDisabledContentThroughSaveAndRestore() {
        VTMainActivity activity = Robolectric.buildActivity(VTMainActivity.class).get();
        ConfigurableComponent component = custom(activity, new View(activity));
        component.contentView.setEnabled(false);

        // the activity saves through each component's onRestoreState and restores through its onSaveState
        Bundle saved = new Bundle();
        activity.saveViewState(saved);
        assertFalse(component.contentView.isEnabled());
        component.contentView.setEnabled(true);
        activity.restoreViewState(saved);
        assertFalse(component.contentView.isEnabled());
    }

    @Test
    public void customComponentWhoseFactoryGaveNoViewIsSavedAndRestored() {
        VTMainActivity activity = Robolectric.buildActivity(VTMainActivity.class).get();
        custom(activity, null);

        Bundle saved = new Bundle();
        activity.saveViewState(saved);
        assertTrue(saved.containsKey("custom"));
        activity.restoreViewState(saved);
    }

    @Test
    public void collapsedComponentOfAPageLeavesTheRegistryWhenUnregistered() {
        VideoComponent video = new VideoComponent(Robolectric.buildActivity(VTMainActivity.class).get());
        video.scope = new InterfaceView(null, "page", null);
        video.cacheId = "video";

        video.registerCache();
        assertEquals(video, ComponentRegistry.INSTANCE.getComponent(video.scope, "video"));
        video.unregisterCache();
        assertTrue(ComponentRegistry.INSTANCE.components.isEmpty());
    }
}
