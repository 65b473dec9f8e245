/*
 * Matches elements of the static theme against a visual component and copies their key/value
 * properties onto it as attributes. applyThemeElements reads a component type and an expanded
 * description from the component and collects the matching elements. It then passes each one to
 * applyElement in a fixed order of precedence. collectProperties reads the same theme into a map
 * for one description, and resolveTheme picks which ConfigurationTheme a view should use. The
 * static theme field must be set before styling has any effect.
 */
package app.core2;

import app.resolve.PlaceholderExpander;
import app.core3.InterfaceView;
import app.config3.ConfigurationReader;
import app.core.cursor.ItemCursor;

import java.util.Collection;
import java.util.HashMap;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationThemeElement;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationThemeProperty;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationView;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import support.text.codec.StringCodec;

@SuppressWarnings("all")
public final class ThemeStyler {

    /** The theme applied to components; nothing is styled while it is null. */
    public static ConfigurationTheme theme;

    static {
        int seed = StringCodec.seed();
        StringCodec.load(seed * 5 % seed != 0
                ? StringCodec.decode("",
                22) : "", 3);
    }

    /**
     * Applies the theme with no item cursor and without replacing attributes the component already
     * has.
     */
    public static void applyTheme(ConfigurationVisualComponent configurationElement,
                                  InterfaceView context) {
        ThemeStyler.applyThemeElements(configurationElement, null, false, context);
    }

    /**
     * Writes properties from three kinds of matching element: those whose description and
     * component name both match, those matching only a description and having no name, and those
     * matching the name and having no description.
     */
    public static void applyThemeElements(ConfigurationVisualComponent configurationElement,
                                          ItemCursor itemCursor, boolean property,
                                          InterfaceView view) {
        if (theme == null) {
            return;
        }

        int componentKey = StringCodec.key();
        String component = configurationElement.getAttribute(StringCodec.decode(componentKey * 4 % componentKey == 0 ? ""
                : StringCodec.decodeShifted("", 45, 32), 5));
        int descriptionKey = StringCodec.key();
        String expandedDescription = PlaceholderExpander.expandFull(view, configurationElement
                .getAttribute(StringCodec.decode(descriptionKey * 2 % descriptionKey != 0 ? StringCodec.decodeMixed(95, 66, "")
                : "", 3)), itemCursor);

        ConfigurationThemeElement elem = null;
        // Elements matching a description and this component type
        ConfigurationThemeElement[] descElem = null;
        // Elements matching a description without a component type
        ConfigurationThemeElement[] genericDescElem = null;

        // Each trimmed part is matched case-insensitively against element descriptions; a null
        // expansion skips description matching and leaves both arrays null.
        String[] descriptions = expandedDescription != null ? expandedDescription.split("") : null;

        if (descriptions != null) {
            descElem = new ConfigurationThemeElement[descriptions.length];
            genericDescElem = new ConfigurationThemeElement[descriptions.length];
            for (int i = 0; i < descriptions.length; ++i) {
                descriptions[i] = descriptions[i].trim();
            }
        }

        Collection<ConfigurationThemeElement> themeElements = 
            Lists.transform(theme.theme.items, 
                ConfigurationThemeElement.Transformer);

        for (ConfigurationThemeElement el : themeElements) {
            String elComp = el.themeElement.name;
            String elDescription = el.themeElement.description;

            if (descriptions != null) {
                // Slots are indexed by description part, so a later theme element matching the
                // same part replaces an earlier one in that slot.
                for (int i = 0; i < descriptions.length; ++i) {
                    String d = descriptions[i];
                    if (elDescription != null && elDescription.equalsIgnoreCase(d)) {
                        if (elComp != null && elComp.equalsIgnoreCase(component)) {
                            descElem[i] = el;
                        } else if (Strings.isNullOrEmpty(elComp)) {
                            genericDescElem[i] = el;
                        }
                    }
                }
            }

            // Only the last element that names this component and has no description is kept as
            // the fallback.
            if (elComp != null && elComp.equalsIgnoreCase(component)) {
                if (Strings.isNullOrEmpty(elDescription)) {
                    elem = el;
                }
            }
        }

        // The order below sets precedence. With property false, the first value written for a key
        // stays: if a description-and-name element sets color to red and a description-only
        // element sets it to blue, red is kept. With property true, each later write overwrites,
        // so the name-only fallback wins.
        if (descElem != null) {
            for (ConfigurationThemeElement de : descElem) {
                if (de != null) {
                    ThemeStyler.applyElement(configurationElement, property, de);
                }
            }
        }

        if (genericDescElem != null) {
            for (ConfigurationThemeElement de : genericDescElem) {
                if (de != null) {
                    ThemeStyler.applyElement(configurationElement, property, de);
                }
            }
        }

        if (elem != null) {
            ThemeStyler.applyElement(configurationElement, property, elem);
        }
    }

