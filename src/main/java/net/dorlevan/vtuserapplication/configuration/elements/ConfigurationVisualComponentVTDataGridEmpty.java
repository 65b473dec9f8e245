/*
 * Represents a data grid's empty-state part and exposes its cells by index. The constructor
 * selects children whose summary is 'VTDataGridEmptyCell', in any case. It pairs each one with
 * this instance in a ComponentWrapper, then turns those wrappers into cell items. Unlike the
 * container's lazy children view, the cells are built once into a fixed list, so getCell returns
 * the same object on every call.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;
import app.maps.model.CollectionFilters;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConfigurationVisualComponentVTDataGridEmpty extends ConfigurationVisualComponentContainer implements CellContainer {

    /**
     * Constructs the part directly, so Nodes routed here don't go through the factory map.
     */
    public static Function<Node, ConfigurationVisualComponentVTDataGridEmpty> Transformer
            = new Function<Node, ConfigurationVisualComponentVTDataGridEmpty>() {
        @Override
        public ConfigurationVisualComponentVTDataGridEmpty apply(Node o) {
            return new ConfigurationVisualComponentVTDataGridEmpty(o);
        }
    };
    public final List<ConfigurationVisualItemVTCell> cells;

    public ConfigurationVisualComponentVTDataGridEmpty(Node component) {
        super(component);
        Collection<Node> collection = CollectionFilters.filter(component.children, new Predicate() {
            @Override
            public boolean apply(Object input) {
                Node node = (Node) input;
                return node.summary.equalsIgnoreCase("VTDataGridEmptyCell");
            }
        });

        // Passes this instance along so each wrapper refers to the empty-state part that holds it.
        Function<Node, ConfigurationVisualItem.ComponentWrapper> cellTransformer = new Function<Node, ConfigurationVisualItem.ComponentWrapper>() {
            @Override
            public ConfigurationVisualItem.ComponentWrapper apply(Node o) {
                return new ConfigurationVisualItem.ComponentWrapper(o,ConfigurationVisualComponentVTDataGridEmpty.this);
            }
        };

        // Collections2.transform is lazy; the ArrayList copy below forces each wrapper to be built
        // exactly once.
        Collection<ConfigurationVisualItem.ComponentWrapper> cellsTransformed = Collections2.transform(collection, cellTransformer);

        // The outer copy materializes the lazy cell view, fixing the cells so later reads don't
        // rebuild them.
        cells = new ArrayList<>(Lists.transform(new ArrayList<>(cellsTransformed), ConfigurationVisualItemVTCell.Transformer));
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                // This is the same summary the data grid matches for its empty part, upper-cased
                // for Transformer's lookup.
                return "VTDataGridEmptyComponent".toUpperCase();
            }

            @Override
            public ConfigurationVisualComponent create(Node node) {
                return new ConfigurationVisualComponentVTDataGridEmpty(node);
            }
        });
    }

    @Override
    public int getCellsCount() {
        return cells.size();
    }

    @Override
    public ConfigurationVisualItemVTCell getCell(int cellIndex) {
        // Any index outside 0 to getCellsCount()-1 makes ArrayList throw
        // IndexOutOfBoundsException.
        return cells.get(cellIndex);
    }
}
