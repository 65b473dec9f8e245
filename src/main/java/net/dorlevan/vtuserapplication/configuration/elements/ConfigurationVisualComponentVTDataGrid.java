/*
 * Splits a data grid Node's children into rows, a header and an empty-state part, matching each
 * child by summary regardless of case. The container parent still builds its generic children
 * view, so every child is also reachable there as a plain wrapped component. This class registers
 * itself under 'VTDATAGRIDCOMPONENT'.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;
import app.maps.model.CollectionFilters;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConfigurationVisualComponentVTDataGrid extends ConfigurationVisualComponentContainer {

    public ConfigurationVisualComponentVTDataGridHeader header;
    public List<ConfigurationVisualComponentVTDataGridRow> rows;
    public ConfigurationVisualComponentVTDataGridEmpty empty;


    public ConfigurationVisualComponentVTDataGrid(Node component) {
        super(component);

        // Only children whose summary is 'VTDataGridRowComponent', in any case, become rows.
        Collection<Node> rowsNodes = CollectionFilters.filter(component.children, new Predicate() {
            @Override
            public boolean apply(Object input) {
                Node node = (Node) input;
                return node.summary.equalsIgnoreCase("VTDataGridRowComponent");
            }
        });

        // Copied into an ArrayList, then wrapped lazily, so each rows.get builds a fresh row
        // object through the row Transformer.
        rows = Lists.transform(new ArrayList<Node>(rowsNodes), ConfigurationVisualComponentVTDataGridRow.Transformer);


        // If several header or empty children exist, the last one wins; if there are none, the
        // field stays null.
        for (Node node : component.children) {

            if (node.summary.equalsIgnoreCase("VTDataGridHeadComponent")) {
                // Built through the header type's own Transformer rather than the base one.
                header = ConfigurationVisualComponentVTDataGridHeader.Transformer.apply(node);
            } else if (node.summary.equalsIgnoreCase("VTDataGridEmptyComponent")) {
                empty = ConfigurationVisualComponentVTDataGridEmpty.Transformer.apply(node);
            }
        }
    }


    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                // Upper-cased to 'VTDATAGRIDCOMPONENT' to match Transformer's lookup.
                return "VTDataGridComponent".toUpperCase();
            }

            @Override
            public ConfigurationVisualComponent create(Node node) {
                return new ConfigurationVisualComponentVTDataGrid(node);
            }
        });
    }
}
