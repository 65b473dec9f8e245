/*
 * Guava predicate that holds for any node whose summary is not "VTDataGridHeadCell", ignoring
 * case.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Predicate;
import app.model.Node;

/**
 * Negation of the header-cell test. Change both together.
 */
public final class ConfigurationVisualComponentVTDataGridHeaderNonCellFilter implements Predicate
{
    @Override
    public final boolean apply(Object object) {
        // A non-Node argument throws ClassCastException.
        return !((Node)object).summary.equalsIgnoreCase("VTDataGridHeadCell");
    }
}
