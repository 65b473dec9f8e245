/*
 * Map component whose route children are read on demand rather than at construction. register()
 * adds the factory under "VTMAPCOMPONENT", and getRouteElements picks the route nodes out of the
 * component's children.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;
import app.maps.model.CollectionFilters;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationVisualComponentVTMap extends ConfigurationVisualComponent {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTMAPCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTMap(component);
            }
        });
    }


    public ConfigurationVisualComponentVTMap(Node xml) {
        super(xml);
    }

    /**
     * Builds a new list on every call from the current children, filtered by
     * ConfigurationVisualComponentVTMapRouteFilter. The list is a lazy view, so
     * ConfigurationElementVTMapRoute.Transformer runs at each element access.
     */
    public List<ConfigurationElementVTMapRoute> getRouteElements() {
        return Lists.transform(new ArrayList<Node>(CollectionFilters.filter(component.children, new ConfigurationVisualComponentVTMapRouteFilter())), ConfigurationElementVTMapRoute.Transformer);
    }
}
