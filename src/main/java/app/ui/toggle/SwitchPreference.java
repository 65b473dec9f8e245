/*
 * Connects a configuration element to a SwitchView. applyAttributes reads the ON colors for the
 * box and the thumb, the on and off action keys, and an optional count key from the element's
 * attributes. saveState forwards the action key that matches the given checked state through
 * AppController. persistValue adds this element's value to a stored selection list or removes it,
 * and can also store the list size. onCustomCommand lets named commands check, uncheck or toggle
 * the widget, and most widget calls cast to the SwitchView that createWidget supplies.
 */
package app.ui.toggle;

import android.content.Context;

import app.archive.AppBootstrap;
import app.bridge4.ListenerRegistry;
import app.core2.ActionBinding;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.settings2.SettingsStore;
import app.ui.checkbox.BaseCheckBoxElement;
import app.ui.checkbox.ComponentAttributeInput;
import app.ui.checkbox.IndicatorView;
import app.ui.checkbox.SelectionListParser;
import lib.text.Strings;

import java.util.List;

public class SwitchPreference extends BaseCheckBoxElement {
    public Integer countKey = null;
    public String onKey = null;
    public String offKey = null;

    // Adds the value to or removes it from the stored selection list
    public SelectionListParser valueMerger = new SelectionListParser();

    public SwitchPreference(ConfigurationActivity activity) {
        super(activity);
    }

    @Override
    public void registerCache() {
        super.registerCache();
        // Registration is skipped while there is no widget, because the ActionBinding below needs
        // a widget to wrap.
        if (widget == null) return;

        int seed = Strings.StringDecoder.rotateSeed();
        // The binding is registered under a name from Strings.StringDecoder and ties this
        // element's scope and component attributes to the widget.
        ListenerRegistry.instance.register(
                Strings.StringDecoder.rotate(seed * 3 % seed == 0 ? "" : Strings.StringDecoder.scramble("", 25), 2),
                new ActionBinding(
                        scope,
                        new ComponentAttributeInput(component),
                        widget,
                        9
                )
        );
    }

    /**
     * The SwitchView casts used throughout this class rely on this method. Returning any other
     * IndicatorView would make them throw ClassCastException.
     */
    @Override public IndicatorView createWidget(Context context) {
        return new SwitchView(context);
    }

    /**
     * The colors are applied before the action keys are read. The keys can end up null or empty,
     * and saveState skips a key in either case.
     */
    @Override
    public void applyAttributes() {
        applyBoxColors();
        applyControlColors();

        // Action keys forwarded when the switch is turned on or off
        int seed = Strings.StringDecoder.swapSeed();
        onKey = getAttributeValue(Strings.StringDecoder.swap(5, 111,
                seed * 5 % seed == 0 ? "" : Strings.StringDecoder.fold("", 70, 120)));
        seed = Strings.StringDecoder.flipSeed();
        offKey = getAttributeValue(Strings.StringDecoder.flip(
                seed * 2 % seed == 0 ? "" : Strings.StringDecoder.scramble("", 33), 4, 80));

        // Optional key for storing the count of selected options
        seed = Strings.StringDecoder.spinSeed();
        // countKey is read as an Integer attribute. persistValue writes the count only when
        // countKey is non-null.
        countKey = getIntAttribute(Strings.StringDecoder.spin(3,
                seed * 3 % seed != 0 ? Strings.StringDecoder.flip("", 76, 35) : ""));
    }

    /**
     * Only the key for the new state is forwarded. For example, when isChecked is true and onKey
     * is null or empty, nothing is forwarded and offKey is ignored.
     */
    @Override
    public void saveState(boolean isChecked) {
        if (isChecked) {
            if (onKey != null && !onKey.equals("")) {
                AppController.getInstance().forward(scope, onKey);
            }
        } else {
            if (offKey != null && !offKey.equals("")) {
                AppController.getInstance().forward(scope, offKey);
            }
        }
    }

    @Override
    public void persistValue() {
        // Without a storage key there is no list to update, so neither the list nor the count is
        // written.
        if (!hasStorageKey()) return;

        String currentList = SettingsStore.getInstance().getString(scope, storageKey);
        String valueToToggle = this.value;
        // The widget's current checked state decides whether value is added to the stored list or
        // removed from it.
        boolean isChecking = ((SwitchView) widget).isChecked();

        // The parser updates the list based on the toggle state
        List<String> newList = valueMerger.updateSelection(currentList, valueToToggle, isChecking);

        // newList is passed to AppBootstrap.join with an empty string, and the result is stored
        // back under the same storageKey in this element's scope.
        String newListString = AppBootstrap.join(newList, "");
        SettingsStore.getInstance().putString(scope, storageKey, newListString);

        // Handle the optional write to the count key
        if (countKey != null && !countKey.equals("")) {
            // The count is the size of the updated list, stored as decimal text. A list of three
            // entries stores the string 3.
            int countInt = newList.size();
            String countStr = String.valueOf(countInt);
            SettingsStore.getInstance().putString(scope, countKey, countStr);
        }
    }

