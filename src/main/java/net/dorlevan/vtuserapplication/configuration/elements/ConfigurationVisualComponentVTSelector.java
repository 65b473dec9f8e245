/*
 * Selector component built from a Node: register() adds a factory under "VTSELECTORCOMPONENT", and
 * the constructor leaves the node's parsing to ConfigurationVisualComponent.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTSelector extends ConfigurationVisualComponent {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTSELECTORCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTSelector(component);
            }
        });
    }

    public ConfigurationVisualComponentVTSelector(Node xml) {
        super(xml);
    }
}
