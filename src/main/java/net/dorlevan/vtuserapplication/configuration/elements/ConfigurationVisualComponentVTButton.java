/*
 * Wraps Nodes whose summary upper-cases to 'VTBUTTONCOMPONENT' and behaves as the base component.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTButton extends ConfigurationVisualComponent {
    public ConfigurationVisualComponentVTButton(Node component) {
        super(component);
    }

    /**
     * Call this before transforming nodes; until then, such nodes fall through to defaultFactory
     * or the plain base class.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                return "VTBUTTONCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node node) {
                return new ConfigurationVisualComponentVTButton(node);
            }
        });
    }

}
