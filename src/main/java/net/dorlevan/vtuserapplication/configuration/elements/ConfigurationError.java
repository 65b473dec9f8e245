package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.a_2;
import app.model.Option;

public class ConfigurationError {

    public static a_2<Option, ConfigurationError> Transformer =
            new a_2<Option, ConfigurationError>() {
                @Override
                public ConfigurationError apply(Option error) {
                    return new ConfigurationError(error);
                }
            };

    public Option error;

    /**
     * The constructor is private, so instances come only from the Transformer wrapping an Option.
     */
    private ConfigurationError(Option error) {
        this.error = error;
    }

}
