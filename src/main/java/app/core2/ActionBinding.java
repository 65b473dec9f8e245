/*
 * Records an input component of a page together with its scope, its configuration, its view and a
 * type code telling how that view holds its value. The three-argument constructor derives the code
 * from the configuration's class through typeOf, while the four-argument one takes the code as
 * given.
 */
package app.core2;

import android.view.View;
import android.widget.Spinner;

import app.core3.InterfaceView;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentInputInterface;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTCheckbox;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHidden;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTInput;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPassword;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTRadioButton;

/**
 * Binds an input component of a page to its view, so that the activity can save and restore
 * the entered value. The type tells how the view keeps its value.
 */
public class ActionBinding {
    /**
     * Type codes 0 to 6 are stored in type. A result of -1 from typeOf means none of them applies.
     */
    public static final int TEXT = 0;
    public static final int PASSWORD = 1;
    public static final int SPINNER = 2;
    public static final int HIDDEN = 3;
    public static final int LIST = 4;
    public static final int CHECKBOX = 5;
    public static final int RADIO = 6;

    public final InterfaceView scope;
    public final ConfigurationVisualComponentInputInterface config;
    public final View view;
    public final int type;

    public ActionBinding(InterfaceView scope, ConfigurationVisualComponentInputInterface config, View view, int type) {
        this.scope = scope;
        this.config = config;
        this.view = view;
        this.type = type;
    }

    public ActionBinding(InterfaceView scope, ConfigurationVisualComponentInputInterface config, View view) {
        this(scope, config, view, typeOf(config, view));
    }

    public static int typeOf(ConfigurationVisualComponentInputInterface config, View view) {
        // Password is tested before plain input, so a password configuration that is also an input
        // configuration still gets PASSWORD. The first matching test wins.
        if (config instanceof ConfigurationVisualComponentVTPassword) {
            return PASSWORD;
        }
        if (config instanceof ConfigurationVisualComponentVTInput) {
            return TEXT;
        }
        if (config instanceof ConfigurationVisualComponentVTList) {
            // A list configuration shown in a Spinner gets SPINNER; shown in any other view, it
            // gets LIST.
            return view instanceof Spinner ? SPINNER : LIST;
        }
        if (config instanceof ConfigurationVisualComponentVTCheckbox) {
            return CHECKBOX;
        }
        if (config instanceof ConfigurationVisualComponentVTRadioButton) {
            return RADIO;
        }
        if (config instanceof ConfigurationVisualComponentVTHidden) {
            return HIDDEN;
        }
        // Any other configuration gives -1, and so does null, because instanceof is false for
        // null.
        return -1;
    }
}
