/*
 * Tracks touch drags on a single view and animates it along the axis that config.mode selects. The
 * constructor installs a DragTouchListener bound to this controller. startDrag resets velocity
 * tracking and state, and detectSwipe turns a fling faster than 1000 into a DragState.
 * shouldDismiss, snapToChild and settleAfterRelease choose a target, either a configured edge size
 * or an item dimension. animateTo moves the view there and, when the animation ends, can run a
 * configured action through AppController. The public fields hold the drag in progress between
 * these calls.
 */
package app.ui.component;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import app.core2.AppController;
import app.core3.InterfaceView;
import app.maps.model.CollectionFilters;

/**
 * Handles swipe gestures on a view and animates the view to configured positions.
 */
public class SwipeController {


  /**
   * Built from the component name and the view's context. It supplies mode, kind, edge sizes, fit
   * modes and the snap items.
   */
  public ComponentConfig config ;

  /**
   * View that receives the swipe events.
   */
  public View view ;

  /**
   * Context passed to the action run when an animation ends.
   */
  public InterfaceView host ;

  /**
   * Offset between the view position and the touch point.
   */
  public PointF dragOffset ;

  /**
   * Velocity tracker for drag movements.
   */
  public VelocityTracker velocityTracker = null ;

  /**
   * Reset to false when a drag starts.
   */
  public boolean dragging = false ;

  /**
   * Current state of the swipe.
   */
  public DragState state = DragState.NONE ;

  /**
   * Swipe that is pending completion.
   */
  public DragState pendingState ;

  /**
   * Replaces any touch listener already set on the view.
   */
  public SwipeController(View view, String componentName, InterfaceView ctx) {
    this.view = view ;
    this.host = ctx ;
    this.config = new ComponentConfig(componentName, view.getContext()) ;

    pendingState = DragState.NONE ;

    this.view.setOnTouchListener(new DragTouchListener(this)) ;
  }

  /**
   * Animates to the target configured for the current swipe state and runs
   * the action configured for it.
   */
  public static void settleAfterRelease(SwipeController swipeController) {
    // UP and LEFT use the width fit and unit, while DOWN and RIGHT use the height fit and unit.
    // The unit string becomes the action run on completion, and NONE does nothing. These are the
    // same pairs detectSwipe checks before reporting each direction.
    if (swipeController.state == DragState.UP) {
      swipeController.animateToTarget(swipeController.config.widthFit,
          swipeController.config.widthUnit) ;
    } else if (swipeController.state == DragState.DOWN) {
      swipeController.animateToTarget(swipeController.config.heightFit,
          swipeController.config.heightUnit) ;
    } else if (swipeController.state == DragState.LEFT) {
      swipeController.animateToTarget(swipeController.config.widthFit,
          swipeController.config.widthUnit) ;
    } else if (swipeController.state == DragState.RIGHT) {
      swipeController.animateToTarget(swipeController.config.heightFit,
          swipeController.config.heightUnit) ;
    }
  }

  /**
   * For TOP and LEFT kinds the raw position is compared. RIGHT and DOWN need it at or below the
   * height in pixels, while LEFT and UP need it at or above the width in pixels. Example: kind
   * TOP, DOWN, height 200 px and position 150 reach the threshold, and isInsideBounds then
   * decides. Any other kind returns false.
   */
  public final boolean shouldDismiss(
      float velocity, DragState state, float posAlongDrawer, PointF position) {
    boolean velocityThresholdReached = false ;

    // True when the element is at threshold position allowing dismissal.
    if (config.kind == Side.TOP || config.kind == Side.LEFT) {
      if ((state == DragState.RIGHT && posAlongDrawer <= config.getHeightPx())
          || (state == DragState.LEFT && posAlongDrawer >= config.getWidthPx())
          || (state == DragState.DOWN && posAlongDrawer <= config.getHeightPx())
          || (state == DragState.UP && posAlongDrawer >= config.getWidthPx())) {
        velocityThresholdReached = true ;
      }
    } else if (config.kind == Side.BOTTOM || config.kind == Side.RIGHT) {
      velocityThresholdReached = isBeyondThreshold(state, posAlongDrawer) ;
    }

    if (velocityThresholdReached) {
      return isInsideBounds(position, state) ;
    } else {
      return false ;
    }
  }

