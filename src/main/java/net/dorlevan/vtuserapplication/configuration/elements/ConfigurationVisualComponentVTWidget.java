/*
 * Widget component built from a Node: register() adds a factory under "VTWIDGETCOMPONENT", and the
 * library factory also creates instances of this class.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTWidget extends ConfigurationVisualComponent {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTWIDGETCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTWidget(component);
            }
        });
    }

    public ConfigurationVisualComponentVTWidget(Node xml) {
        super(xml);
    }
}
