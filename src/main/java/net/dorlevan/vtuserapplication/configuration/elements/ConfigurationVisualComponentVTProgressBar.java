/*
 * Leaf component for progress-bar nodes: register() adds a factory under "VTPROGRESSBARCOMPONENT",
 * and the constructor passes the Node to ConfigurationVisualComponent without extra parsing.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTProgressBar extends ConfigurationVisualComponent {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTPROGRESSBARCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTProgressBar(component);
            }
        });
    }

    public ConfigurationVisualComponentVTProgressBar(Node xml) {
        super(xml);
    }
}
