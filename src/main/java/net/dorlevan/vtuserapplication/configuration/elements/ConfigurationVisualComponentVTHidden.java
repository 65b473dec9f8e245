/*
 * Hidden-field component marked as an input through ConfigurationVisualComponentInputInterface:
 * register() adds a factory under "VTHIDDENCOMPONENT", and the constructor hands the Node to
 * ConfigurationVisualComponent unchanged.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTHidden extends ConfigurationVisualComponent implements ConfigurationVisualComponentInputInterface {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTHIDDENCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTHidden(component);
            }
        });
    }

    public ConfigurationVisualComponentVTHidden(Node xml) {
        super(xml);
    }
}
