/*
 * Each animation frame's interpolated ARGB value is written to the view as the current box border
 * color, then postInvalidate schedules a redraw so onDraw paints it.
 */
package app.ui.toggle;

import android.animation.ValueAnimator;

/**
 * Обновляет цвет границы бокса.
 */
public class BoxBorderListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchCanvasView view;

    public BoxBorderListener(AnimationFactory factory, SwitchCanvasView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setBoxCurrentBorderColor((Integer) animation.getAnimatedValue());
        view.postInvalidate();
    }
}
