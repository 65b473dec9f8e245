/*
 * Each frame's Float from the ofFloat animator in animateControl becomes the control's current
 * center x, then postInvalidate schedules a redraw that moves the thumb.
 */
package app.ui.toggle;

import android.animation.ValueAnimator;

/**
 * Обновляет позицию контрола.
 */
public class ControlPositionListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchCanvasView view;
    public ControlPositionListener(AnimationFactory factory, SwitchCanvasView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setControlCurrentPositionX((Float) animation.getAnimatedValue());
        view.postInvalidate();
    }
}
