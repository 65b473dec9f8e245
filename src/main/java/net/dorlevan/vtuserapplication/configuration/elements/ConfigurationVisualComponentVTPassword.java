/*
 * Password component that inherits from ConfigurationVisualComponentVTInput, and so also its input
 * interface; register() adds a factory under "VTPASSWORDCOMPONENT" that builds one from a Node.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTPassword extends ConfigurationVisualComponentVTInput {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                return "VTPASSWORDCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTPassword(component);
            }
        });
    }

    public ConfigurationVisualComponentVTPassword(Node xml) {
        super(xml);
    }
}
