/*
 * Extends the platform EditText as the text field of an input component, storing font and
 * hint-font settings as strings for other code to read and apply. onDraw wraps all drawing in the
 * border helper's start and stop calls. Between them, the text is drawn first, then the left and
 * right labels and the edge icons, all placed inward by the icons' offsets. updateBorder picks the
 * focus border or the normal one; it runs on each border setter and after every focus change.
 * While allowChangeCursor is false, onSelectionChanged and setMaskCursorPosition keep the cursor
 * at maskCursorPosition. A fixed width or height becomes an exact measure spec before EditText
 * measures itself.
 */
package app.layout.component;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.core3.InterfaceView;
import app.core.cursor.ItemCursor;
import app.player.controller.BorderAttributes;
import app.player.controller.PlayerController;
import app.ui.component.BaseComponent;
import app.ui.component.MaskedInputField;
import app.ui.edgeicon.EdgeIcon;
import app.ui.edgeicon.IconData;
import app.ui.edgeicon.LeftEdgeIcon;
import app.ui.edgeicon.RightEdgeIcon;
import app.ui.support.ActionHandler;

/**
 * The text field of an input component. It keeps the font settings of its text and of its hint,
 * draws its border (another one while focused), optional labels and icons at both edges, and can
 * hold its cursor at the position that the input mask gives.
 */
public class BaseTextField extends EditText implements TextInputView, CellLayoutBase, EdgeIcon.Host, EdgeIcon.IconListener {

    public BaseComponent component;
    public String fontSize;
    public String fontFamily;
    public String fontStyle;
    public String fontWeight;
    public String hintFontSize;
    public String hintFontFamily;
    public String hintFontStyle;
    public String hintFontWeight;
    public String inputName;
    public String themeStyle;
    public int prefixLength;
    public int suffixLength;
    /**
     * Cursor index the mask wants, -1 when none; prepareCursor clamps to it, and
     * onSelectionChanged forces it while allowChangeCursor is false.
     */
    public int maskCursorPosition = -1;
    public boolean allowChangeCursor = true;
    public boolean componentHasHint = false;
    /**
     * Text put into an empty field by setDefaultText; prepareCursor compares the current text with
     * it.
     */
    public String defaultText;
    /**
     * Cursor index used by prepareCursor while the field shows exactly the default text; -1 means
     * none.
     */
    public int defaultTextCursor = -1;
    public String leftLabel;
    public String rightLabel;
    /**
     * onDraw copies the field's text color, size and typeface into this paint on every draw, so
     * the labels match the entered text.
     */
    public Paint labelPaint;
    public BorderAttributes borderAttributes;
    /**
     * Border used while focused; when it is null the normal border also stays during focus.
     */
    public BorderAttributes borderFocusAttributes;
    public PlayerController borderHelper;
    /**
     * Icons at the two edges; their offsets also move the labels inward in onDraw, and a tap on
     * them is handled before EditText sees it.
     */
    public EdgeIcon leftIcon;
    public EdgeIcon rightIcon;
    public boolean passwordView = false;

    // cell
    public float widthPercentage = -1;
    public float heightPercentage = -1;
    public float leftMarginPercentage = 0;
    public float topMarginPercentage = 0;
    public float rightMarginPercentage = 0;
    public float bottomMarginPercentage = 0;
    public float leftMarginPx = -1;
    public float topMarginPx = -1;
    public float rightMarginPx = -1;
    public float bottomMarginPx = -1;
    public int measuredLeftMargin = 0;
    public int measuredTopMargin = 0;
    public int measuredRightMargin = 0;
    public int measuredBottomMargin = 0;
    public int fixedWidth = -1;
    public int fixedHeight = -1;
    public float aleftPercentage = -1;
    public float atopPercentage = -1;
    public float aleftFixed = -1;
    public float atopFixed = -1;
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    public PositionType positionType = PositionType.DEFAULT;
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean onLoadEffectExecuted = false;
    public String componentVerticalAlignment;
    public String componentInnerAlignment;

