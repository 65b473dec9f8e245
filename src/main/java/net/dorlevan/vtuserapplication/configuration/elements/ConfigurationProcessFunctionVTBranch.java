/*
 * Process function for branching; its conditions are all children of the definition. register()
 * maps the name "VTBranchFunction" to this class.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.collect.Lists;

import java.util.List;

public class ConfigurationProcessFunctionVTBranch extends ConfigurationProcessFunction {

    public ConfigurationProcessFunctionVTBranch(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
        super(processFunctionWrapper);
    }

    /**
     * Unlike getFunctionCalls, no title filter is applied: every child becomes a condition, in a
     * live lazy view.
     */
    public List<ConfigurationProcessFunctionVTBranchCondition> getConditions() {
        return Lists.transform(processFunctionWrapper.definition.children, ConfigurationProcessFunctionVTBranchCondition.Transformer);
    }

    /**
     * Must run before the definitions are transformed, or tags naming this function resolve to
     * null.
     */
    public static void register() {
        ConfigurationProcessFunction.registerFactory(new ProcessFunctionFactory() {
            @Override
            public String getName() {
                return "VTBranchFunction";
            }

            @Override
            public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
                return new ConfigurationProcessFunctionVTBranch(processFunctionWrapper);
            }
        });
    }
}
