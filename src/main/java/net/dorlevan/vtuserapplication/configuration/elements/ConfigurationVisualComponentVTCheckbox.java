/*
 * Wraps checkbox Nodes and tags them with the input marker interface, so callers can tell input
 * components apart by type.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTCheckbox extends ConfigurationVisualComponent implements ConfigurationVisualComponentInputInterface {
    public ConfigurationVisualComponentVTCheckbox(Node component) {
        super(component);
    }

    /**
     * Registers under 'VTCHECKBOXCOMPONENT'; a later registration for that key would replace this
     * one.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                return "VTCHECKBOXCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node node) {
                return new ConfigurationVisualComponentVTCheckbox(node);
            }
        });
    }
}
