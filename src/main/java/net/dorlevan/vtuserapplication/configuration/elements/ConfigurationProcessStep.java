/*
 * Wraps an Item in a public field and offers a Guava Function, so lists of Item can be mapped to
 * these wrappers one by one.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Item;
import com.google.common.base.Function;

public class ConfigurationProcessStep {

    public Item processStep;

    public ConfigurationProcessStep(Item processStep) {
        this.processStep = processStep;
    }

    /**
     * Each apply call builds a new wrapper, so mapping the same Item twice gives two distinct
     * objects.
     */
    public static Function<Item, ConfigurationProcessStep> Transformer = new Function<Item, ConfigurationProcessStep>() {
        @Override
        public ConfigurationProcessStep apply(Item o) {
            return new ConfigurationProcessStep(o);
        }
    };
}
