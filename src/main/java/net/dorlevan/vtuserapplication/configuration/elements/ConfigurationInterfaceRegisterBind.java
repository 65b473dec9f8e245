/*
 * Wraps a Label as a register binding; the static Transformer lets Guava helpers such as
 * Lists.transform map Label lists to new wrappers, one per element access.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Label;

public class ConfigurationInterfaceRegisterBind {

    public static Function<Label, ConfigurationInterfaceRegisterBind> Transformer =
            new Function<Label, ConfigurationInterfaceRegisterBind>() {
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
