package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.a_2;
import app.model.Section;

public class ConfigurationErrorBranch {

    public static a_2<Section, ConfigurationErrorBranch> Transformer =
            new a_2<Section, ConfigurationErrorBranch>() {
                @Override
                public ConfigurationErrorBranch apply(Section branch) {
                    return new ConfigurationErrorBranch(branch);
                }
            };

    public Section branch;

    /**
     * The constructor is private, so the Transformer is the only way to wrap a Section as a
     * branch.
     */
    private ConfigurationErrorBranch(Section errorBranch) {
        this.branch = errorBranch;
    }

}
