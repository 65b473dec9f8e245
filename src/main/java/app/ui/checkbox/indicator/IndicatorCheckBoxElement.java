/*
 * A check box widget that plugs CheckIndicatorView into IndicatorView as its indicator and sizes
 * it from the font. It shows or hides the mark by switching the indicator paint between the stored
 * check colour and transparent.
 */
package app.ui.checkbox.indicator;

import android.content.Context;
import android.view.View;

import app.ui.checkbox.IndicatorView;

public class IndicatorCheckBoxElement extends IndicatorView {

    public CheckIndicatorView indicator;

    public IndicatorCheckBoxElement(Context context){
        super(context);
    }

    @Override
    public View createIndicatorView() {
        // The indicator field is set only here, so the methods below need createIndicatorView to
        // have run first.
        indicator = new CheckIndicatorView(getContext());
        return indicator;
    }

    @Override
    public void showChecked() {
        indicator.indicatorPaint.setColor(indicator.indicatorColor);
        indicator.invalidate();
    }

    @Override
    public void showUnchecked() {
        indicator.indicatorPaint.setColor(android.graphics.Color.TRANSPARENT);
        indicator.invalidate();
    }

    @Override
    public int getIndicatorWidth() {
        // Width mirrors height, keeping the indicator square as the check path needs.
        return getIndicatorHeight();
    }

    @Override
    public int getIndicatorHeight() {
        // The indicator is 1.2 times the font size, so a font size of 20 gives a 24 px indicator.
        return (int) (getFontSize() * 1.2f);
    }

    @Override
    public void setInitialState(boolean isChecked) {
        if(isChecked){
            showChecked();
        } else {
            showUnchecked();
        }
    }

    public void setCheckBoxBorderColor(int i){
        indicator.setCheckboxBorderColor(i);
    }

    public void setCheckboxBorder(float border) {
        indicator.setCheckboxBorder(border);
    }

    public void setIndicatorColor(int i) {
        indicator.setIndicatorColor(i);
    }

}
