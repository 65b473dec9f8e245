/*
 * A concrete check box that draws its mark with IndicatorCheckBoxElement and keeps a multi-value
 * selection in SettingsStore. persistValue merges the component's value into the list stored under
 * storageKey and, when countKey is set, writes the list size there. saveState calls persistState,
 * then forwards the configured on or off value to AppController. Colours, border and indicator
 * position come from attributes, and three commands can check, uncheck or toggle the box.
 * registerCache also publishes an ActionBinding for the widget through ListenerRegistry.
 */
package app.ui.checkbox.indicator;

import android.content.Context;

import app.bridge4.ListenerRegistry;
import app.core2.ActionBinding;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.settings2.SettingsStore;
import app.archive.AppBootstrap;
import app.strings.decoder.StringDecoder;
import app.ui.checkbox.BaseCheckBoxElement;
import app.ui.checkbox.ComponentAttributeInput;
import app.ui.checkbox.SelectionListParser;

import java.util.List;

public class CheckBoxElement
        extends BaseCheckBoxElement<IndicatorCheckBoxElement> {

    /**
     * Optional settings key that receives the number of selected entries each time persistValue
     * runs.
     */
    public Integer countKey = null;
    /**
     * onValue and offValue are forwarded by saveState for the checked and unchecked cases; null or
     * empty means nothing is forwarded.
     */
    public String onValue = null;
    public String offValue = null;
    public Integer backgroundColor;
    public SelectionListParser selectionParser = new SelectionListParser();

    @Override
    public void registerCache() {
        super.registerCache();
        // With no widget there is nothing to bind, so only the base registration happens.
        if (widget == null) return;
        ListenerRegistry registry = ListenerRegistry.instance;
        int keySeed = StringDecoder.decodeSeed();
        // The binding ties the scope, an attribute adapter over the component and the widget
        // together under a key produced by StringDecoder.
        registry.register(
                StringDecoder.decode(1, 83, keySeed * 2 % keySeed != 0 ? StringDecoder.unmask("", 87) : ""),
                new ActionBinding(
                        scope,
                        new ComponentAttributeInput(component),
                        widget,
                        8
                )
        );
    }

    @Override
    public IndicatorCheckBoxElement createWidget(Context activity) {
        return new IndicatorCheckBoxElement(activity);
    }

    @Override
    public void applyAttributes() {
        // Indicator colours and border are applied first; the on, off and count keys read after
        // them are used by saveState and persistValue.
        applyIndicatorStyle();
        int onSeed = StringDecoder.resolveSeed();
        onValue = getAttributeValue(StringDecoder.resolve(6, onSeed * 2 % onSeed != 0 ? StringDecoder.resolve(21, "") : ""));
        int offSeed = StringDecoder.unscrambleSeed();
        offValue = getAttributeValue(StringDecoder.unscramble(offSeed * 3 % offSeed != 0 ? StringDecoder.recover("", 24) : "", 4, 93));
        int countSeed = StringDecoder.resolveSeed();
        countKey = getIntAttribute(StringDecoder.resolve(5, countSeed * 3 % countSeed != 0 ? StringDecoder.unpack("", 73, 110) : ""));
    }

    @Override
    public void saveState(boolean value) {
        persistState();
        // When checked, onValue is forwarded only if it is non-null and non-empty; when unchecked,
        // hasOffValue applies the same rule to offValue.
        if (value) {
            if(onValue != null && !onValue.equals("")) AppController.getInstance().forward(scope, onValue);
        } else {
            if(hasOffValue() && hasOffValue()) AppController.getInstance().forward(scope, offValue);
        }
    }

    @Override
    public void persistValue() {
        // Without a storage key neither the selection nor the count is written.
        if (!hasStorageKey()) return;

        // Obtener valor actual
        String currentValue = SettingsStore.getInstance().getValue(scope, storageKey);
        String valueToApply = value;
        boolean isChecked = widget.isChecked();

        // Example: stored "a;b", value "c" and a checked box give [a, b, c], which is joined and
        // written back; if countKey is set, it receives "3".
        List<String> newValues = selectionParser.updateSelection(currentValue, valueToApply, isChecked);

        SettingsStore.getInstance().setValue(scope, storageKey, AppBootstrap.join(newValues, ""));
        int selectedCount = newValues.size();
        boolean hasCountKey = countKey != null && !countKey.equals("");
        if (hasCountKey) {
            SettingsStore.getInstance().setValue(scope, countKey, String.valueOf(selectedCount));
        }
    }

    /**
     * The colour is kept in a field because applyIndicatorStyle reuses it as the default border
     * colour.
     */
    public final void applyBackgroundColor2() {
        int attributeSeed = StringDecoder.unpackSeed();
        String backgroundAttribute = StringDecoder.unpack(attributeSeed * 2 % attributeSeed == 0 ? "" : StringDecoder.unscramble("", 45, 34), 5, 66);
        int defaultSeed = StringDecoder.unpackSeed();
        backgroundColor = getColorOrDefault(backgroundAttribute, StringDecoder.unpack(defaultSeed * 2 % defaultSeed != 0 ? StringDecoder.unpack("", 65, 17) : "", 2, 88));
        widget.indicator.setBackgroundCheckColor(backgroundColor);
    }

    public final boolean hasOffValue() {
        return offValue != null && !offValue.equals("");
    }

    @Override
    public boolean onCustomCommand(String commandName) {
        int checkSeed = StringDecoder.recoverSeed();
        if (commandName.equalsIgnoreCase(StringDecoder.recover(checkSeed * 2 % checkSeed == 0 ? "" : StringDecoder.recover("", 41), 2))){
            widget.setChecked(true);
        } else {
            int uncheckSeed = StringDecoder.recoverSeed();
            if (commandName.equalsIgnoreCase(StringDecoder.recover(uncheckSeed * 3 % uncheckSeed == 0 ? "" : StringDecoder.unmask("", 109), 6))) {
                widget.setChecked(false);
            } else {
                int toggleSeed = StringDecoder.recoverSeed();
                if (!commandName.equalsIgnoreCase(StringDecoder.recover(toggleSeed * 3 % toggleSeed == 0 ? "" : StringDecoder.unmask("", 5), 2))) {
                    return false;
                }
                widget.toggle();
            }
        }
        return true;
    }

    @Override
    public void applyIndicatorPosition() {
        int attributeSeed = StringDecoder.decodeSeed();
        String positionAttribute = StringDecoder.decode(1, 88, attributeSeed * 5 % attributeSeed == 0 ? "" : StringDecoder.translate(116, ""));
        int defaultSeed = StringDecoder.decodeSeed();
        String indicatorPosition = getAttributeOrDefault(positionAttribute, StringDecoder.decode(1, 35, defaultSeed * 2 % defaultSeed != 0 ? StringDecoder.unpack("", 12, 79) : ""));
        widget.setIndicatorPosition(indicatorPosition);
    }

    public final void applyIndicatorColor() {
        int attributeSeed = StringDecoder.decodeSeed();
        String colorAttribute = StringDecoder.decode(5, 90, attributeSeed * 4 % attributeSeed != 0 ? StringDecoder.expand(41, 38, "") : "");
        int defaultSeed = StringDecoder.decodeSeed();
        widget.setIndicatorColor(getColorOrDefault(colorAttribute, StringDecoder.decode(5, 70, defaultSeed * 4 % defaultSeed != 0 ? StringDecoder.unpack("", 37, 23) : "")));
    }

    public final void applyBorderWidth() {
        int borderSeed = StringDecoder.revealSeed();
        String borderAttribute = StringDecoder.reveal(97, 4, borderSeed * 3 % borderSeed == 0 ? "" : StringDecoder.restore("", 99, 54));
        float radioSize = widget.getIndicatorWidth();
        // The default border is 6% of the indicator width, so 24 px gives 1.44 px; an explicit
        // attribute value replaces it.
        float defaultBorder = radioSize * 0.06f;

        Float border = getFloatAttribute(borderAttribute);
        widget.setCheckboxBorder(border != null ? border : defaultBorder);
    }

    /**
     * applyBackgroundColor2 must run before the border-colour line, because that line falls back
     * to backgroundColor.
     */
    public final void applyIndicatorStyle() {
        applyIndicatorColor();
        applyBackgroundColor2();
        int borderColorSeed = StringDecoder.unmaskSeed();
        widget.setCheckBoxBorderColor(getIntOrDefault(StringDecoder.unmask(borderColorSeed * 3 % borderColorSeed == 0 ? "" : StringDecoder.expand(126, 37, ""), 4), backgroundColor));
        applyBorderWidth();
    }

    public CheckBoxElement(ConfigurationActivity activity) {
        super(activity);
    }

    public Integer getCountKey() {
        return countKey;
    }
}
