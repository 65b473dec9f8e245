package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;
import app.maps.model.CollectionFilters;
import a.e.b.a.a_2;
import a.e.b.a.c_2;
import a.e.b.b.d_2;
import a.e.b.b.k;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Cells are built only from child nodes whose summary is "VTDataGridEmptyCell", ignoring case.
 */
public class ConfigurationVisualComponentVTDataGridEmpty extends ConfigurationVisualComponentContainer implements CellContainer {

    /**
     * Hides the inherited Transformer; inside this class the name means this one.
     */
    public static a_2<Node, ConfigurationVisualComponentVTDataGridEmpty> Transformer
            = new a_2<Node, ConfigurationVisualComponentVTDataGridEmpty>() {
        @Override
        public ConfigurationVisualComponentVTDataGridEmpty apply(Node o) {
            return new ConfigurationVisualComponentVTDataGridEmpty(o);
        }
    };
    public final List<ConfigurationVisualItemVTCell> cells;

    public ConfigurationVisualComponentVTDataGridEmpty(Node component) {
        super(component);
        Collection<Node> collection = CollectionFilters.filter(component.children, new c_2() {
            @Override
            public boolean apply(Object input) {
                Node node = (Node) input;
                return node.summary.equalsIgnoreCase("VTDataGridEmptyCell");
            }
        });

        // Each wrapper receives this instance while the constructor is still running.
        a_2<Node, ConfigurationVisualItem.ComponentWrapper> cellTransformer = new a_2<Node, ConfigurationVisualItem.ComponentWrapper>() {
            @Override
            public ConfigurationVisualItem.ComponentWrapper apply(Node o) {
                return new ConfigurationVisualItem.ComponentWrapper(o,ConfigurationVisualComponentVTDataGridEmpty.this);
            }
        };

        d_2<Node, ConfigurationVisualItem.ComponentWrapper> cellsTransformed = new d_2<Node, ConfigurationVisualItem.ComponentWrapper>(collection, cellTransformer);

        // Copied into its own list; the field is final, though the list can still be changed.
        cells = new ArrayList<>(k.c(new ArrayList<>(cellsTransformed), ConfigurationVisualItemVTCell.Transformer));
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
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
        // An index outside 0 to getCellsCount() minus 1 throws IndexOutOfBoundsException.
        return cells.get(cellIndex);
    }
}
