/*
 * Visual component made from a Node through ConfigurationVisualComponent. Transformer maps Nodes
 * to new instances. register adds a factory under the key "VTMAPMARKERCOMPONENT" to the base
 * class's registry, so that key builds this type.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Node;

public class ConfigurationElementVTMapMarker extends ConfigurationVisualComponent {

    public ConfigurationElementVTMapMarker(Node mapMarkerNode) {
        super(mapMarkerNode);
    }

    public static Function<Node, ConfigurationElementVTMapMarker> Transformer =
            new Function<Node, ConfigurationElementVTMapMarker>() {
                @Override
                public ConfigurationElementVTMapMarker apply(Node input) {
                    return new ConfigurationElementVTMapMarker(input);
                }
            };

    /**
     * This must run before the registry is asked for "VTMAPMARKERCOMPONENT", or no factory exists
     * for that key.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                return "VTMAPMARKERCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node node) {
                return new ConfigurationElementVTMapMarker(node);
            }
        });
    }
}
