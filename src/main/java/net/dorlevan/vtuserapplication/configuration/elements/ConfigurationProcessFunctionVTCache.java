/*
 * Process function for caching; its call list is the base class's "fcall" filtering, and
 * register() maps the name "VTCacheFunction" to this class.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.List;

public class ConfigurationProcessFunctionVTCache extends ConfigurationProcessFunction {

    public ConfigurationProcessFunctionVTCache(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
        super(processFunctionWrapper);
    }

    @Override
    public List<ConfigurationProcessFunctionCall> getFunctionCalls() {
        return super.getFunctionCalls();
    }

    /**
     * Must run before the definitions are transformed, or tags naming this function resolve to
     * null.
     */
    public static void register() {
        ConfigurationProcessFunction.registerFactory(new ProcessFunctionFactory() {
            @Override
            public String getName() {
                return "VTCacheFunction";
            }

            @Override
            public ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
                return new ConfigurationProcessFunctionVTCache(processFunctionWrapper);
            }
        });
    }
}
