/*
 * Wraps a Section as an error branch; the constructor is private, so code outside the class
 * creates instances only through the static Transformer, which builds a new wrapper per call.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Section;

public class ConfigurationErrorBranch {

    public static Function<Section, ConfigurationErrorBranch> Transformer =
            new Function<Section, ConfigurationErrorBranch>() {
                @Override
                public ConfigurationErrorBranch apply(Section branch) {
                    return new ConfigurationErrorBranch(branch);
                }
            };

    public Section branch;

    private ConfigurationErrorBranch(Section errorBranch) {
        this.branch = errorBranch;
    }

}
