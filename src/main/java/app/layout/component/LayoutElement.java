package app.layout.component;

import android.widget.CompoundButton;
import android.view.View;

/**
 * The view of a checkbox component: a two-state button that the panel places like any other cell
 * (a toggle button, a switch or a plain check box).
 */
public interface LayoutElement extends CellLayoutBase {

    void setImageOnName(String imageName);

    void setImageOffName(String imageName);

    void setChecked(Boolean checked);

    boolean isChecked();

    void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

    void setOnFocusChangeListener(View.OnFocusChangeListener listener);
}
