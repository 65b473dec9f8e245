/*
 * Radio-button component marked as an input through ConfigurationVisualComponentInputInterface:
 * register() adds a factory under "VTRADIOCOMPONENT", a key shorter than the class name, which
 * builds one from a Node.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTRadioButton extends ConfigurationVisualComponent implements ConfigurationVisualComponentInputInterface {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTRADIOCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTRadioButton(component);
            }
        });
    }

    public ConfigurationVisualComponentVTRadioButton(Node xml) {
        super(xml);
    }
}
