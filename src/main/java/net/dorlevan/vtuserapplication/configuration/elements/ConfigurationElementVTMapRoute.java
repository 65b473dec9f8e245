/*
 * Visual component made from a Node through ConfigurationVisualComponent. Transformer maps Nodes
 * to new instances. register adds a factory under the key "VTMAPROUTECOMPONENT" to the base
 * class's registry, so that key builds this type.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Node;

public class ConfigurationElementVTMapRoute extends ConfigurationVisualComponent {

    public ConfigurationElementVTMapRoute(Node mapRouteNode) {
        super(mapRouteNode);
    }

    public static Function<Node, ConfigurationElementVTMapRoute> Transformer =
            new Function<Node, ConfigurationElementVTMapRoute>() {
                @Override
                public ConfigurationElementVTMapRoute apply(Node input) {
                    return new ConfigurationElementVTMapRoute(input);
                }
            };

    /**
     * This must run before the registry is asked for "VTMAPROUTECOMPONENT", or no factory exists
     * for that key.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                return "VTMAPROUTECOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node node) {
                return new ConfigurationElementVTMapRoute(node);
            }
        });
    }
}