  /**
   * Shifts the position by the view's height for BOTTOM or its width for RIGHT before the same
   * comparisons. Example: BOTTOM with view height 300 and position -120 gives offset 180, and DOWN
   * with a 200 px height returns true. Any other kind keeps the offset at 0.
   */
  public final boolean isBeyondThreshold(DragState state, float posAlongDrawer) {
    boolean beyondThreshold = false ;
    float offset = 0 ;

    if (config.kind == Side.BOTTOM) {
      offset = view.getHeight() + posAlongDrawer ;
    } else if (config.kind == Side.RIGHT) {
      offset = view.getWidth() + posAlongDrawer ;
    }

    if ((state == DragState.RIGHT && offset <= config.getHeightPx())
        || (state == DragState.LEFT && offset >= config.getWidthPx())
        || (state == DragState.DOWN && offset <= config.getHeightPx())
        || (state == DragState.UP && offset >= config.getWidthPx())) {
      beyondThreshold = true ;
    }

    return beyondThreshold ;
  }

  /**
   * Speeds must exceed 1000 in magnitude, so exactly 1000 yields NONE. A direction counts only
   * when its fit or unit is configured. Example: x of -1500 with widthFit NONE and a null
   * widthUnit returns NONE.
   */
  public final DragState detectSwipe(final PointF velocity) {
    if (config.mode == Edge.HORIZONTAL) {
      if (velocity.x < -1000) {
        if (config.widthFit != FitMode.NONE || config.widthUnit != null) {
          return DragState.LEFT ;
        }
      } else if (velocity.x > 1000) {
        if (config.heightFit != FitMode.NONE || config.heightUnit != null) {
          return DragState.RIGHT ;
        }
      }
    } else if (config.mode == Edge.VERTICAL) {
      if (velocity.y < -1000) {
        if (config.widthFit != FitMode.NONE || config.widthUnit != null) {
          return DragState.UP ;
        }
      } else if (velocity.y > 1000) {
        if (config.heightFit != FitMode.NONE || config.heightUnit != null) {
          return DragState.DOWN ;
        }
      }
    }

    return DragState.NONE ;
  }

  /**
   * UP and LEFT walk the items from last to first; DOWN and RIGHT walk them from first to last. An
   * empty item list does nothing. Example for DOWN with items at 100, 300 and 500 px, tolerance 20
   * and position 250: the first item neither matches nor lies ahead, and the second lies ahead, so
   * moveToTarget(normalStyle, 1) runs.
   */
  public final void snapToChild(DragState velocityState) {
    if (velocityState == DragState.NONE) return ;

    int n = config.items.size() ;
    int start = (velocityState == DragState.UP || velocityState == DragState.LEFT) ? (n - 1) : 0 ;
    int end = (velocityState == DragState.UP || velocityState == DragState.LEFT) ? -1 : n ;
    int step = (velocityState == DragState.UP || velocityState == DragState.LEFT) ? -1 : 1 ;

    for (int i = start; i != end; i += step) {
      ViewConfig childViewConfig = config.items.get(i) ;

      float position = getAxisPosition() ;

      float viewPosition = childViewConfig.getDimensionPx() ;
      // Tolerance is parsed from the item's textAlign, treated as horizontal when the item's mode
      // is HORIZONTAL.
      float snapTolerance = CollectionFilters.parseDimension(
          childViewConfig.context, childViewConfig.textAlign,
          childViewConfig.mode == Edge.HORIZONTAL) ;

      // Within snap tolerance of elements position, do the snap.
      if (position >= viewPosition - snapTolerance && position <= viewPosition + snapTolerance) {
        // A snap to the item itself passes the item's textColor as the completion action.
        animateTo(viewPosition, childViewConfig.textColor, 0.25f) ;
        break ;
      }

      // If dragging down or right, snap to closest normal child.
      if (velocityState == DragState.DOWN || velocityState == DragState.RIGHT) {
        if (position < childViewConfig.getDimensionPx()) {
          moveToTarget(childViewConfig.normalStyle, i) ;
          break ;
        }
      } else if (velocityState == DragState.UP || velocityState == DragState.LEFT) {
        // If dragging up or left, snap to closest selected child.
        if (position > childViewConfig.getDimensionPx()) {
          moveToTarget(childViewConfig.selectedStyle, i) ;
          break ;
        }
      }
    }
  }

