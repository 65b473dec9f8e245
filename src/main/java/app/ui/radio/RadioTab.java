/*
 * A radio element built on the checkbox element. It reads a group name, an enabled flag and a
 * forward address from its attributes, draws through RadioTabView, and registers itself in
 * ListenerRegistry with binding type 7 so RadioGroupHelper can find its widget. When pressed it
 * unchecks the other checked radios of its group, persists its state and forwards to the stored
 * address, and only a checked radio writes its value. Attribute reading and color setup cast
 * widget to RadioTabView, so the widget must already exist.
 */
package app.ui.radio;

import android.content.Context;

import app.bridge4.ListenerRegistry;
import app.core2.ActionBinding;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.settings2.SettingsStore;
import app.ui.checkbox.BaseCheckBoxElement;
import app.ui.checkbox.ComponentAttributeInput;
import app.ui.checkbox.IndicatorView;
import support.text.Strings.StringDecoder;

public class RadioTab extends BaseCheckBoxElement {
    public Boolean enabled2 = null;
    /**
     * Null or empty turns off group exclusion for this radio.
     */
    public String groupName = null;
    /**
     * Used by saveState as the address forwarded to after a press; null or empty skips forwarding.
     */
    public String indicatorPosition = null;
    public RadioGroupHelper groupHelper = new RadioGroupHelper();

    @Override
    public IndicatorView createWidget(Context activity) {
        return new RadioTabView(activity);
    }

    /**
     * Colors are applied first, then the three attribute values are read; a missing attribute
     * leaves its field null.
     */
    @Override
    public void applyAttributes() {
        applyColors();
        int partSeed = StringDecoder.partSeed();
        String groupNameKey = StringDecoder.decodePart(
                partSeed * 2 % partSeed != 0 ? StringDecoder.decodeSegment("", 95, 3) : "", 3, 33);
        groupName = getAttributeValue(groupNameKey);
        int sectionSeed = StringDecoder.sectionSeed();
        String enabledKey = StringDecoder.decodeSection(
                sectionSeed * 5 % sectionSeed == 0 ? "" : StringDecoder.decodeAt(9, ""), 4, 33);
        enabled2 = getBooleanAttribute(enabledKey);
        int spanSeed = StringDecoder.spanSeed();
        String indicatorPositionKey = StringDecoder.decodeSpan(3, 37,
                spanSeed * 3 % spanSeed != 0 ? StringDecoder.decodeFrom(85, "") : "");
        indicatorPosition = getAttributeValue(indicatorPositionKey);
    }

    /**
     * A call with wasPressed false changes nothing.
     */
    @Override
    public void saveState(boolean wasPressed) {
        if (!wasPressed) return;
        deselectOthersInGroup();
        persistState();
        if (indicatorPosition != null && !indicatorPosition.equals("")) {
            AppController.getInstance().forward(scope, indicatorPosition);
        }
    }

    /**
     * Writes only when a storage key exists and this radio is checked, so among radios sharing a
     * key only the checked one writes its value, and an unchecked radio leaves the stored value as
     * it was.
     */
    @Override
    public void persistValue() {
        if (!hasStorageKey()) return;
        if (!((RadioTabView) widget).isChecked()) return;
        SettingsStore.getInstance().saveValue(scope, storageKey, value, false, false, false);
    }

    /**
     * Without a group name, no other radio is unchecked.
     */
    public final void deselectOthersInGroup() {
        if (groupName == null || groupName.equals("")) return;
        groupHelper.uncheckOthers(groupName, this);
    }

    public RadioTab(ConfigurationActivity activity) {
        super(activity);
    }

    /**
     * A command matching the selected key checks this radio's widget and reports the command
     * handled; any other command returns false.
     */
    @Override
    public boolean onCustomCommand(String attributeName) {
        int indexSeed = StringDecoder.indexSeed();
        String selectedKey = StringDecoder.decodeByIndex(
                indexSeed * 5 % indexSeed != 0 ? StringDecoder.decodeRange(49, 105, "") : "", 2);
        if (attributeName.equalsIgnoreCase(selectedKey)) {
            ((RadioTabView) widget).setChecked(true);
            return true;
        }
        return false;
    }

    /**
     * Runs group exclusion right after the initial state, so a radio that starts checked unchecks
     * the checked members of its group that are already registered.
     */
    @Override
    public void applyInitialState() {
        super.applyInitialState();
        deselectOthersInGroup();
    }

    /**
     * The binding holds the widget, so nothing is registered before the widget exists; type 7 is
     * the value RadioGroupHelper filters on.
     */
    @Override
    public void registerCache() {
        super.registerCache();
        if (widget == null) {
            return;
        }
        // registers this element so that the other radios of its group can find it
        ListenerRegistry registry = ListenerRegistry.instance;
        int rangeSeed = StringDecoder.rangeSeed();
        registry.register(StringDecoder.decodeRange(116, 4,
                        rangeSeed * 2 % rangeSeed == 0 ? "" : StringDecoder.decodeSegment("", 96, 12)),
                new ActionBinding(scope, new ComponentAttributeInput(component), widget, 7));
    }

    /**
     * Reads the position attribute, falling back to a default, and passes the result to the view.
     */
    @Override
    public void applyIndicatorPosition() {
        int positionSeed = StringDecoder.positionSeed();
        String positionKey = StringDecoder.decodeByPosition(
                positionSeed * 2 % positionSeed == 0 ? "" : StringDecoder.decodeSection("", 57, 71), 2);
        int defaultSeed = StringDecoder.positionSeed();
        String position = getAttributeOrDefault(
                positionKey,
                StringDecoder.decodeByPosition(
                        defaultSeed * 2 % defaultSeed != 0 ? StringDecoder.decodeAt(98, "") : "", 5)
        );
        ((RadioTabView) widget).setIndicatorPosition(position);
    }

    /**
     * Sets the indicator color and the background color, each from its attribute or from a default
     * when the attribute is missing.
     */
    public final void applyColors() {
        int colorSeed = StringDecoder.indexSeed();
        String colorKey = StringDecoder.decodeByIndex(
                colorSeed * 3 % colorSeed == 0 ? "" : StringDecoder.decodePart("", 6, 10), 3);
        int colorDefaultSeed = StringDecoder.indexSeed();
        ((RadioTabView) widget).setIndicatorColor(
                getColorOrDefault(
                        colorKey,
                        StringDecoder.decodeByIndex(
                                colorDefaultSeed * 4 % colorDefaultSeed != 0 ? StringDecoder.decodeAt(116, "") : "", 1)
                )
        );
        int backgroundSeed = StringDecoder.indexSeed();
        String backgroundKey = StringDecoder.decodeByIndex(
                backgroundSeed * 3 % backgroundSeed != 0 ? StringDecoder.decodeSlice(117, 41, "") : "", 5);
        int backgroundDefaultSeed = StringDecoder.indexSeed();
        ((RadioTabView) widget).setBackgroundRadioColor(
                getColorOrDefault(
                        backgroundKey,
                        StringDecoder.decodeByIndex(
                                backgroundDefaultSeed * 4 % backgroundDefaultSeed != 0 ? StringDecoder.decodeSpan(6, 87, "") : "", 2)
                )
        );
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isEnabled() {
        return enabled2;
    }

}
