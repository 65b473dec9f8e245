package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.c_2;
import app.model.Node;

/**
 * Item test for "VTITEMSELECTORCOMPONENT", ignoring case. A null summary throws.
 */
public final class ConfigurationVisualComponentVTSelector$1 implements c_2
{
    @Override
    public final boolean apply(Object object) {
        return ((Node)object).summary.equalsIgnoreCase("VTITEMSELECTORCOMPONENT");
    }
}
