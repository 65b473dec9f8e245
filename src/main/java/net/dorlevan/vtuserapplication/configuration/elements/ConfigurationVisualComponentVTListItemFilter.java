/*
 * Guava predicate that accepts a Node whose summary equals "VTListItem", ignoring case; a null
 * summary throws NullPointerException.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Predicate;
import app.model.Node;

public final class ConfigurationVisualComponentVTListItemFilter implements Predicate
{
    @Override
    public final boolean apply(Object object) {
        return ((Node)object).summary.equalsIgnoreCase("VTListItem");
    }
}
