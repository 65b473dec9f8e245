/*
 * Container component for framed-panel nodes: register() adds a factory under
 * "VTFRAMEDPANELCOMPONENT" that builds one from a Node, and the constructor leaves all parsing to
 * ConfigurationVisualComponentContainer.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTFramedPanel extends ConfigurationVisualComponentContainer {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTFRAMEDPANELCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTFramedPanel(component);
            }
        });
    }

    public ConfigurationVisualComponentVTFramedPanel(Node xml) {
        super(xml);
    }
}
