/*
 * Each animation frame's interpolated ARGB value is written to the view as the current control
 * fill color, then postInvalidate schedules a redraw so onDraw paints it.
 */
package app.ui.toggle;

import android.animation.ValueAnimator;

/**
 * Обновляет цвет фона контрола.
 */
public class ControlBackgroundListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchCanvasView view;
    public ControlBackgroundListener(AnimationFactory factory, SwitchCanvasView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setControlCurrentBackground((Integer) animation.getAnimatedValue());
        view.postInvalidate();
    }
}
