package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.a_2;

/**
 * One cell of a data grid row, header, empty row or static table: a child node read together
 * with the component that holds it. Its attributes (width, height, name ...) shape the cell.
 */
public class ConfigurationVisualItemVTCell extends ConfigurationVisualItem {

    /**
     * A new cell for each wrapped node.
     */
    public static a_2<ComponentWrapper, ConfigurationVisualItemVTCell> Transformer =
            new a_2<ComponentWrapper, ConfigurationVisualItemVTCell>() {
                @Override
                public ConfigurationVisualItemVTCell apply(ComponentWrapper input) {
                    return new ConfigurationVisualItemVTCell(input);
                }
            };

    public ConfigurationVisualItemVTCell(ComponentWrapper componentWrapper) {
        super(componentWrapper);
    }
}
