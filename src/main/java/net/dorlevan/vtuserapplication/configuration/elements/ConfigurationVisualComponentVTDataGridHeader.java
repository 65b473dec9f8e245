package net.dorlevan.vtuserapplication.configuration.elements;

import app.maps.model.CollectionFilters;
import a.e.b.a.a_2;
import a.e.b.b.d_2;
import a.e.b.b.k;
import app.model.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Data grid header. Children whose summary is "VTDataGridHeadCell" become cells with this header
 * as their parent. Every other child stays an ordinary child component.
 */
public class ConfigurationVisualComponentVTDataGridHeader extends ConfigurationVisualComponentContainer implements CellContainer {
    public static a_2<Node, ConfigurationVisualComponentVTDataGridHeader> Transformer = new a_2() {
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
                // The key is upper-cased, giving "VTDATAGRIDHEADCOMPONENT", the same all-capitals
                // form as the other keys.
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
        this.cells = new ArrayList<>(k.c(new ArrayList<>(new d_2<>(CollectionFilters.filter(component.children, new ConfigurationVisualComponentVTDataGridHeader$1()), new a_2() {
            @Override
            public final Object apply(Object object) {
                return new ConfigurationVisualItem.ComponentWrapper((Node) object, ConfigurationVisualComponentVTDataGridHeader.this);
            }
        })), ConfigurationVisualItemVTCell.Transformer));

        // This filter is the exact complement of the cell filter, so each child node ends up
        // either as a cell or as a child.
        this.children = k.c(new ArrayList<Node>(CollectionFilters.filter(component.children, new ConfigurationVisualComponentVTDataGridHeader$3())), ConfigurationVisualComponent.Transformer);
    }

    /**
     * position must be in 0..getCellsCount()-1. An out-of-range index throws
     * IndexOutOfBoundsException from the ArrayList.
     */
    @Override
    public ConfigurationVisualItemVTCell getCell(int position) {
        return cells.get(position);
    }

    @Override
    public int getCellsCount() {
        return cells.size();
    }
}
