package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.c_2;
import app.model.Node;

/**
 * Route test used by getRouteElements(). The summary is compared ignoring case.
 */
public final class ConfigurationVisualComponentVTMap$2 implements c_2
{
    @Override
    public final boolean apply(Object object) {
        return ((Node)object).summary.equalsIgnoreCase("VTMapRouteComponent");
    }
}
