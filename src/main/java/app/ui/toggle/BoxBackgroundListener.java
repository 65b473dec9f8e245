/*
 * Each animation frame's interpolated ARGB value is written to the view as the current box fill
 * color, then postInvalidate schedules a redraw so onDraw paints it.
 */
package app.ui.toggle;

import android.animation.ValueAnimator;

/**
 * Обновляет цвет фона бокса.
 */
public class BoxBackgroundListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchCanvasView view;

    public BoxBackgroundListener(AnimationFactory factory, SwitchCanvasView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setBoxCurrentBackground((Integer) animation.getAnimatedValue());
        view.postInvalidate();
    }
}
