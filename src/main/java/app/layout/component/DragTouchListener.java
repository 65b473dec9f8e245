/*
 * Lets a view be dragged within per-axis offset bounds around a recorded origin, and snaps it back
 * on release. setBounds must run first, because it stores the limits and records the view's
 * current x and y as the origin that every offset is measured from. On press, the finger and view
 * positions are recorded. Each move clamps the offset, moves the view and reports the unclamped x
 * to the BoundsListener. Release or cancel animates to a bound or back to the origin, and on
 * release the view is clicked if it stayed within 15 px.
 */
package app.layout.component;

import android.view.MotionEvent;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;

public class DragTouchListener implements View.OnTouchListener {
    /**
     * Set on press and cleared once a move shifts the view more than 15 px on either axis; only
     * while it is set does a release count as a click.
     */
    public boolean clickCandidate = false;
    public BoundsListener boundsListener;
    public float initialViewX;
    public float initialViewY;
    public int maxX;
    public int maxY;
    public int minX;
    public int minY;
    public View targetView;
    public float touchDownRawX;
    public float touchDownRawY;
    public float touchDownViewX;
    public float touchDownViewY;

    /**
     * Installs itself as the view's touch listener. With no BoundsListener, the drag reports and
     * reset callbacks are skipped.
     */
    public DragTouchListener(View view) {
        targetView = view;
        targetView.setOnTouchListener(this);
    }

    public DragTouchListener(View view, BoundsListener boundsListener) {
        targetView = view;
        targetView.setOnTouchListener(this);
        this.boundsListener = boundsListener;
    }

    /**
     * Bounds are offsets from the recorded origin, not absolute coordinates. Until this runs, all
     * four are zero, so every offset clamps to 0.
     */
    public void setBounds(int minXValue, int maxXValue, int minYValue, int maxYValue) {
        minX = minXValue;
        maxX = maxXValue;
        minY = minYValue;
        maxY = maxYValue;
        initialViewX = AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(targetView).getX() : targetView.getX();
        initialViewY = ViewHelper.getY(targetView);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN: record the finger's screen position and the view's current
        // position so that later events measure movement from here.
        if (action == 0) {
            touchDownRawX = motionEvent.getRawX();
            touchDownRawY = motionEvent.getRawY();
            touchDownViewX = AnimatorProxy.NEEDS_PROXY ? AnimatorProxy.wrap(targetView).getX() : targetView.getX();
            touchDownViewY = ViewHelper.getY(targetView);
            clickCandidate = true;

            // Consuming the down event keeps the rest of the gesture coming to this listener.
            return true;
        } else if (action == 1 || action == 3) {
            // a cancelled gesture snaps back like a release, but without the click
            if (action == 1 && clickCandidate) {
                targetView.performClick();
            }

            // Action 1 is ACTION_UP and 3 is ACTION_CANCEL. The offset from the origin is where
            // the view was at press plus how far the finger has moved: a view pressed at origin +
            // 10 with the finger moved 30 px gives dx = 40.
            float dx = touchDownViewX - initialViewX + motionEvent.getRawX() - touchDownRawX;
            float dy = touchDownViewY - initialViewY + motionEvent.getRawY() - touchDownRawY;
            if (dx < minX) {
                dx = minX;
            } else if (dx > maxX) {
                dx = maxX;
            }
            if (dy < minY) {
                dy = minY;
            } else if (dy > maxY) {
                dy = maxY;
            }
            float finalX = 0.0f;
            float finalY = 0.0f;
            // A clamped offset past half of a bound snaps to that bound, otherwise back to the
            // origin. With minX = -100, dx = -60 passes -50 and snaps to -100, while dx = -40
            // returns to 0. Halving uses integer division.
            if (dx < 0.0f && dx < minX / 2) {
                finalX = minX;
            } else if (dx > 0.0f && dx > maxX / 2) {
                finalX = maxX;
            }
            if (dy < 0.0f && dy < minY / 2) {
                finalY = minY;
            } else if (dy > 0.0f && dy > maxY / 2) {
                finalY = maxY;
            }
            ObjectAnimator animationX = ObjectAnimator.ofFloat(targetView, "", new float[]{initialViewX + finalX});
            ObjectAnimator animationY = ObjectAnimator.ofFloat(targetView, "", new float[]{initialViewY + finalY});
            // Both axes animate toward their targets over 300 ms.
            animationX.setDuration(300L);
            animationX.start();
            animationY.setDuration(300L);
            animationY.start();
            Animator.AnimatorListener resetListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator anim) {
                    if (boundsListener != null) {
                        boundsListener.onEndReset(0.0f);
                        boundsListener.onPositionReset(0.0f);
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            };
            // Only the x animation carries the listener, so both reset callbacks fire once when it
            // ends, each with 0.
            animationX.addListener(resetListener);

            return true;
        } else if (action == 2) {
            // Action 2 is ACTION_MOVE, using the same offset formula as release.
            float dx = touchDownViewX - initialViewX + motionEvent.getRawX() - touchDownRawX;
            float dy = touchDownViewY - initialViewY + motionEvent.getRawY() - touchDownRawY;
            // Reports use the unclamped absolute x, so they keep changing past the bounds while
            // the view itself stops at them.
            if (initialViewX + dx < 0.0f && boundsListener != null) {
                boundsListener.onNegativeDrag(initialViewX + dx);
            }
            if (initialViewX + dx > 0.0f && boundsListener != null) {
                boundsListener.onPositiveDrag(initialViewX + dx);
            }

            if (dx < minX) {
                dx = minX;
            } else if (dx > maxX) {
                dx = maxX;
            }
            if (dy < minY) {
                dy = minY;
            } else if (dy > maxY) {
                dy = maxY;
            }
            // Positions the view through AnimatorProxy when the library reports that the platform
            // needs it, else through View.setX and setY.
            if (AnimatorProxy.NEEDS_PROXY) {
                AnimatorProxy.wrap(targetView).setX(initialViewX + dx);
                AnimatorProxy.wrap(targetView).setY(initialViewY + dy);
            } else {
                targetView.setX(initialViewX + dx);
                targetView.setY(initialViewY + dy);
            }
            // Compares the clamped offset with the offset at press; movement beyond 15 px on
            // either axis cancels the pending click.
            if (Math.abs(touchDownViewX - initialViewX - dx) > 15.0f || Math.abs(touchDownViewY - initialViewY - dy) > 15.0f) {
                clickCandidate = false;
            }
            return true;
        } else {
            // Other actions are not consumed.
            return false;
        }
    }
}
