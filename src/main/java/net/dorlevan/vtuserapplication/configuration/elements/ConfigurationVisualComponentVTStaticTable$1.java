package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.c_2;
import app.model.Node;

/**
 * Cell test. "VTStatictableCell" matches in any letter case.
 */
public final class ConfigurationVisualComponentVTStaticTable$1 implements c_2
{
    @Override
    public final boolean apply(Object object) {
        return ((Node)object).summary.equalsIgnoreCase("VTStatictableCell");
    }
}
