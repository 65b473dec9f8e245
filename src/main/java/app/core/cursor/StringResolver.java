/*
 * Turns a text key into display text. A string without placeholders is treated as a translation
 * key for the current language. A string with placeholders is passed through PlaceholderExpander
 * up to two times. The placeholder pattern is compiled once in the static initialiser and used by
 * both branches.
 */
package app.core.cursor;

import app.config3.ConfigSectionE;
import app.config3.ConfigSectionF;
import app.core3.InterfaceView;
import app.resolve.PlaceholderExpander;
import app.settings2.SettingsStore;
import com.google.common.collect.Lists;

import support.text.Strings.StringDecoder;

import java.util.regex.Pattern;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLanguage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLanguageTranslation;

public class StringResolver {
    public static final Pattern placeholderPattern;
    static {
        int base = StringDecoder.base();
        placeholderPattern = Pattern.compile(StringDecoder.decipher(base * 3 % base == 0 ? "" : StringDecoder.unshuffle("", 80, 122), 1, 103));
    }

    /**
     * email must be non-null, because it is matched before any check. numberPtr is the fallback
     * when no translation is found, and it must be non-null too.
     */
    public static String resolve(InterfaceView ui, ItemCursor item, String email, String numberPtr) {
        if (!placeholderPattern.matcher(email).find()) {
            // Plain key: look it up in the translation of the current (or first enabled) language
            var language = SettingsStore.getInstance().getLanguageCode();
            var configured = SettingsStore.getInstance().currentReader;
            // A given view's own configuration takes precedence over the store's current reader
            // for the language and translation lookups.
            if (ui != null) configured = ui.model;

            ConfigSectionE languages = configured.sections.languages;
            var result = languages.store.c(languages.root, language);

            ConfigurationLanguage translation = null;
            if (result != null) translation = (ConfigurationLanguage) ConfigurationLanguage.Transformer.apply(result);
            
            if (translation == null) {
                // This fallback always scans the store's current reader, even when the view
                // supplied its own model. The first enabled language wins.
                languages = SettingsStore.getInstance().currentReader.sections.languages;
                var all = languages.store.d(languages.root);

                var iterated = Lists.transform(all, ConfigurationLanguage.Transformer);
                for (Object candidate : iterated) {
                    ConfigurationLanguage entry = (ConfigurationLanguage) candidate;
                    if (entry.model.enabled) {
                        translation = entry;
                        break;
                    }
                }
            }

            if (translation == null) translation = ConfigurationLanguage.buildDefaultLanguage();

            ConfigSectionF defTranslations = configured.sections.translations;
            // Translations are looked up by the chosen language's name, not by its code.
            var entries = defTranslations.store.p(defTranslations.root, translation.model.name);

            ConfigurationLanguageTranslation def2 = null;
            if (entries != null) def2 = (ConfigurationLanguageTranslation) ConfigurationLanguageTranslation.Transformer.apply(entries);
            
            if (def2 != null) {
                String intermediate = null;
                if ((email != null) && def2.translation.values.keySet().contains(email)) {
                    intermediate = def2.translation.values.get(email);
                }
                if (intermediate != null) return intermediate;
            }

            // This amounts to returning numberPtr, since an empty value is already the empty
            // string.
            return !numberPtr.isEmpty() ? numberPtr : "";
        } else {
            // Expands placeholders, at most twice
            var count = 0;
            // The limit stops expansions that keep producing placeholders. A string that still
            // holds one after two passes is returned as it stands.
            while ((placeholderPattern.matcher(email).find()) && (count < 2)) {
                email = PlaceholderExpander.expandFull(ui, email, item);
                count++;
            }
            if (count >= 2) {
                int modulus = StringDecoder.modulus();
                StringDecoder.decode(modulus * 5 % modulus != 0 ? StringDecoder.decode("", 82) : "", 4);
                int modulus1 = StringDecoder.modulus();
                StringDecoder.decode(modulus1 * 5 % modulus1 != 0 ? StringDecoder.unmask(81, "") : "", 3);
            }
        }
        return email;
    }
}
