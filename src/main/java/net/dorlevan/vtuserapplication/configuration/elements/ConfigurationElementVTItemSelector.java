/*
 * Visual component made from a Node through ConfigurationVisualComponent. Transformer maps Nodes
 * to new instances. register adds a factory under the key "VTITEMSELECTOR" to the base class's
 * factory registry, so the base class can build this type for that key.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Node;

public class ConfigurationElementVTItemSelector extends ConfigurationVisualComponent {

    public ConfigurationElementVTItemSelector(Node itemSelectorNode) {
        super(itemSelectorNode);
    }

    public static Function<Node, ConfigurationElementVTItemSelector> Transformer =
            new Function<Node, ConfigurationElementVTItemSelector>() {
                @Override
                public ConfigurationElementVTItemSelector apply(Node input) {
                    return new ConfigurationElementVTItemSelector(input);
                }
            };

    /**
     * This must run before the registry is asked for "VTITEMSELECTOR", or no factory exists for
     * that key.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                return "VTITEMSELECTOR";
            }

            @Override
            public ConfigurationVisualComponent create(Node node) {
                return new ConfigurationElementVTItemSelector(node);
            }
        });
    }
}
