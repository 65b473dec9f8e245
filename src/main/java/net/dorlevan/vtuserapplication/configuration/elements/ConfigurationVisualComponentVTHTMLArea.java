/*
 * Plain component for HTML-area nodes with no children of its own: register() adds a factory under
 * "VTHTMLAREACOMPONENT", and the constructor passes the Node straight to
 * ConfigurationVisualComponent.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTHTMLArea extends ConfigurationVisualComponent {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTHTMLAREACOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTHTMLArea(component);
            }
        });
    }

    public ConfigurationVisualComponentVTHTMLArea(Node xml) {
        super(xml);
    }
}
