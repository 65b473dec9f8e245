package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.c_2;
import app.model.Node;

/**
 * Header-cell test. The summary is compared ignoring case, and a null summary throws.
 */
public final class ConfigurationVisualComponentVTDataGridHeader$1 implements c_2
{
    @Override
    public final boolean apply(Object object) {
        return ((Node)object).summary.equalsIgnoreCase("VTDataGridHeadCell");
    }
}
