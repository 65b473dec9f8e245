/*
 * Password input that masks its text and lets a command string toggle whether the characters are
 * shown. getView puts PasswordTransformationMethod on the inherited inputView whenever it is a
 * BaseTextField and flags it as a password view. isEnabledFor gives the parent class the first
 * chance to handle a command. Only when the parent declines does it match the command, ignoring
 * case, against two decoded keywords: one switches to HideReturnsTransformationMethod and the
 * other switches back to the password mask.
 */
package app.ui.component;

import android.view.View;
import android.widget.EditText;

/**
 * Password component
 * Role: Password input field with show/hide toggle
 */

public class PasswordComponent extends MaskedInputField {

    @Override
    public android.view.View getView() {

        android.view.View view = (android.view.View) inputView;

        if (view instanceof app.layout.component.BaseTextField) {
            ((app.layout.component.BaseTextField) view).setTransformationMethod(
                    android.text.method.PasswordTransformationMethod.getInstance());
            ((app.layout.component.BaseTextField) view).setPasswordView(true);
        }

        return view;
    }

    public PasswordComponent(final app.core2.ConfigurationActivity activity) {
        super(activity);
    }

    @Override
    public boolean isEnabledFor(final String str) {
        // Commands the parent accepts are never matched here, so the parent's keywords take
        // precedence over the two toggles below.
        boolean retval = super.isEnabledFor(str);

        if (!retval) {
            View view = (View) inputView;

            if (view instanceof app.layout.component.BaseTextField) {
                EditText editText = (app.layout.component.BaseTextField) view;
                // The caret position is read before the transformation changes and restored
                // afterwards, so toggling visibility leaves the caret where it was.
                int cursorPosition = editText.getSelectionStart();
                android.text.method.TransformationMethod tm = null;

                int seed = app.text.Strings.StringDecoder.l();
                String key = seed * 3 % seed != 0 ? app.text.Strings.StringDecoder.o("", 12) : "";
                if (str.equalsIgnoreCase(app.text.Strings.StringDecoder.m(27, 3, key))) {

                    tm = android.text.method.HideReturnsTransformationMethod.getInstance();

                } else {
                    seed = app.text.Strings.StringDecoder.l();
                    key = seed * 2 % seed == 0 ? "" : app.text.Strings.StringDecoder.g("", 125, 17);
                    if (str.equalsIgnoreCase(app.text.Strings.StringDecoder.m(56, 5, key))) {

                        tm = android.text.method.PasswordTransformationMethod.getInstance();

                    } else {
                        // An unknown command leaves the field untouched and reports false.
                        return false;
                    }
                }

                editText.setTransformationMethod(tm);
                editText.setSelection(cursorPosition);
                retval = true;
            }
        }

        return retval;
    }
}
