package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.a_2;
import app.model.Label;

/**
 * Wraps a Label bind. The Transformer makes a new wrapper per apply, and the public constructor
 * does the same.
 */
public class ConfigurationInterfaceRegisterBind {

    public static a_2<Label, ConfigurationInterfaceRegisterBind> Transformer =
            new a_2<Label, ConfigurationInterfaceRegisterBind>() {
                @Override
                public ConfigurationInterfaceRegisterBind apply(Label bind) {
                    return new ConfigurationInterfaceRegisterBind(bind);
                }
            };

    public Label bind;

    public ConfigurationInterfaceRegisterBind(Label bind) {
        this.bind = bind;
    }
}
