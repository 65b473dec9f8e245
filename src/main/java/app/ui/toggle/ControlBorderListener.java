/*
 * Each animation frame's interpolated ARGB value is written to the view as the current control
 * border color, then postInvalidate schedules a redraw so onDraw paints it.
 */
package app.ui.toggle;

import android.animation.ValueAnimator;

/**
 * Обновляет цвет границы контрола.
 */
public class ControlBorderListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchCanvasView view;
    public ControlBorderListener(AnimationFactory factory, SwitchCanvasView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setControlCurrentBorderColor((Integer) animation.getAnimatedValue());
        view.postInvalidate();
    }
}
