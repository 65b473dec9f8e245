/*
 * Guava predicate that accepts a Node whose summary equals "VTMapMarkerComponent", ignoring case,
 * so "vtmapmarkercomponent" also matches.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Predicate;
import app.model.Node;

public final class ConfigurationVisualComponentVTMapMarkerFilter implements Predicate
{
    @Override
    public final boolean apply(Object object) {
        return ((Node)object).summary.equalsIgnoreCase("VTMapMarkerComponent");
    }
}
