/*
 * Wraps a Tag3 as a process binding; the static Transformer lets Guava helpers such as
 * Lists.transform map Tag3 lists to new wrappers lazily.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Tag3;

public class ConfigurationInterfaceProcessBind {

    public static Function<Tag3, ConfigurationInterfaceProcessBind> Transformer =
            new Function<Tag3, ConfigurationInterfaceProcessBind>() {
                @Override
                public ConfigurationInterfaceProcessBind apply(Tag3 bind) {
                    return new ConfigurationInterfaceProcessBind(bind);
                }
            };

    public Tag3 bind;

    public ConfigurationInterfaceProcessBind(Tag3 bind) {
        this.bind = bind;
    }
}