  /**
   * Keeps the view's current coordinate on the other axis; without a known mode it returns the
   * origin.
   */
  public final PointF axisPoint(float position) {
    if (config.mode == Edge.VERTICAL) {
      return new PointF(view.getX(), position) ;
    } else if (config.mode == Edge.HORIZONTAL) {
      return new PointF(position, view.getY()) ;
    } else {
      return new PointF(0, 0) ;
    }
  }

  /**
   * Returns the screen-space edge of the visible rect named by config.kind, or 0 for any other
   * kind.
   */
  public final float getAxisPosition() {
    Rect r = new Rect() ;

    view.getGlobalVisibleRect(r) ;

    if (config.kind == Side.TOP) {
      return r.top ;
    } else if (config.kind == Side.BOTTOM) {
      return r.bottom ;
    } else if (config.kind == Side.LEFT) {
      return r.left ;
    } else if (config.kind == Side.RIGHT) {
      return r.right ;
    } else {
      return 0 ;
    }
  }

  /**
   * END and START go to the configured width or height with no completion action. Item targets
   * pass the item's textColor. PREVIOUS, NEXT, FIRST and LAST are bounds-checked, but INDEX is
   * not, so childIndex must be a valid item index. Each animation runs for 0.25 s.
   */
  public final void moveToTarget(FitMode style, int childIndex) {
    if (style == FitMode.END) {
      animateTo(config.getWidthPx(), null, 0.25f) ;
    } else if (style == FitMode.START) {
      animateTo(config.getHeightPx(), null, 0.25f) ;
    } else if (style == FitMode.PREVIOUS) {
      if (childIndex > 0) {
        ViewConfig childViewConfig = config.items.get(childIndex - 1) ;
        animateTo(childViewConfig.getDimensionPx(), childViewConfig.textColor, 0.25f) ;
      }
    } else if (style == FitMode.NEXT) {
      if (childIndex < config.items.size() - 1) {
        ViewConfig childViewConfig = config.items.get(childIndex + 1) ;
        animateTo(childViewConfig.getDimensionPx(), childViewConfig.textColor, 0.25f) ;
      }
    } else if (style == FitMode.FIRST) {
      if (config.items.size() > 0) {
        ViewConfig childViewConfig = config.items.get(0) ;
        animateTo(childViewConfig.getDimensionPx(), childViewConfig.textColor, 0.25f) ;
      }
    } else if (style == FitMode.LAST) {
      if (config.items.size() > 0) {
        ViewConfig childViewConfig = config.items.get(config.items.size() - 1) ;
        animateTo(childViewConfig.getDimensionPx(), childViewConfig.textColor, 0.25f) ;
      }
    } else if (style == FitMode.INDEX) {
      ViewConfig childViewConfig = config.items.get(childIndex) ;
      animateTo(childViewConfig.getDimensionPx(), childViewConfig.textColor, 0.25f) ;
    } else {
      // Do nothing
    }
  }

