/*
 * Text-area component built from a Node: register() adds a factory under "VTTEXTAREACOMPONENT",
 * and the constructor passes the Node unchanged to ConfigurationVisualComponent.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTTextArea extends ConfigurationVisualComponent {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTTEXTAREACOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTTextArea(component);
            }
        });
    }

    public ConfigurationVisualComponentVTTextArea(Node xml) {
        super(xml);
    }
}
