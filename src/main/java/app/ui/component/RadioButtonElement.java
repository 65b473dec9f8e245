/*
 * Wraps a RadioButtonView as a configurable component whose checked state, stored value and
 * actions come from component attributes. init registers the button in ListenerRegistry, attaches
 * this object as check and focus listener, and then calls loadAttributes, which expands each
 * attribute through PlaceholderExpander into fields and view settings. When the button becomes
 * checked, onCheckedChanged walks the registered bindings and unchecks every other checked
 * RadioButtonElement with the same group id. It then persists state and runs the checked action.
 * sendSelection writes the value into SettingsStore at pageIndex, isEnabledFor reacts to state
 * strings, and the Bundle callbacks carry the checked flag.
 */
package app.ui.component;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import java.util.List;

import app.archive.AppBootstrap;
import app.bridge4.ListenerRegistry;
import app.core2.ActionBinding;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.cache2.ViewTags;
import app.expression.ExpressionParser;
import app.layout.component.RadioButtonView;
import app.resolve.PlaceholderExpander;
import app.settings2.SettingsStore;
import common.text.cipher.StringCipher;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTRadioButton;

/**
 * Radio button component. Checking it unchecks every other radio button that shares its group id.
 */
public class RadioButtonElement extends BaseComponent
        implements CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {
    /**
     * The view owned by this component: created in the constructor with a back reference, returned
     * by getView, and reached through ViewTags when peers are unchecked.
     */
    public RadioButtonView radioButton;
    /**
     * Filled by loadAttributes after placeholder expansion. groupId decides which buttons exclude
     * each other, value is what sendSelection stores, and the three action strings are run by
     * AppController on focus gain, focus loss and check.
     */
    public String label2 = null, group = null, value = null, groupId = null, focusGainAction = null,
            focusLossAction = null, checkedAction = null;
    /**
     * Null when the attribute is absent or AppBootstrap.toInt returns Integer.MIN_VALUE; a null
     * pageIndex makes sendSelection do nothing.
     */
    public Integer pageIndex = null, position = null;
    /**
     * Null until loadAttributes runs; after that it is always true or false.
     */
    public Boolean initiallyChecked = null;
    /**
     * When true, both listener callbacks return without doing anything.
     */
    public boolean ignoreEvents = false;

    public RadioButtonElement(ConfigurationActivity activity) {
        super();
        this.activity = activity;
        // RadioButtonView receives this component, so the activity is assigned first.
        radioButton = new RadioButtonView(this);
    }

    @Override
    public void init(InterfaceView scope) {
        // super.init sets scope, which the binding below and every attribute expansion in
        // loadAttributes use.
        super.init(scope);
        int seed = StringCipher.guardValue();
        // Registers the binding under a key from StringCipher so it can later be found among the
        // registry's listeners.
        ListenerRegistry.instance.register(StringCipher.unmaskIndexed(21, 5,
                seed * 3 % seed != 0 ? StringCipher.decodeAt(53, "") : ""),
                new ActionBinding(this.scope, (ConfigurationVisualComponentVTRadioButton) component, radioButton));
        // Listeners are attached before loadAttributes, so the setChecked call there can already
        // fire onCheckedChanged when it changes the state.
        radioButton.setOnCheckedChangeListener(this);
        radioButton.setOnFocusChangeListener(this);
        loadAttributes();
    }

    @Override
    public void registerCache() {
        super.registerCache();
        // Registration is skipped when there is no view to bind.
        if (radioButton != null) {
            int seed = StringCipher.stepValue();
            ListenerRegistry.instance.register(StringCipher.decodeIndexed(6, 5,
                    seed * 5 % seed == 0 ? "" : StringCipher.restoreAt(34, "")),
                    new ActionBinding(this.scope, (ConfigurationVisualComponentVTRadioButton) component, radioButton));
        }
    }

    /**
     * Every attribute name comes from StringCipher, and every value is expanded with scope and
     * context before use.
     */
    public final void loadAttributes() {
        int seed = StringCipher.baseValue();
        label2 = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                seed * 5 % seed != 0 ? StringCipher.decodeRange("", 25, 45) : "", 1, 54)), context);

        seed = StringCipher.baseValue();
        // Image names are set only when the label matches one specific value; an image attribute
        // that is null or empty falls back to a default name.
        if (label2.equalsIgnoreCase(StringCipher.decodeRange(
                seed * 2 % seed != 0 ? StringCipher.decodeRange("", 100, 119) : "", 4, 56))) {
            seed = StringCipher.baseValue();
            String imageOnName = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                    seed * 5 % seed != 0 ? StringCipher.decodeWith("", 78) : "", 5, 31)), context);
            if (imageOnName != null && !imageOnName.equalsIgnoreCase(""))
                radioButton.setImageOnName(imageOnName);
            else {
                seed = StringCipher.baseValue();
                radioButton.setImageOnName(StringCipher.decodeRange(
                        seed * 2 % seed != 0 ? StringCipher.restoreWith("", 85) : "", 3, 101));
            }
            seed = StringCipher.baseValue();
            String imageOffName = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                    seed * 2 % seed == 0 ? "" : StringCipher.unmaskRange("", 57, 54), 2, 119)), context);
            if (imageOffName != null && !imageOffName.equalsIgnoreCase(""))
                radioButton.setImageOffName(imageOffName);
            else {
                seed = StringCipher.baseValue();
                radioButton.setImageOffName(StringCipher.decodeRange(
                        seed * 3 % seed == 0 ? "" : StringCipher.unmaskRange("", 117, 36), 3, 29));
            }
        }

        seed = StringCipher.baseValue();
        String pageIndexString = component.getAttribute(StringCipher.decodeRange(
                seed * 2 % seed == 0 ? "" : StringCipher.decodeAt(92, ""), 3, 55));
        // pageIndex is changed only when the attribute exists and expands to non-empty text;
        // otherwise any earlier value is kept.
        if (pageIndexString != null) {
            String pageIndexStringCompiled = PlaceholderExpander.expandFull(scope, pageIndexString, context);
            if (!pageIndexStringCompiled.equals("")) {
                pageIndex = AppBootstrap.toInt(pageIndexStringCompiled);
                // Integer.MIN_VALUE is taken as toInt's marker for text that did not parse.
                if (pageIndex == Integer.MIN_VALUE) pageIndex = null;
            }
        }

        seed = StringCipher.baseValue();
        String positionString = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                seed * 2 % seed != 0 ? StringCipher.decodeAt(25, "") : "", 5, 24)), context);
        if (!positionString.equals("")) {
            position = AppBootstrap.toInt(positionString);
            if (position == Integer.MIN_VALUE) position = null;
        }

        seed = StringCipher.baseValue();
        value = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                seed * 5 % seed == 0 ? "" : StringCipher.restoreAt(57, ""), 5, 29)), context);

        seed = StringCipher.baseValue();
        groupId = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                seed * 3 % seed == 0 ? "" : StringCipher.restoreAt(122, ""), 2, 123)), context);

        seed = StringCipher.baseValue();
        group = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                seed * 3 % seed == 0 ? "" : StringCipher.restoreRange("", 40, 102), 5, 108)), context);

        seed = StringCipher.baseValue();
        String initiallyChecked = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                seed * 3 % seed != 0 ? StringCipher.decodeWith("", 60) : "", 3, 68)), context);
        seed = StringCipher.baseValue();
        // The flag is true if the attribute matches either of two words, ignoring case; anything
        // else, including empty, gives false.
        if (initiallyChecked.equalsIgnoreCase(StringCipher.decodeRange(
                seed * 2 % seed != 0 ? StringCipher.decodeIndexed(38, 92, "") : "", 5, 15))) {
            this.initiallyChecked = true;
        } else {
            seed = StringCipher.baseValue();
            this.initiallyChecked = initiallyChecked.equalsIgnoreCase(StringCipher.decodeRange(
                    seed * 4 % seed == 0 ? "" : StringCipher.unmaskIndexed(54, 84, ""), 5, 67)) ? true : false;
        }

        seed = StringCipher.baseValue();
        String checkedExpression = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                seed * 5 % seed != 0 ? StringCipher.restoreIndexed(60, 2, "") : "", 4, 52)), context);
        // the button is checked only when the expression evaluates to true
        if (checkedExpression != null && !checkedExpression.equals("") &&
                ExpressionParser.evaluate(checkedExpression)) radioButton.setChecked(true);
        else radioButton.setChecked(false);
        // Called directly because CompoundButton does not notify its listener when setChecked
        // leaves the state unchanged, so a button that was already checked still stores its value.
        sendSelection();

        seed = StringCipher.baseValue();
        focusGainAction = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                seed * 5 % seed != 0 ? StringCipher.restoreRange("", 67, 122) : "", 5, 30)), context);

        seed = StringCipher.baseValue();
        focusLossAction = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                seed * 3 % seed == 0 ? "" : StringCipher.restoreAt(40, ""), 2, 17)), context);

        seed = StringCipher.baseValue();
        // Read after the setChecked call above, so a check made during the first load finds
        // checkedAction still null and runs nothing; later reloads use the previous value.
        this.checkedAction = PlaceholderExpander.expandFull(scope, component.getAttribute(StringCipher.decodeRange(
                seed * 3 % seed == 0 ? "" : StringCipher.restoreRange("", 89, 2), 2, 92)), context);

        // Layout and appearance are applied only after all attributes are loaded.
        applyWidth();
        applyHeight();
        applyPadding();
        applyAnimations();
        applyAlignment();
        applyBackground();
        applyEnabled();
    }

    /**
     * Unchecking writes nothing, so the stored value stays until a checked button with the same
     * page index writes over it.
     */
    public final void sendSelection() {
        // Stores the value at its page index while the button is checked
        if (pageIndex != null && radioButton.isChecked()) {
            SettingsStore.getInstance().putValue(scope, pageIndex, value, false, false, false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!ignoreEvents) {
            // Runs on both check and uncheck, but writes only when the button is now checked.
            sendSelection();
            // For radio button group
            if (isChecked) {
                int seed = StringCipher.offsetValue();
                List<ActionBinding> bindingList =
                        ListenerRegistry.instance.getListeners(StringCipher.restoreWith(
                                seed * 5 % seed != 0 ? StringCipher.unmaskRange("", 92, 8) : "", 2));
                // Group handling is skipped when groupId is null or empty, but persistState and
                // the checked action still run.
                if (bindingList != null && groupId != null && !groupId.equals("")) {
                    for (ActionBinding entry : bindingList) {
                        // Entries of type 6 are treated as radio buttons, and the item bound to
                        // their view is cast to RadioButtonElement. Example: A and B share groupId
                        // "g1" and B is checked. Checking A stores A's value, then B is unchecked;
                        // B's own callback gets false, so it writes nothing and unchecks no one.
                        if (entry.type == 6) {
                            RadioButtonElement rb = (RadioButtonElement) ViewTags.getBoundItem(entry.view);
                            if (rb != null && rb != this) {
                                // Group ids are compared ignoring case.
                                if (rb.radioButton.isChecked() && rb.groupId.equalsIgnoreCase(groupId)) {
                                    rb.radioButton.setChecked(false);
                                }
                            }
                        }
                    }
                }

                // Reached only when the button has just become checked.
                persistState();
                if (checkedAction != null && !checkedAction.equals("")) {
                    AppController.getInstance().runAction(scope, checkedAction);
                }
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!ignoreEvents) {
            // hasFocus selects which action runs; a null or empty action is ignored.
            if (focusGainAction != null && !focusGainAction.equalsIgnoreCase("") && hasFocus == true) {
                AppController.getInstance().runAction(scope, focusGainAction);
            } else if (focusLossAction != null && !focusLossAction.equals("") && hasFocus == false) {
                AppController.getInstance().runAction(scope, focusLossAction);
            }
        }
    }

    @Override
    public boolean isEnabledFor(String state) {
        // Flags are updated first because the branches below test them.
        applyStateFlags(state);
        if(isPressedOrHovered()) {
            // A pressed or hovered state reloads all attributes, which can re-run setChecked and
            // sendSelection.
            loadAttributes();
            // request layout and invalidate it
            if(focusable) {
                radioButton.requestLayout();
                radioButton.invalidate();
            }
        } else if (isHidden()) {
            updateVisibility();
        } else {
            // For other states, one state string checks the button and another runs applyOnCall; a
            // state matching neither returns false, and every other path returns true.
            int seed = StringCipher.rangeValue();
            if (state.equalsIgnoreCase(StringCipher.restoreRange(
                    seed * 3 % seed != 0 ? StringCipher.decodeIndexed(89, 16, "") : "", 4, 63))) {
                radioButton.setChecked(true);
            } else {
                seed = StringCipher.rangeValue();
                if (!StringCipher.restoreRange(seed * 2 % seed != 0 ? StringCipher.restoreWith("", 114) : "", 4, 98)
                        .equalsIgnoreCase(state)) return false;
                applyOnCall();
            }
        }
        return true;
    }

    @Override
    public View getView() {
        return radioButton;
    }

    @Override
    public boolean isOverlay() {
        return true;
    }

    /* Persistence of the component */

    @Override
    public void onSaveState(Bundle data) {
        int seed = StringCipher.levelValue();
        // Reads the checked flag from the bundle, defaulting to unchecked, then stores the value
        // again if the button ends up checked.
        radioButton.setChecked(data.getBoolean(StringCipher.restoreAt(5,
                seed * 2 % seed == 0 ? "" : StringCipher.decodeWith("", 78)), false));
        sendSelection();
    }

    @Override
    public void onRestoreState(Bundle data) {
        int seed = StringCipher.shiftValue();
        // Writes the current checked flag into the bundle under a key from StringCipher.
        data.putBoolean(StringCipher.unmaskRange(seed * 4 % seed == 0 ? "" : StringCipher.unmaskIndexed(77, 57, ""), 54, 4),
                radioButton.isChecked());
    }

    @Override
    public boolean isCollapsed() { return true; }

    /* GETTERS */
    public String getGroup() {
        return group;
    }

    public String getGroupId() {
        return groupId;
    }

    public Boolean getInitiallyChecked() {
        // Null before loadAttributes has run.
        return initiallyChecked;
    }

    public Integer getPosition() {
        // Null when the attribute did not parse as an integer.
        return position;
    }

    public String getValue() {
        return value;
    }
}
