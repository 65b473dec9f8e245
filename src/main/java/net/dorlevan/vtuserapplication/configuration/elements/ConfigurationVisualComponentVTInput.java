/*
 * Input component marked by ConfigurationVisualComponentInputInterface and extended by
 * ConfigurationVisualComponentVTPassword: register() adds a factory under "VTINPUTCOMPONENT", and
 * the constructor passes the Node to the superclass.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTInput extends ConfigurationVisualComponent implements ConfigurationVisualComponentInputInterface {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                return "VTINPUTCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTInput(component);
            }
        });
    }

    public ConfigurationVisualComponentVTInput(Node xml) {
        super(xml);
    }
}
