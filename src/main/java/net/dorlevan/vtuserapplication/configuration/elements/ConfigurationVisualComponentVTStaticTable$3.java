package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.c_2;
import app.model.Node;

/**
 * Negation of the cell test. The two must stay in step.
 */
public final class ConfigurationVisualComponentVTStaticTable$3 implements c_2
{
    @Override
    public final boolean apply(Object object) {
        return !((Node)object).summary.equalsIgnoreCase("VTStatictableCell");
    }
}