    public BaseTextField(BaseComponent component) {
        super(component.activity);
        this.component = component;
        this.borderHelper = new PlayerController();
        this.labelPaint = new Paint();
        this.labelPaint.setAntiAlias(true);
        // Icon actions are passed to the app controller together with the scope the icon gives.
        ActionHandler actionHandler = new ActionHandler() {
            @Override
            public void handleAction(InterfaceView scope, String action) {
                AppController.getInstance().handleAction(scope, action);
            }
        };
        this.leftIcon = new LeftEdgeIcon(this, AppController.getInstance().getHelper().imageCache, actionHandler);
        this.rightIcon = new RightEdgeIcon(this, AppController.getInstance().getHelper().imageCache, actionHandler);
        // Drops the default EditText background; setComponentBackgroundDrawable and
        // setComponentBackgroundColor can set one later.
        setBackgroundDrawable(null);
    }

    // ---- text input ----

    @Override
    public void setFontSize(String size) {
        this.fontSize = size;
    }

    @Override
    public void setFontFamily(String family) {
        this.fontFamily = family;
    }

    @Override
    public void setFontStyle(String style) {
        this.fontStyle = style;
    }

    @Override
    public void setFontWeight(String weight) {
        this.fontWeight = weight;
    }

    @Override
    public String getFontSize() {
        return fontSize;
    }

    @Override
    public String getFontFamily() {
        return fontFamily;
    }

    @Override
    public String getFontStyle() {
        return fontStyle;
    }

    @Override
    public String getFontWeight() {
        return fontWeight;
    }

    @Override
    public void setHintFontSize(String size) {
        this.hintFontSize = size;
    }

    @Override
    public void setHintFontFamily(String family) {
        this.hintFontFamily = family;
    }

    @Override
    public void setHintFontStyle(String style) {
        this.hintFontStyle = style;
    }

    @Override
    public void setHintFontWeight(String weight) {
        this.hintFontWeight = weight;
    }

    @Override
    public String getHintFontSize() {
        return hintFontSize;
    }

    @Override
    public String getHintFontFamily() {
        return hintFontFamily;
    }

    @Override
    public String getHintFontStyle() {
        return hintFontStyle;
    }

    @Override
    public String getHintFontWeight() {
        return hintFontWeight;
    }

    @Override
    public boolean isInputActive() {
        return hasFocus();
    }

    @Override
    public boolean isFieldEmpty() {
        // getText() is checked for null before its length is read.
        return getText() == null || getText().length() == 0;
    }

    @Override
    public BaseComponent getVTUIComponent() {
        return component;
    }

    @Override
    public void setMaskCursorPosition(int maskCursorPosition) {
        this.maskCursorPosition = maskCursorPosition;
        // With a fixed cursor the new index takes effect at once; otherwise it is only stored for
        // later prepareCursor calls.
        if (!allowChangeCursor) {
            prepareCursor();
        }
    }

    @Override
    public void setInputName(String inputName) {
        this.inputName = inputName;
    }

    @Override
    public void setThemeStyle(String themeStyle) {
        this.themeStyle = themeStyle;
    }

    @Override
    public String getThemeStyle() {
        return themeStyle;
    }

    @Override
    public void setBorderAttributes(BorderAttributes borderAttr) {
        this.borderAttributes = borderAttr;
        updateBorder();
    }

    @Override
    public void setBorderFocusAttributes(BorderAttributes borderAttributes) {
        this.borderFocusAttributes = borderAttributes;
        updateBorder();
    }

    /** The focused border while the field has the focus (when one is set), the normal one otherwise. */
    public final void updateBorder() {
        // hasFocus() is read at call time, so the focus border applies only while the field holds
        // the focus and a focus border exists.
        BorderAttributes source = hasFocus() && borderFocusAttributes != null ? borderFocusAttributes : borderAttributes;
        // With no border at all the helper keeps its previous source, but the view is still
        // redrawn.
        if (source != null) {
            borderHelper.setSource(source);
        }
        invalidate();
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        // super runs first, so hasFocus() inside updateBorder already gives the new focus state.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateBorder();
    }

