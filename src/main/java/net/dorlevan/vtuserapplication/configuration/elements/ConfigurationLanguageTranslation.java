package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.a_2;
import app.model.HeaderSet;

/**
 * Wraps a HeaderSet translation. The Transformer creates a new wrapper on each apply, holding the
 * same HeaderSet.
 */
public class ConfigurationLanguageTranslation {

    public static a_2<HeaderSet, ConfigurationLanguageTranslation> Transformer =
            new a_2<HeaderSet, ConfigurationLanguageTranslation>() {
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
