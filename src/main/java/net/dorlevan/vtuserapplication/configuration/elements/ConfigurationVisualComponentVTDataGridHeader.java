/*
 * Turns a data-grid header node into a container that splits its children into two groups.
 * Header-cell children become ConfigurationVisualItemVTCell objects, each with this header as
 * parent. The other children become components through ConfigurationVisualComponent.Transformer.
 * register() adds the factory, and getCell and getCellsCount expose the cells by index.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.maps.model.CollectionFilters;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import app.model.Node;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationVisualComponentVTDataGridHeader extends ConfigurationVisualComponentContainer implements CellContainer {
    /**
     * Uses the raw Function type, so apply takes an Object and casts it; passing anything that is
     * not a Node throws ClassCastException.
     */
    public static Function<Node, ConfigurationVisualComponentVTDataGridHeader> Transformer = new Function() {
        @Override
        public final Object apply(Object object) {
            return new ConfigurationVisualComponentVTDataGridHeader((Node) object);
        }
    };

    public final List<ConfigurationVisualItemVTCell> cells;

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                // Upper-casing yields "VTDATAGRIDHEADCOMPONENT", the same all-caps form the other
                // factories return as literals.
                return "VTDataGridHeadComponent".toUpperCase();
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTDataGridHeader(component);
            }
        });
    }

    public ConfigurationVisualComponentVTDataGridHeader(Node component) {
        super(component);

        // each header cell node is wrapped together with this header as its parent
        this.cells = new ArrayList<>(Lists.transform(new ArrayList<>(Collections2.transform(CollectionFilters.filter(component.children, new ConfigurationVisualComponentVTDataGridHeaderCellFilter()), new Function() {
            @Override
            public final Object apply(Object object) {
                return new ConfigurationVisualItem.ComponentWrapper((Node) object, ConfigurationVisualComponentVTDataGridHeader.this);
            }
        })), ConfigurationVisualItemVTCell.Transformer));

        // This stays a lazy Lists.transform view, so ConfigurationVisualComponent.Transformer runs
        // again on each access to an element of children.
        this.children = Lists.transform(new ArrayList<Node>(CollectionFilters.filter(component.children, new ConfigurationVisualComponentVTDataGridHeaderNonCellFilter())), ConfigurationVisualComponent.Transformer);
    }

    @Override
    public ConfigurationVisualItemVTCell getCell(int position) {
        // position is zero-based; a value outside 0 to getCellsCount() - 1 throws
        // IndexOutOfBoundsException.
        return cells.get(position);
    }

    @Override
    public int getCellsCount() {
        return cells.size();
    }
}
