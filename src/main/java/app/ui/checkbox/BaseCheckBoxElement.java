/*
 * Builds a configurable check box component and pushes its configuration onto a widget that each
 * subclass creates. The component's attributes supply the label text, font, colour, alignment,
 * value and storage keys. init runs three steps in order: refresh, then the subclass's
 * applyAttributes, then applyInitialState, so persistValue can read keys set in both earlier
 * steps. isEnabledFor sends each incoming value to one of four places: a full re-apply, a
 * visibility update, the common applyOnCall action or the subclass's onCustomCommand. The element
 * sets itself as the widget's checked-change listener in the constructor and again at the end of
 * every refresh.
 */
package app.ui.checkbox;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import app.cache2.FontUtil;
import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.maps.model.CollectionFilters;
import app.strings.decoder.StringDecoder;
import app.ui.component.BaseComponent;

/**
 * V is the concrete indicator widget; subclasses create it in createWidget and add their own
 * attribute handling through the abstract hooks below.
 */
public abstract class BaseCheckBoxElement<V extends IndicatorView>
        extends BaseComponent
        implements IndicatorView.CheckedChangeListener {

    /**
     * Last font size given to the widget, either from an attribute or from the fallback dimension
     * parsed in applyFontSize.
     */
    public Float fontSize;
    public String title = null;
    public String value = null;
    /**
     * Settings key under which the selected values are stored; hasStorageKey treats null as having
     * no key, and persistValue then stores nothing.
     */
    public Integer storageKey = null;
    public Integer secondaryKey = null;
    public V widget;

    public abstract V createWidget(Context activity);
    public abstract void applyAttributes();
    public abstract void applyIndicatorPosition();
    public abstract boolean onCustomCommand(String commandName);
    public abstract void persistValue();
    public abstract void saveState(boolean value);

    public BaseCheckBoxElement(ConfigurationActivity activity) {
        super();
        this.activity = activity;
        // createWidget runs inside this constructor, before any subclass field initializers, so an
        // implementation must not depend on subclass fields.
        widget = createWidget(activity);
        widget.setOnCheckedChangeListener(this);
    }

    @Override
    public void init(InterfaceView parentView) {
        super.init(parentView);
        // refresh must run first because it reads value and storageKey, and applyAttributes must
        // run before applyInitialState because persistValue, reached from it, also needs countKey.
        refresh();
        applyAttributes();
        applyInitialState();
    }

    public final void applyTextStyle() {
        int textSeed = StringDecoder.unscrambleSeed();
        // The label text falls back to an empty string when the attribute is absent.
        String text = getAttributeOrDefault(StringDecoder.unscramble(textSeed * 4 % textSeed == 0 ? "" : StringDecoder.unmask("", 85), 2, 40), "");
        widget.setText(text);

        applyFontSize();
        applyTypeface();

        int colorSeed = StringDecoder.revealSeed();
        Integer fontColor = getColorAttribute(StringDecoder.reveal(119, 5, colorSeed * 5 % colorSeed == 0 ? "" : StringDecoder.recover("", 70)));
        // The font colour is set only when the attribute gives a colour; otherwise the widget
        // keeps the colour it already has.
        if (fontColor != null) {
            widget.setFontColor(fontColor);
        }
    }

    public final void applyTypeface() {
        int familySeed = StringDecoder.restoreSeed();
        String fontFamilyAttribute = StringDecoder.restore(familySeed * 4 % familySeed != 0 ? StringDecoder.unmask("", 98) : "", 45, 5);
        // Family, weight and style are each read separately, and FontUtil combines the three into
        // one Typeface for the label paint.
        String fontFamily = getAttributeValue(fontFamilyAttribute);

        int weightSeed = StringDecoder.restoreSeed();
        String fontWeightAttribute = StringDecoder.restore(weightSeed * 4 % weightSeed != 0 ? StringDecoder.reveal(82, 31, "") : "", 40, 1);
        String fontWeight = getAttributeValue(fontWeightAttribute);

        int styleSeed = StringDecoder.restoreSeed();
        String fontStyleAttribute = StringDecoder.restore(styleSeed * 3 % styleSeed == 0 ? "" : StringDecoder.restore("", 97, 36), 33, 5);
        String fontStyle = getAttributeValue(fontStyleAttribute);

        LabelView label = widget.label;
        Typeface typeface = FontUtil.getTypeface(fontFamily, fontWeight, fontStyle);
        boolean bold = FontUtil.isBold(fontStyle);
        boolean italic = FontUtil.isItalic(fontWeight);
        boolean fakeStyle = FontUtil.isCustomFont(fontFamily);
        label.textPaint.setTypeface(typeface);
        // Simulate bold / italic on the paint when the font family requires it
        if (fakeStyle && bold) {
            label.textPaint.setFakeBoldText(true);
        }
        if (fakeStyle && italic) {
            // A skew of -0.25 slants the glyph tops to the right, which is how Paint fakes an
            // italic.
            label.textPaint.setTextSkewX(-0.25F);
        }
    }

    public final void applyFontSize() {
        int sizeSeed = StringDecoder.decodeSeed();
        fontSize = getFloatAttribute(StringDecoder.decode(6, 8, sizeSeed * 5 % sizeSeed != 0 ? StringDecoder.unpack("", 7, 108) : ""));
        // The size attribute wins, and only when it is absent is a default dimension parsed
        // through CollectionFilters against the activity.
        if (fontSize == null) {
            int defaultSeed = StringDecoder.decodeSeed();
            fontSize = CollectionFilters.parseDimension(activity, StringDecoder.decode(4, 64, defaultSeed * 4 % defaultSeed != 0 ? StringDecoder.restore("", 82, 44) : ""), true);
        }
        widget.setFontSize(fontSize);
    }

    public String getTitle() {
        return title;
    }

    public Integer getSecondaryKey() {
        return secondaryKey;
    }

    public String getValue() {
        return value;
    }


    /**
     * Re-reads every layout and text attribute; it runs from init and again whenever isEnabledFor
     * sees a pressed or hovered state, so each step must be safe to repeat.
     */
    public final void refresh() {
        applyWidth();
        applyHeight();
        applyPadding();
        applyAnimations();
        applyAttributeVisibility();
        applyEnabled();
        applyMargins();
        int titleSeed = StringDecoder.unscrambleSeed();
        title = getAttributeValue(StringDecoder.unscramble(titleSeed * 5 % titleSeed == 0 ? "" : StringDecoder.expand(52, 47, ""), 5, 43));
        applyTextStyle();
        applyInnerAlignment();
        applyIndicatorPosition();
        int valueSeed = StringDecoder.resolveSeed();
        // value is the single entry this box adds to or removes from the stored selection in
        // persistValue.
        value = getAttributeValue(StringDecoder.resolve(3, valueSeed * 2 % valueSeed == 0 ? "" : StringDecoder.recover("", 51)));
        int storageSeed = StringDecoder.unpackSeed();
        storageKey = getIntAttribute(StringDecoder.unpack(storageSeed * 4 % storageSeed != 0 ? StringDecoder.translate(96, "") : "", 5, 83));
        int secondarySeed = StringDecoder.decodeSeed();
        // secondaryKey is only read here and exposed through its getter.
        secondaryKey = getIntAttribute(StringDecoder.decode(3, 21, secondarySeed * 4 % secondarySeed != 0 ? StringDecoder.unpack("", 35, 125) : ""));
        widget.setOnCheckedChangeListener(this);
    }

    /**
     * Sets the checked state from a boolean attribute, then persists at once so the stored
     * selection matches the initial state before any user change.
     */
    public void applyInitialState() {
        int selectedSeed = StringDecoder.unscrambleSeed();
        Boolean selected = getBooleanAttribute(StringDecoder.unscramble(selectedSeed * 4 % selectedSeed == 0 ? "" : StringDecoder.unscramble("", 126, 89), 3, 47));
        widget.setInitialChecked(selected);
        persistValue();
    }

    @Override
    public void applyInnerAlignment() {
        int attributeSeed = StringDecoder.unmaskSeed();
        String alignmentAttribute = StringDecoder.unmask(attributeSeed * 3 % attributeSeed == 0 ? "" : StringDecoder.resolve(11, ""), 1);
        int defaultSeed = StringDecoder.unmaskSeed();
        String alignment = getAttributeOrDefault(alignmentAttribute, StringDecoder.unmask(defaultSeed * 4 % defaultSeed == 0 ? "" : StringDecoder.expand(4, 113, ""), 2));
        widget.setTextAlign(alignment);
    }

    @Override
    public boolean isEnabledFor(String value) {
        applyStateFlags(value);

        if (isPressedOrHovered()) {
            refresh();
            applyAttributes();
            applyInitialState();
            // Layout and redraw are forced only for focusable elements.
            if (focusable) {
                widget.requestLayout();
                widget.invalidate();
            }
        }else if (isHidden()) {
            updateVisibility();
        }else{
            int commandSeed = StringDecoder.unscrambleSeed();
            if (StringDecoder.unscramble(commandSeed * 4 % commandSeed != 0 ? StringDecoder.unscramble("", 83, 53) : "", 5, 34).equalsIgnoreCase(value)) {
                applyOnCall();
            } else {
                return onCustomCommand(value);
            }
        }
        return true;
    }

    @Override
    public View getView() {
        return widget;
    }

    @Override
    public boolean isCollapsed() {
        // Always reports collapsed, whatever the state.
        return true;
    }

    /**
     * persistValue in the subclass returns early unless this reports a key.
     */
    public boolean hasStorageKey() {
        return storageKey != null && !storageKey.equals("");
    }
}
