/*
 * Turns a static-table node into a container that splits its children with two complementary
 * predicates. "VTStatictableCell" children become ConfigurationVisualItemVTCell cells with this
 * table as parent. Every other child becomes a component through
 * ConfigurationVisualComponent.Transformer. register() adds the factory under
 * "VTSTATICTABLECOMPONENT".
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;
import app.maps.model.CollectionFilters;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationVisualComponentVTStaticTable extends ConfigurationVisualComponentContainer implements Cloneable {

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTSTATICTABLECOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTStaticTable(component);
            }
        });
    }

    public List<ConfigurationVisualItemVTCell> cells;

    public ConfigurationVisualComponentVTStaticTable(Node component) {
        super(component);

        // each table cell node is wrapped together with this table as its parent
        this.cells = Lists.transform(new ArrayList<>(Collections2.transform(CollectionFilters.filter(component.children, new ConfigurationVisualComponentVTStaticTableCellFilter()), new Function() {
            @Override
            public final Object apply(Object object) {
                return new ConfigurationVisualItem.ComponentWrapper((Node) object, ConfigurationVisualComponentVTStaticTable.this);
            }
        })), ConfigurationVisualItemVTCell.Transformer);

        // The non-cell predicate negates the cell predicate on the same literal, so each child
        // with a non-null summary lands in exactly one of cells or children.
        this.children = Lists.transform(new ArrayList<Node>(CollectionFilters.filter(component.children, new ConfigurationVisualComponentVTStaticTableNonCellFilter())), ConfigurationVisualComponent.Transformer);
    }
}
