/*
 * Wraps a Page as an alias; the static Transformer lets Guava helpers such as Lists.transform map
 * Page lists to ConfigurationAlias objects, creating a new wrapper on each call.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Page;

public class ConfigurationAlias {

    public static Function<Page, ConfigurationAlias> Transformer =
            new Function<Page, ConfigurationAlias>() {
                @Override
                public ConfigurationAlias apply(Page input) {
                    return new ConfigurationAlias(input);
                }
            };

    public Page alias;

    public ConfigurationAlias(Page alias) {
        this.alias = alias;
    }
}
