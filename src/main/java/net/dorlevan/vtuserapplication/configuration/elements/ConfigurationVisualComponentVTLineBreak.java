/*
 * Leaf component for line-break nodes: register() adds a factory under "VTLINEBREAKCOMPONENT", and
 * the constructor passes the Node to ConfigurationVisualComponent without further parsing.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTLineBreak extends ConfigurationVisualComponent {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                return "VTLINEBREAKCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTLineBreak(component);
            }
        });
    }

    public ConfigurationVisualComponentVTLineBreak(Node xml) {
        super(xml);
    }
}
