package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.a_2;
import app.model.Library;

/**
 * Wraps a Library. The Transformer creates a new wrapper on every apply, holding the same Library.
 */
public class ConfigurationAliases {

    public static a_2<Library, ConfigurationAliases> Transformer =
            new a_2<Library, ConfigurationAliases>() {
                @Override
                public ConfigurationAliases apply(Library input) {
                    return new ConfigurationAliases(input);
                }
            };

    public Library aliases;

    public ConfigurationAliases(Library aliases) {
        this.aliases = aliases;
    }
}
