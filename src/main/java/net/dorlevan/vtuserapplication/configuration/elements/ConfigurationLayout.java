package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.a_2;
import a.e.b.b.k;
import app.model.ItemGroup;

import java.util.List;

public class ConfigurationLayout {

    public static a_2<ItemGroup, ConfigurationLayout> Transformer =
            new a_2<ItemGroup, ConfigurationLayout>() {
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
     * Only orientation 1 selects the primary elements. Every other value, including 0 and
     * negatives, selects the secondary ones.
     */
    public List<ConfigurationVisualArea> getElementsByOrientation(int orientation) {
        if (orientation == 1) {
            return k.c(layout.primary, ConfigurationVisualArea.Transformer);
        } else {
            return k.c(layout.secondary, ConfigurationVisualArea.Transformer);
        }
    }
}
