/*
 * Guava predicate that accepts a Node whose summary equals "VTITEMSELECTORCOMPONENT", ignoring
 * case; a non-Node argument throws ClassCastException.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Predicate;
import app.model.Node;

public final class ConfigurationVisualComponentVTSelectorItemFilter implements Predicate
{
    @Override
    public final boolean apply(Object object) {
        return ((Node)object).summary.equalsIgnoreCase("VTITEMSELECTORCOMPONENT");
    }
}