  /**
   * Only END, START, FIRST and LAST move the view, each over 0.15 s. Other styles are ignored.
   */
  public final void animateToTarget(FitMode style, String onComplete) {
    if (style == FitMode.END) {
      animateTo(config.getWidthPx(), onComplete,
          /* duration = 150ms */ 0.15f) ;
    } else if (style == FitMode.START) {
      animateTo(config.getHeightPx(), onComplete,
          /* duration = 150ms */ 0.15f) ;
    } else if (style == FitMode.FIRST) {
      if (config.items.size() > 0) {
        ViewConfig childViewConfig = config.items.get(0) ;
        animateTo(childViewConfig.getDimensionPx(), onComplete, 0.15f) ;
      }
    } else if (style == FitMode.LAST) {
      if (config.items.size() > 0) {
        ViewConfig childViewConfig = config.items.get(config.items.size() - 1) ;
        animateTo(childViewConfig.getDimensionPx(), onComplete, 0.15f) ;
      }
    } else {
      // Do nothing.
    }
  }

  /**
   * Starts tracking a drag from the given touch event.
   *
   * @param ev  Motion event that starts the drag.
   */
  public void startDrag(MotionEvent ev) {
    // The offset is recorded before tracking restarts. An existing tracker is cleared and reused
    // rather than obtained again.
    recordOffset(ev) ;

    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain() ;
    } else {
      velocityTracker.clear() ;
    }

    velocityTracker.addMovement(ev) ;
    dragging = false ;
    state = DragState.NONE ;
  }

  public final void recordOffset(MotionEvent ev) {
    if (config.mode == Edge.HORIZONTAL) {
      // Only the dragged axis holds a difference; the other component stores the view's absolute
      // coordinate. Example: view x 40 and raw touch x 100 give an x offset of -60.
      dragOffset = new PointF(view.getX() - ev.getRawX(), view.getY()) ;
    } else if (config.mode == Edge.VERTICAL) {
      dragOffset = new PointF(view.getX(), view.getY() - ev.getRawY()) ;
    } else {
      dragOffset = new PointF(0, 0) ;
    }
  }

  public final void animateTo(float position, final String onComplete, float duration) {
    String axis ;

    if (config.mode == Edge.HORIZONTAL) {
      axis = "" ;
    } else {
      axis = "" ;
    }

    PointF p = axisPoint(position) ;

    // Duration is given in seconds and converted to milliseconds, so 0.25 becomes 250.
    ObjectAnimator animator = ObjectAnimator.ofFloat(
      view,
      axis,
      (config.mode == Edge.HORIZONTAL ? p.x : p.y)
    ).setDuration((long) (duration * 1000)) ;

    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {}

      @Override
      public void onAnimationEnd(Animator animator) {
        // Animator.cancel also calls onAnimationEnd, so the action runs after a cancelled
        // animation too.
        if (onComplete != null && !onComplete.isEmpty()) {
          AppController.getInstance().executeAction(host, onComplete) ;
        }
      }

      @Override
      public void onAnimationCancel(Animator animator) {}

      @Override
      public void onAnimationRepeat(Animator animator) {}
    });

    animator.start() ;
  }

  // True when the point lies within 25px of the view's visible bounds on the
  // sides checked for the given swipe direction.
  public final boolean isInsideBounds(PointF position, DragState state) {
    Rect rect = new Rect() ;

    view.getGlobalVisibleRect(rect) ;

    // Each branch checks every side except the one the swipe moves toward. Example: with a rect
    // spanning x 0–100 and y 0–200, UP at (50, -400) returns true. NONE returns false.
    if (state == DragState.UP) {
      return position.x >= rect.left - 25.0f && position.x <= rect.right + 25.0f
          && position.y <= rect.bottom + 25.0f ;
    } else if (state == DragState.DOWN) {
      return position.x >= rect.left - 25.0f && position.x <= rect.right + 25.0f
          && position.y >= rect.top - 25.0f ;
    } else if (state == DragState.RIGHT) {
      return position.x >= rect.left - 25.0f && position.y >= rect.top - 25.0f
          && position.y <= rect.bottom + 25.0f ;
    } else if (state == DragState.LEFT) {
      return position.x <= rect.right + 25.0f && position.y >= rect.top - 25.0f
          && position.y <= rect.bottom + 25.0f ;
    }

    return false ;
  }
}
