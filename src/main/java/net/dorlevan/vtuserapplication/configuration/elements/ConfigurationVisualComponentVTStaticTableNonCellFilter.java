/*
 * Guava predicate that is the exact negation of the static-table cell predicate: it accepts any
 * Node whose summary is not "VTStatictableCell", ignoring case.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Predicate;
import app.model.Node;

public final class ConfigurationVisualComponentVTStaticTableNonCellFilter implements Predicate
{
    @Override
    public final boolean apply(Object object) {
        return !((Node)object).summary.equalsIgnoreCase("VTStatictableCell");
    }
}
