/*
 * Wraps Nodes whose summary upper-cases to 'VTCOMBOBOX', adding nothing to the base component
 * beyond its type.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentComboBox extends ConfigurationVisualComponent {
    public ConfigurationVisualComponentComboBox(Node component) {
        super(component);
    }

    /**
     * Must run before nodes are transformed for this factory to be chosen; the key is already
     * upper-case, matching Transformer's lookup.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                return "VTCOMBOBOX";
            }

            @Override
            public ConfigurationVisualComponent create(Node node) {
                return new ConfigurationVisualComponentComboBox(node);
            }
        });
    }
}
