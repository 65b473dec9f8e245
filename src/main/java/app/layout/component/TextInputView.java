/*
 * The operations a text input component must provide: font and hint styling as strings, input and
 * IME settings, focus and cursor control, text editing and listeners. It also inherits border
 * handling from BorderHost.
 */
package app.layout.component;

import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import app.ui.component.BaseComponent;
import app.player.controller.BorderAttributes;
import app.player.controller.BorderHost;

/**
 * Many methods here share their signatures with public methods of Android's EditText, so an
 * EditText subclass already fulfils them through inheritance.
 */
public interface TextInputView extends BorderHost {

    void setRawInputType(int type);

    /**
     * Font attributes are passed and returned as strings; the hint text has its own set further
     * down.
     */
    void setFontSize(String size);

    void setFontFamily(String family);

    void setFontStyle(String style);

    void setFontWeight(String weight);

    String getFontSize();

    String getFontFamily();

    String getFontStyle();

    String getFontWeight();

    boolean isFocused();

    boolean isInputActive();

    boolean isFieldEmpty();

    IBinder getWindowToken();

    BaseComponent getVTUIComponent();

    void setHintFontSize(String size);

    void setHintFontFamily(String family);

    void setHintFontStyle(String style);

    void setHintFontWeight(String weight);

    String getHintFontSize();

    String getHintFontFamily();

    String getHintFontStyle();

    String getHintFontWeight();

    void setFilters(InputFilter[] filters);

    void setOnEditorActionListener(TextView.OnEditorActionListener listener);

    void setImeOptions(int imeOptions);

    void setImeActionLabel(CharSequence actionLabel, int definition);

    void setMaskCursorPosition(int maskCursorPosition);

    void setInputName(String inputName);

    void setThemeStyle(String themeStyle);

    String getThemeStyle();

    void setOnClickListener(View.OnClickListener listener);

    void setText(CharSequence text);

    void setHint(CharSequence hint);

    void setHintTextColor(int hintTextColor);

    void setInputType(int inputType);

    /**
     * Border used for the focused state, alongside setBorderAttributes from BorderHost.
     */
    void setBorderFocusAttributes(BorderAttributes borderAttributes);

    void setCursorVisible(boolean visible);

    void setComponentHasHint(boolean componentHasHint);

    void setFocusable(boolean focusable);

    void setClickable(boolean clickable);

    void addTextChangedListener(TextWatcher watcher);

    void removeTextChangedListener(TextWatcher watcher);

    void append(CharSequence text);

    void clear();

    void setPrefixLenght(int length);

    void setSuffixLenght(int length);

    void clearFocusState();

    Editable getText();

    void setError(CharSequence error);

    void setSelection(int index);

    void setAllowChangeCursor(boolean allow);

    void setTag(Object tag);

    void beginBatchEdit();

    void endBatchEdit();
}
