/*
 * After the parent's setup, turns the input field's text view into a multi-line, vertically
 * scrolling field whose text starts at the top leading corner.
 */
package app.core.component;

import android.text.InputType;
import android.view.Gravity;

import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.layout.component.BaseTextField;
import app.ui.component.MaskedInputField;

/**
 * The text area component: an input field that takes several lines of text, starting at the top.
 */
public class PasswordField extends MaskedInputField {

    public PasswordField(ConfigurationActivity activity) {
        super(activity);
    }

    @Override
    public void init(InterfaceView scope) {
        super.init(scope);
        // An input view of any other type is left as the parent set it up.
        if (inputView instanceof BaseTextField) {
            BaseTextField field = (BaseTextField) inputView;
            field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            field.setSingleLine(false);
            field.setVerticalScrollBarEnabled(true);
            field.setGravity(Gravity.TOP | Gravity.START);
        }
    }
}
