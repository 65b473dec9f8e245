/*
 * Wraps a Library as a set of aliases; the static Transformer lets Guava helpers such as
 * Lists.transform map Library lists to ConfigurationAliases, creating a new wrapper on each call.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Library;

public class ConfigurationAliases {

    public static Function<Library, ConfigurationAliases> Transformer =
            new Function<Library, ConfigurationAliases>() {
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
