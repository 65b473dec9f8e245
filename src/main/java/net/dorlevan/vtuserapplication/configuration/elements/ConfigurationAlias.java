package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.a_2;
import app.model.Page;

/**
 * Wraps a Page. The Transformer creates a new wrapper on every apply.
 */
public class ConfigurationAlias {

    public static a_2<Page, ConfigurationAlias> Transformer =
            new a_2<Page, ConfigurationAlias>() {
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
