package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.c_2;
import app.model.Node;

/**
 * List-item test. "VTListItem" matches in any letter case, and a null summary throws.
 */
public final class ConfigurationVisualComponentVTList$1 implements c_2
{
    @Override
    public final boolean apply(Object object) {
        return ((Node)object).summary.equalsIgnoreCase("VTListItem");
    }
}
