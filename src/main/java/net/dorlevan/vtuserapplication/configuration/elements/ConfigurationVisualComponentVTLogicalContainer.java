/*
 * Container component for logical-container nodes: register() adds a factory under
 * "VTLOGICALCONTAINERCOMPONENT", and the constructor leaves child handling to
 * ConfigurationVisualComponentContainer.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTLogicalContainer extends ConfigurationVisualComponentContainer {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTLOGICALCONTAINERCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTLogicalContainer(component);
            }
        });
    }

    public ConfigurationVisualComponentVTLogicalContainer(Node xml) {
        super(xml);
    }
}
