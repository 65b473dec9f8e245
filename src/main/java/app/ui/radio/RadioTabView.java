/*
 * Draws a radio indicator as a square whose side is 1.2 times the font size, truncated, so a font
 * size of 20 gives 24 by 24. Checking paints the indicator color and unchecking paints color 0,
 * which is fully transparent; a click never unchecks it. The color setters and state methods use
 * indicatorView, which exists only after createIndicatorView has run.
 */
package app.ui.radio;

import android.content.Context;
import android.view.View;

import app.ui.checkbox.IndicatorView;

public class RadioTabView extends IndicatorView {
    public RadioIndicatorView indicatorView;

    @Override
    public int getIndicatorHeight() {
        return (int) (getFontSize() * 1.2f);
    }

    @Override
    public int getIndicatorWidth() {
        return getIndicatorHeight();
    }

    public RadioTabView(Context context) {
        super(context);
    }

    public void setIndicatorColor(int color) {
        indicatorView.setIndicatorColor(color);
    }

    @Override
    public View createIndicatorView() {
        indicatorView = new RadioIndicatorView(getContext());
        return indicatorView;
    }

    public void setBackgroundRadioColor(int color) {
        indicatorView.setBackgroundRadioColor(color);
    }

    @Override
    public void showChecked() {
        indicatorView.paint.setColor(indicatorView.color);
        indicatorView.invalidate();
    }

    @Override
    public void showUnchecked() {
        indicatorView.paint.setColor(0);
        indicatorView.invalidate();
    }

    @Override
    public void onClick(View v) {
        setChecked(true);
    }

    /**
     * Applies the same paint as showChecked or showUnchecked, according to isChecked.
     */
    @Override
    public void setInitialState(boolean isChecked) {
        if (isChecked) {
            indicatorView.paint.setColor(indicatorView.color);
            indicatorView.invalidate();
        } else {
            indicatorView.paint.setColor(0);
            indicatorView.invalidate();
        }
    }
}
