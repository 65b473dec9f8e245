package app.ui.component;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ComponentStateTest {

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
}
