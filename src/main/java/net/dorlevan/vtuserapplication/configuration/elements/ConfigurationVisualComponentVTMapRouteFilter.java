/*
 * Guava predicate used by getRouteElements that accepts a Node whose summary equals
 * "VTMapRouteComponent", ignoring case.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Predicate;
import app.model.Node;

public final class ConfigurationVisualComponentVTMapRouteFilter implements Predicate
{
    @Override
    public final boolean apply(Object object) {
        return ((Node)object).summary.equalsIgnoreCase("VTMapRouteComponent");
    }
}
