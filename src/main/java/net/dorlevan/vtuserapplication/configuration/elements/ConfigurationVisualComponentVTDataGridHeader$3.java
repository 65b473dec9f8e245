package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.c_2;
import app.model.Node;

/**
 * Negation of the header-cell test. Change both together.
 */
public final class ConfigurationVisualComponentVTDataGridHeader$3 implements c_2
{
    @Override
    public final boolean apply(Object object) {
        return !((Node)object).summary.equalsIgnoreCase("VTDataGridHeadCell");
    }
}