    /**
     * The action is compared against three command names in order, ignoring case. The first match
     * checks, unchecks or toggles the widget and returns true, and any other action returns false.
     */
    @Override
    public boolean onCustomCommand(String action) {

        int seed = Strings.StringDecoder.mixSeed();
        if (action.equalsIgnoreCase(Strings.StringDecoder.mix(85, 2,
                seed * 4 % seed != 0 ? Strings.StringDecoder.mix(44, 119, "") : ""))) {
            ((SwitchView) widget).setChecked(true);
            return true;
        }

        seed = Strings.StringDecoder.mixSeed();
        if (action.equalsIgnoreCase(Strings.StringDecoder.mix(11, 4,
                seed * 5 % seed != 0 ? Strings.StringDecoder.swap(117, 31, "") : ""))) {
            ((SwitchView) widget).setChecked(false);
            return true;
        }

        seed = Strings.StringDecoder.mixSeed();
        if (action.equalsIgnoreCase(Strings.StringDecoder.mix(43, 5,
                seed * 2 % seed == 0 ? "" : Strings.StringDecoder.scramble("", 10)))) {
            ((SwitchView) widget).toggle();
            return true;
        }

        return false;
    }

    @Override
    public void applyIndicatorPosition() {
        int seed = Strings.StringDecoder.foldSeed();
        String name = Strings.StringDecoder.fold(
                seed * 3 % seed != 0 ? Strings.StringDecoder.flip("", 35, 51) : "", 2, 32);
        seed = Strings.StringDecoder.foldSeed();
        // The position attribute falls back to a default string when it is absent, and the result
        // goes straight to the SwitchView.
        String attr = getAttributeOrDefault(name, Strings.StringDecoder.fold(
                seed * 4 % seed != 0 ? Strings.StringDecoder.fold("", 79, 54) : "", 2, 120));
        ((SwitchView) widget).setIndicatorPosition(attr);
    }

    // --- Style Helpers ---

    public final void applyBoxColors() {
        // Background of the switch when it's ON
        int seed = Strings.StringDecoder.shiftSeed();
        String colorKey = Strings.StringDecoder.shift(98, 1,
                seed * 2 % seed == 0 ? "" : Strings.StringDecoder.flip("", 67, 55));
        seed = Strings.StringDecoder.shiftSeed();
        // The ON fill comes from an attribute with a fallback color string. The resolved value
        // also serves as the default for the ON border below, so a missing border attribute makes
        // the border match the fill.
        Integer bgOnColor = getColorOrDefault(colorKey, Strings.StringDecoder.shift(81, 4,
                seed * 2 % seed == 0 ? "" : Strings.StringDecoder.shift(98, 66, "")));
        ((SwitchView) widget).setBackgroundBoxOn(bgOnColor);

        // Border of the switch when it's ON, defaults to the background color
        seed = Strings.StringDecoder.shiftSeed();
        ((SwitchView) widget).setBorderBoxOn(getIntOrDefault(Strings.StringDecoder.shift(16, 1,
                seed * 3 % seed != 0 ? Strings.StringDecoder.mask("", 97, 75) : ""), bgOnColor));
    }

    /**
     * Sets the thumb's colors the same way applyBoxColors sets the box's: the ON fill comes from
     * an attribute with a fallback, and the ON border defaults to that fill. OFF colors are left
     * untouched, since the SwitchCanvasView constructor sets them.
     */
    public final void applyControlColors() {
        // Background of the thumb when it's ON
        int seed = Strings.StringDecoder.swapSeed();
        String colorKey = Strings.StringDecoder.swap(3, 116,
                seed * 5 % seed != 0 ? Strings.StringDecoder.spin(43, "") : "");
        seed = Strings.StringDecoder.swapSeed();
        Integer thumbBgOnColor = getColorOrDefault(colorKey, Strings.StringDecoder.swap(5, 41,
                seed * 2 % seed != 0 ? Strings.StringDecoder.shift(86, 11, "") : ""));
        ((SwitchView) widget).setBackgroundControlOn(thumbBgOnColor);

        // Border of the thumb when it's ON, defaults to its background color
        seed = Strings.StringDecoder.swapSeed();
        ((SwitchView) widget).setBorderControlOn(getIntOrDefault(Strings.StringDecoder.swap(4, 14,
                seed * 5 % seed != 0 ? Strings.StringDecoder.shift(51, 120, "") : ""), thumbBgOnColor));
    }

    public Integer getCountKey() {
        return countKey;
    }
}
