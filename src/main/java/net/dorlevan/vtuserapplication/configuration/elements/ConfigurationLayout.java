/*
 * Wraps an ItemGroup as a layout and exposes its primary or secondary list as visual areas, which
 * are produced through Guava's lazy Lists.transform.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import app.model.ItemGroup;

import java.util.List;

public class ConfigurationLayout {

    public static Function<ItemGroup, ConfigurationLayout> Transformer =
            new Function<ItemGroup, ConfigurationLayout>() {
                @Override
                public ConfigurationLayout apply(ItemGroup input) {
                    return new ConfigurationLayout(input);
                }
            };

    public ItemGroup layout;

    public ConfigurationLayout(ItemGroup layout) {
        this.layout = layout;
    }

    /**
     * Only orientation 1 selects primary; any other value, such as 0, 2 or -1, selects secondary.
     * The returned list is a live view, and each get builds a new ConfigurationVisualArea.
     */
    public List<ConfigurationVisualArea> getElementsByOrientation(int orientation) {
        if (orientation == 1) {
            return Lists.transform(layout.primary, ConfigurationVisualArea.Transformer);
        } else {
            return Lists.transform(layout.secondary, ConfigurationVisualArea.Transformer);
        }
    }
}
