/*
 * Container component for link nodes, so a link can hold child components: register() adds a
 * factory under "VTLINKCOMPONENT", and ConfigurationVisualComponentContainer does the parsing.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTLink extends ConfigurationVisualComponentContainer {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTLINKCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTLink(component);
            }
        });
    }

    public ConfigurationVisualComponentVTLink(Node xml) {
        super(xml);
    }
}
