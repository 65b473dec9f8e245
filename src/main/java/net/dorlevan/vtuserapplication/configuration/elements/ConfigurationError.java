/*
 * Wraps an Option as an error entry; the constructor is private, so code outside the class can
 * only create instances through the static Transformer.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Option;

public class ConfigurationError {

    public static Function<Option, ConfigurationError> Transformer =
            new Function<Option, ConfigurationError>() {
                @Override
                public ConfigurationError apply(Option error) {
                    return new ConfigurationError(error);
                }
            };

    public Option error;

    private ConfigurationError(Option error) {
        this.error = error;
    }

}