    @Override
    public void setComponentHasHint(boolean componentHasHint) {
        this.componentHasHint = componentHasHint;
    }

    @Override
    public void clear() {
        setText("");
    }

    @Override
    public void setPrefixLenght(int length) {
        this.prefixLength = length;
    }

    @Override
    public void setSuffixLenght(int length) {
        this.suffixLength = length;
    }

    @Override
    public void clearFocusState() {
        // The cursor is hidden before the focus is dropped.
        setCursorVisible(false);
        clearFocus();
    }

    @Override
    public void setAllowChangeCursor(boolean allow) {
        this.allowChangeCursor = allow;
    }

    /** A mask that fixes the cursor puts it back at the mask position whenever the user moves it. */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Example: with mask index 3, a tap at 7 sets the selection back to 3. The re-entered call
        // then finds 3 to 3 and stops. The length check keeps setSelection from getting an index
        // past the text, which EditText rejects with an exception.
        if (!allowChangeCursor && maskCursorPosition >= 0 && getText() != null
                && (selStart != maskCursorPosition || selEnd != maskCursorPosition)
                && maskCursorPosition <= getText().length()) {
            setSelection(maskCursorPosition);
        }
    }

    // ---- field actions ----

    /** Runs the field's editor action, as the keyboard action key would. */
    public void performAction() {
        // Keeps only the action bits of the IME options, dropping the flags; when no action is
        // set, the field acts as if Done were pressed.
        int action = getImeOptions() & EditorInfo.IME_MASK_ACTION;
        onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    /** Puts the cursor where the mask expects the next character, or at the end of the text. */
    public void prepareCursor() {
        int length = getText() == null ? 0 : getText().length();
        // Example: a 5-character text with mask index 8 puts the cursor at 5; without a mask index
        // it goes to the end.
        int position = maskCursorPosition >= 0 ? Math.min(maskCursorPosition, length) : length;
        // While the field still shows exactly the default text, the default cursor index wins over
        // the mask index, again clamped to the text length.
        if (defaultText != null && defaultTextCursor >= 0 && defaultText.contentEquals(getText())) {
            position = Math.min(defaultTextCursor, length);
        }
        setSelection(position);
    }

    /** Sets the text again, so that a font change shows, keeping the cursor. */
    public void refresh() {
        // The selection is read before setText, which moves the cursor. It is restored only when
        // it is not -1 and still falls within the text.
        int selection = getSelectionStart();
        CharSequence text = getText() == null ? "" : getText().toString();
        setText(text);
        if (selection >= 0 && selection <= text.length()) {
            setSelection(selection);
        }
    }

    /** A password field offers no copying of its text. */
    public void setPasswordView(boolean passwordView) {
        this.passwordView = passwordView;
        // With long clicks off, a long press does not open the selection menu, so the text can't
        // be copied that way.
        setLongClickable(!passwordView);
        setTextIsSelectable(false);
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
        // The default is filled in only when the field is empty, so entered text is not
        // overwritten; a null default leaves the field as it is.
        if (defaultText != null && isFieldEmpty()) {
            setText(defaultText);
        }
    }

    public void setCursorPositionForDefaultText(int position) {
        this.defaultTextCursor = position;
    }

    /** Texts shown inside the field, before and after the entered text. */
    public void setLabels(String leftLabel, String rightLabel) {
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        // Labels are drawn in onDraw, so a redraw is enough and no new layout is requested.
        invalidate();
    }

    /** On focus the cursor shows at the mask position; without the focus it hides. */
    public View.OnFocusChangeListener getCustomOnFocusChangeListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Masked input components are told of every focus change, whichever way it went.
                if (component instanceof MaskedInputField) {
                    ((MaskedInputField) component).onFocusChanged();
                }
                if (hasFocus) {
                    // The cursor task is posted to the view's message queue, so it runs after this
                    // callback and the focus handling that called it have returned.
                    post(new CursorShowTask(BaseTextField.this));
                } else {
                    setCursorVisible(false);
                }
            }
        };
    }

    /** Bounds given by an absolutely positioned parent; the field measures itself. */
    public void adjustLayout(float childTop, float childLeft, float childWidth, float childHeight) {
    }

    // ---- edge icons ----

    @Override
    public void setLeftIcon(IconData iconData) {
        leftIcon.iconData = iconData;
        // Requests a new measure and layout pass so the field reflects the new icon.
        requestLayout();
    }

    @Override
    public void setRightIcon(IconData iconData) {
        rightIcon.iconData = iconData;
        requestLayout();
    }

    @Override
    public ItemCursor getArrayReaderAdapter() {
        return component.context;
    }

    @Override
    public InterfaceView getContextInstance() {
        return component.scope;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both icons get the new field height through resize.
        leftIcon.resize(h);
        rightIcon.resize(h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift is tested against the icons. A hit consumes the event, so EditText
        // does not handle that tap.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Point point = new Point((int) event.getX() + getLeft(), (int) event.getY());
            if ((leftIcon.icon != null && leftIcon.onTouch(point)) || (rightIcon.icon != null && rightIcon.onTouch(point))) {
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // start is called before all drawing and stop after the last icon, so the text, labels and
        // icons are all drawn between the two.
        if (borderHelper.renderer != null) {
            borderHelper.start(canvas, getWidth(), getHeight());
        }
        super.onDraw(canvas);
        // Paint settings are copied on each draw, so later changes to font or color reach the
        // labels without further calls.
        labelPaint.setColor(getCurrentTextColor());
        labelPaint.setTextSize(getTextSize());
        labelPaint.setTypeface(getTypeface());
        float baseline = getBaseline();
        if (leftLabel != null && !leftLabel.equals("")) {
            // Adding getScrollX keeps the label still while long text scrolls the canvas; it
            // starts after the left icon's offset.
            canvas.drawText(leftLabel, getScrollX() + leftIcon.getOffset(), baseline, labelPaint);
        }
        if (rightLabel != null && !rightLabel.equals("")) {
            // The right label ends at the right icon's offset from the edge: in a 300 px field
            // with offset 40, a 60 px label starts at 300 - 40 - 60 = 200, plus the scroll.
            float width = labelPaint.measureText(rightLabel);
            canvas.drawText(rightLabel, getScrollX() + getWidth() - rightIcon.getOffset() - width, baseline, labelPaint);
        }
        if (leftIcon.icon != null) {
            canvas.save();
            // The icon is centered vertically: a 24 px high icon in a 60 px field moves down (60 -
            // 24) / 2 = 18. save and restore undo the translation for the next drawing.
            canvas.translate(getScrollX() + leftIcon.getOffset(), (getHeight() - leftIcon.icon.getBounds().height()) / 2f);
            leftIcon.icon.draw(canvas);
            canvas.restore();
        }
        if (rightIcon.icon != null) {
            canvas.save();
            // The right icon is shifted left by its own width, so its right side sits at the right
            // offset from the edge.
            canvas.translate(getScrollX() + getWidth() - rightIcon.getOffset() - rightIcon.icon.getBounds().width(),
                    (getHeight() - rightIcon.icon.getBounds().height()) / 2f);
            rightIcon.icon.draw(canvas);
            canvas.restore();
        }
        if (borderHelper.renderer != null) {
            borderHelper.stop();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getVisibility() == GONE) {
            setMeasuredDimension(0, 0);
            return;
        }
        // A fixed size replaces the parent's spec with an exact one, so EditText measures to
        // exactly that size; -1 keeps the parent's spec.
        if (fixedWidth != -1) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY);
        }
        if (fixedHeight != -1) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // ---- cell ----

    @Override
    public void setxPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    @Override
    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }

    @Override
    public int getxPosition() {
        return xPosition;
    }

    @Override
    public int getyPosition() {
        return yPosition;
    }

    @Override
    public int getzIndex() {
        return zIndex;
    }

    @Override
    public void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex,
                                  PositionType positionType) {
        this.aleftPercentage = aleftPercentage;
        this.aleftFixed = aleftFixed;
        this.atopPercentage = atopPercentage;
        this.atopFixed = atopFixed;
        this.zIndex = zIndex;
        this.positionType = positionType;
    }

    @Override
    public PositionType getPositionType() {
        return positionType;
    }

    @Override
    public float getAleftPercentage() {
        return aleftPercentage;
    }

    @Override
    public float getAleftFixed() {
        return aleftFixed;
    }

    @Override
    public float getAtopPercentage() {
        return atopPercentage;
    }

    @Override
    public float getAtopFixed() {
        return atopFixed;
    }

    @Override
    public float getHeightPercentage() {
        return heightPercentage;
    }

    @Override
    public float getWidthPercentage() {
        return widthPercentage;
    }

    @Override
    public void setHeightPercentage(float heightPercentage) {
        this.heightPercentage = heightPercentage;
    }

    @Override
    public void setWidthPercentage(float widthPercentage) {
        this.widthPercentage = widthPercentage;
    }

    @Override
    public int getFixedHeight() {
        return fixedHeight;
    }

    @Override
    public int getFixedWidth() {
        return fixedWidth;
    }

    @Override
    public void setFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
    }

    @Override
    public void setFixedWidth(int fixedWidth) {
        this.fixedWidth = fixedWidth;
    }

    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom) {
        leftMarginPercentage = left;
        topMarginPercentage = top;
        rightMarginPercentage = right;
        bottomMarginPercentage = bottom;
    }

    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
        leftMarginPx = left;
        topMarginPx = top;
        rightMarginPx = right;
        bottomMarginPx = bottom;
    }

    @Override
    public void resolveMargins() {
        // A pixel margin of -1 means unset, so the percentage is converted; otherwise the value is
        // rounded to nearest, so 7.4 becomes 7.
        measuredLeftMargin = leftMarginPx == -1 ? BarAwareActivity.percentToPx(leftMarginPercentage) : (int) (leftMarginPx + 0.5f);
        measuredRightMargin = rightMarginPx == -1 ? BarAwareActivity.percentToPx(rightMarginPercentage) : (int) (rightMarginPx + 0.5f);
        measuredTopMargin = topMarginPx == -1 ? BarAwareActivity.percentToPx(topMarginPercentage) : (int) (topMarginPx + 0.5f);
        measuredBottomMargin = bottomMarginPx == -1 ? BarAwareActivity.percentToPx(bottomMarginPercentage) : (int) (bottomMarginPx + 0.5f);
    }

    @Override
    public int getMeasuredLeftMargin() {
        return measuredLeftMargin;
    }

    @Override
    public int getMeasuredTopMargin() {
        return measuredTopMargin;
    }

    @Override
    public int getMeasuredRightMargin() {
        return measuredRightMargin;
    }

    @Override
    public int getMeasuredBottomMargin() {
        return measuredBottomMargin;
    }

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        this.onLoadEffect = onLoadEffect;
        this.onCallEffect = onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return onLoadEffect;
    }

    @Override
    public String getOnCallEffect() {
        return onCallEffect;
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return onLoadEffectExecuted;
    }

    @Override
    public void setOnLoadEffectExecuted(boolean onLoadEffectExecuted) {
        this.onLoadEffectExecuted = onLoadEffectExecuted;
    }

    @Override
    public void setComponentVerticalAlignment(String alignment) {
        this.componentVerticalAlignment = alignment;
    }


    @Override
    public void setComponentInnerAlignment(String alignment) {
        this.componentInnerAlignment = alignment;
    }

    @Override
    public void setComponentBackgroundDrawable(String drawable) {
        // A null or empty name keeps the current background; a name is loaded through the app
        // helper with the component's activity.
        if (drawable != null && !drawable.equals("")) {
            setBackgroundDrawable(AppController.getInstance().getHelper().loadDrawable(component.activity, drawable));
        }
    }

    @Override
    public void setComponentBackgroundColor(Integer color) {
        // A null color leaves the current background as it is.
        if (color != null) {
            setBackgroundColor(color);
        }
    }
}
