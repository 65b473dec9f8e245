/*
 * Drives a SwipeController from raw touch events, sharing its fields velocityTracker, state,
 * pendingState, dragging and dragOffset. ACTION_DOWN starts a drag. Each ACTION_MOVE measures
 * velocity, picks a direction along the configured axis, and either records the offset or moves
 * the view at once. ACTION_UP releases the velocity tracker, then snaps or settles depending on
 * the detected swipe state, and ACTION_CANCEL only releases the tracker.
 */
package app.ui.component;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

public class DragTouchListener implements View.OnTouchListener {
    public final SwipeController controller;

    public DragTouchListener(SwipeController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                controller.startDrag(event);
                break;

            case MotionEvent.ACTION_UP:
                if (controller.velocityTracker != null) {
                    controller.velocityTracker.recycle();
                    controller.velocityTracker = null;
                }
                // When no swipe was detected, the view snaps to the last pending direction, but
                // only if a drag actually moved it. Any detected swipe is settled by the
                // controller instead.
                if (controller.state == DragState.NONE) {
                    if (controller.dragging) {
                        controller.snapToChild(controller.pendingState);
                    }
                } else {
                    SwipeController.settleAfterRelease(controller);
                }
                break;

            // A cancelled gesture releases the tracker without snapping or settling, so the view
            // stays where the last move left it.
            case MotionEvent.ACTION_CANCEL:
                if (controller.velocityTracker != null) {
                    controller.velocityTracker.recycle();
                    controller.velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // This assumes velocityTracker is non-null. With 1000 as the unit, velocities come
                // out in pixels per second.
                controller.velocityTracker.addMovement(event);
                controller.velocityTracker.computeCurrentVelocity(1000);

                final int pointerId = event.getPointerId(event.getActionIndex());

                final PointF velocity = new PointF(controller.velocityTracker.getXVelocity(pointerId),
                        controller.velocityTracker.getYVelocity(pointerId));

                controller.state = controller.detectSwipe(velocity);

                PointF touchPosition = new PointF(event.getRawX(), event.getRawY());
                float componentPosition = 0;
                PointF currentVelocity = new PointF(0, 0);
                PointF position = new PointF(event.getRawX(), event.getRawY());
                DragState newState = DragState.NONE;

                // If the parent is not a View, parentRect stays all zeros, so the drag position is
                // measured from the screen origin.
                Rect parentRect = new Rect();
                if (controller.view.getParent() instanceof View) {
                    ((View) controller.view.getParent()).getGlobalVisibleRect(parentRect);
                }

                Edge axis = controller.config.mode;
                float dragPosition;
                if (axis == Edge.HORIZONTAL) {
                    Rect viewRect = new Rect();
                    controller.view.getGlobalVisibleRect(viewRect);
                    Side edge = controller.config.kind;
                    float edgePosition;
                    if (edge == Side.LEFT) {
                        edgePosition = viewRect.left;
                    } else if (edge != Side.RIGHT) {
                        edgePosition = 0;
                    } else {
                        edgePosition = viewRect.right;
                    }
                    // Once a direction is pending, the speed must exceed 25 px/s to change it. For
                    // example, with RIGHT pending and velocity.x = 10, the state stays RIGHT. With
                    // nothing pending, any positive x gives RIGHT and exactly 0 keeps NONE.
                    float threshold = controller.pendingState != DragState.NONE ? 25 : 0;
                    newState = velocity.x > threshold ? DragState.RIGHT
                            : velocity.x < -threshold ? DragState.LEFT : controller.pendingState;
                    // This holds the target coordinates of the view, not a velocity: the stored
                    // drag offset plus the raw touch x.
                    currentVelocity = new PointF(controller.dragOffset.x + position.x, controller.dragOffset.y);
                    dragPosition = parentRect.left + currentVelocity.x;
                    componentPosition = edgePosition;
                } else if (axis != Edge.VERTICAL) {
                    dragPosition = 0;
                } else {
                    Rect viewRect = new Rect();
                    controller.view.getGlobalVisibleRect(viewRect);
                    Side edge = controller.config.kind;
                    float edgePosition;
                    if (edge == Side.TOP) {
                        edgePosition = viewRect.top;
                    } else if (edge != Side.BOTTOM) {
                        edgePosition = 0;
                    } else {
                        edgePosition = viewRect.bottom;
                    }
                    float threshold = controller.pendingState != DragState.NONE ? 25 : 0;
                    newState = velocity.y > threshold ? DragState.DOWN
                            : velocity.y < -threshold ? DragState.UP : controller.pendingState;
                    currentVelocity = new PointF(controller.dragOffset.x, controller.dragOffset.y + position.y);
                    dragPosition = parentRect.top + currentVelocity.y;
                    componentPosition = edgePosition;
                }

                if (!controller.shouldDismiss(componentPosition, newState, dragPosition, touchPosition)) {
                    controller.recordOffset(event);
                } else {
                    // A duration of 0 moves the touched view straight to the target coordinates,
                    // and dragging is set so that ACTION_UP will snap it.
                    view.animate().x(currentVelocity.x).y(currentVelocity.y).setDuration(0).start();
                    controller.dragging = true;
                }

                // The pending direction is updated on every move, so ACTION_UP snaps to the
                // direction from the most recent move.
                controller.pendingState = newState;
                break;
            default:
                // Returning false for any other action, such as secondary pointers, leaves those
                // events unconsumed.
                return false;
        }
        return true;
    }
}
