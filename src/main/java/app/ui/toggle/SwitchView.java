package app.ui.toggle;

import android.content.Context;
import android.view.View;

import app.ui.checkbox.IndicatorView;

public class SwitchView extends IndicatorView {

    /** Ссылка на внутреннюю View, которая реализует логику отрисовки */
    public SwitchCanvasView canvas;

    public SwitchView(Context context) {
        super(context);
    }

    @Override
    public View createIndicatorView() {

        canvas = new SwitchCanvasView(getContext());
        return canvas;
    }

    /** Высота виджета, основанная на текущем размере шрифта */
    @Override
    public int getIndicatorHeight() {
        return (int) (this.getFontSize() * 1.3f);
    }

    /** Ширина виджета, основанная на текущем размере шрифта */
    @Override
    public int getIndicatorWidth() {
        return (int) (this.getFontSize() * 2.6f);
    }

    /** Устанавливает начальное состояние (вызовом setInitialState у контента) */
    @Override
    public void setInitialState(boolean isOn) {
        canvas.setInitialState(isOn);
    }

    /** Анимация во включенное состояние */
    @Override
    public void showChecked() {
        canvas.checked = true;
        canvas.animateControl(canvas.offControlState, canvas.onControlState);
        canvas.animateBoxColors(canvas.offState, canvas.onState);
    }

    /** Анимация в выключенное состояние */
    @Override
    public void showUnchecked() {
        canvas.checked = false;
        canvas.animateControl(canvas.onControlState, canvas.offControlState);
        canvas.animateBoxColors(canvas.onState, canvas.offState);
    }

    // --- Public Setters for Customization ---

    /** Цвета фона/рамки бокса для состояния ON */
    public void setBackgroundBoxOn(int color) { canvas.setBackgroundBoxOn(color); }
    public void setBorderBoxOn(int color) { canvas.setBorderBoxOn(color); }

    /** Цвета фона/рамки контрола для состояния ON */
    public void setBackgroundControlOn(int color) { canvas.setBackgroundControlOn(color); }
    public void setBorderControlOn(int color) { canvas.setBorderControlOn(color); }
}
