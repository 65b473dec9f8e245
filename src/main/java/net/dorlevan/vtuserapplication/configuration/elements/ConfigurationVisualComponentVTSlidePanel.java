/*
 * Container component for slide-panel nodes: register() adds a factory under
 * "VTSLIDEPANELCOMPONENT", and the constructor lets ConfigurationVisualComponentContainer process
 * the Node.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTSlidePanel extends ConfigurationVisualComponentContainer {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTSLIDEPANELCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTSlidePanel(component);
            }
        });
    }

    public ConfigurationVisualComponentVTSlidePanel(Node xml) {
        super(xml);
    }
}