    /**
     * Walks the element's property links in order. When two links share a key and attr is false,
     * the first one stays, since the second finds the attribute already present.
     */
    public static void applyElement(ConfigurationVisualComponent configurationElement,
                                    boolean attr,
                                    ConfigurationThemeElement elem) {
        final Collection<ConfigurationThemeProperty> thProperties = 
                Lists
                    .transform(elem.themeElement.links, 
                        ConfigurationThemeProperty.Transformer);

        for (final ConfigurationThemeProperty configurationThemeProperty : thProperties) {
            final String key = configurationThemeProperty.themeProperty.key;
            final String value = configurationThemeProperty.themeProperty.value;

            // Existing attributes are only replaced when attr is set
            final String defAttr = configurationElement.getAttribute(key);
            if (attr || defAttr == null) {
                configurationElement.putAttribute(key, value);
            }
        }
    }

    /**
     * Builds a map from the first theme element whose description equals type, ignoring case, and
     * lowercases its keys. Keys differing only in case collapse to one entry holding the later
     * value, and the map is empty if nothing matches.
     */
    public static HashMap<String, String> collectProperties(String type) {
        HashMap<String, String> persProps = new HashMap<String, String>();

        Collection<ConfigurationThemeElement> themeElements = 
            Lists.transform(theme.theme.items, 
                ConfigurationThemeElement.Transformer);

        for (ConfigurationThemeElement el : themeElements) {
            // Matches on the element's description, not on its component name as
            // applyThemeElements does.
            String elComp = el.themeElement.description;

            if (elComp != null && elComp.equalsIgnoreCase(type)) {
                final Collection<ConfigurationThemeProperty> thProperties = 
                    Lists.transform(el.themeElement.links, 
                        ConfigurationThemeProperty.Transformer);

                for (final ConfigurationThemeProperty configurationThemeProperty : thProperties) {
                    final String key = configurationThemeProperty.themeProperty.key;
                    final String value = configurationThemeProperty.themeProperty.value;

                    persProps.put(key.toLowerCase(), value);
                }

                break;
            }
        }

        return persProps;
    }

    /**
     * Uses the view's model as the reader when a view is given, else the passed reader, and starts
     * from the current global theme.
     */
    public static ConfigurationTheme resolveTheme(ConfigurationReader configurationReader,
                                                  InterfaceView v, String viewId) {
        ConfigurationReader cReader = v != null ? v.model : configurationReader;
        ConfigurationTheme theme = InterfaceView.getCurrentTheme();
        ConfigurationView cv = cReader.getView(viewId);
        if (cv != null) {
            String th = cv.view.summary;
            // A non-empty summary on the configured view names its theme, with placeholders
            // expanded against the view before lookup; otherwise the current theme is returned
            // unchanged.
            if (th != null && !th.isEmpty()) {
                theme = cReader.getTheme(PlaceholderExpander.expandFull(v, th, null));
            }
        }
        return theme;
    }

}
