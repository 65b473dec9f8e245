/*
 * Holds an Option2 in a public field; the static Transformer lets Guava list or collection
 * transforms turn each Option2 into one of these wrappers.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Option2;
import com.google.common.base.Function;

public class ConfigurationProcessStepError {
    public Option2 processStepError;

    public ConfigurationProcessStepError(Option2 processStepError) {
        this.processStepError = processStepError;
    }

    /**
     * The function keeps no state, so this one shared instance serves every caller.
     */
    public static Function<Option2, ConfigurationProcessStepError> Transformer = new Function<Option2, ConfigurationProcessStepError>() {
        @Override
        public ConfigurationProcessStepError apply(Option2 o) {
            return new ConfigurationProcessStepError(o);
        }
    };
}
