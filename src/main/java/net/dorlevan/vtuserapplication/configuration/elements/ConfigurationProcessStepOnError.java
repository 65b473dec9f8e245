package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.OptionGroup;
import a.e.b.a.a_2;

/**
 * Wraps an OptionGroup by reference; the wrapper adds nothing beyond holding it.
 */
public class ConfigurationProcessStepOnError {

    public OptionGroup processStepOnError;

    public ConfigurationProcessStepOnError(OptionGroup processStepOnError) {
        this.processStepOnError = processStepOnError;
    }


    /**
     * A new wrapper per call, even for the same OptionGroup.
     */
    public static a_2<OptionGroup, ConfigurationProcessStepOnError> Transformer = new a_2<OptionGroup, ConfigurationProcessStepOnError>() {
        @Override
        public ConfigurationProcessStepOnError apply(OptionGroup o) {
            return new ConfigurationProcessStepOnError(o);
        }
    };
}
