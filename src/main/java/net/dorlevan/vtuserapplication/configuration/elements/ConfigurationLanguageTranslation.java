/*
 * Wraps a HeaderSet as a language translation; the static Transformer lets Guava helpers such as
 * Lists.transform map HeaderSet lists to new ConfigurationLanguageTranslation wrappers, one per
 * call.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.HeaderSet;

public class ConfigurationLanguageTranslation {

    public static Function<HeaderSet, ConfigurationLanguageTranslation> Transformer =
            new Function<HeaderSet, ConfigurationLanguageTranslation>() {
                @Override
                public ConfigurationLanguageTranslation apply(HeaderSet input) {
                    return new ConfigurationLanguageTranslation(input);
                }
            };


    public HeaderSet translation;

    public ConfigurationLanguageTranslation(HeaderSet translation) {
        this.translation = translation;
    }

}
