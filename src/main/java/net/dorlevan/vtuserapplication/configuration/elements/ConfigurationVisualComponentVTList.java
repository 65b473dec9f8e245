/*
 * Turns a list node into an input component whose "VTListItem" children become
 * ConfigurationVisualItemVTList items, each wrapped with this list as its parent. register() adds
 * the factory under "VTLISTCOMPONENT", and getListItems exposes the items.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;
import app.maps.model.CollectionFilters;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationVisualComponentVTList extends ConfigurationVisualComponent implements ConfigurationVisualComponentInputInterface {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTLISTCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTList(component);
            }
        });
    }

    public List<ConfigurationVisualItemVTList> listItems;

    public ConfigurationVisualComponentVTList(Node component) {
        super(component);

        // each list item node is wrapped together with this list as its parent
        this.listItems = Lists.transform(new ArrayList<>(Collections2.transform(CollectionFilters.filter(component.children, new ConfigurationVisualComponentVTListItemFilter()), new Function() {
            @Override
            public final Object apply(Object object) {
                return new ConfigurationVisualItem.ComponentWrapper((Node) object, ConfigurationVisualComponentVTList.this);
            }
        })), ConfigurationVisualItemVTList.Transformer);
    }

    /**
     * Returns the field itself, which is public and non-final, so a reassignment elsewhere changes
     * what later calls return.
     */
    public List<ConfigurationVisualItemVTList> getListItems() {
        return listItems;
    }
}
