/*
 * Wraps an OptionGroup in a public field, with a static Guava Function that builds one new wrapper
 * per input for list and collection mapping.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.OptionGroup;
import com.google.common.base.Function;

public class ConfigurationProcessStepOnError {

    public OptionGroup processStepOnError;

    public ConfigurationProcessStepOnError(OptionGroup processStepOnError) {
        this.processStepOnError = processStepOnError;
    }


    /**
     * Each apply call creates a fresh wrapper, so repeated mapping of one OptionGroup never
     * returns the same object twice.
     */
    public static Function<OptionGroup, ConfigurationProcessStepOnError> Transformer = new Function<OptionGroup, ConfigurationProcessStepOnError>() {
        @Override
        public ConfigurationProcessStepOnError apply(OptionGroup o) {
            return new ConfigurationProcessStepOnError(o);
        }
    };
}
