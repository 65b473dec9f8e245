package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;

/**
 * One cell of a data grid row, header, empty row or static table: a child node read together
 * with the component that holds it. Its attributes (width, height, name ...) shape the cell.
 */
public class ConfigurationVisualItemVTCell extends ConfigurationVisualItem {

    /**
     * A new cell for each wrapped node.
     */
    public static Function<ComponentWrapper, ConfigurationVisualItemVTCell> Transformer =
            new Function<ComponentWrapper, ConfigurationVisualItemVTCell>() {
                @Override
                public ConfigurationVisualItemVTCell apply(ComponentWrapper input) {
                    return new ConfigurationVisualItemVTCell(input);
                }
            };

    public ConfigurationVisualItemVTCell(ComponentWrapper componentWrapper) {
        super(componentWrapper);
    }
}
