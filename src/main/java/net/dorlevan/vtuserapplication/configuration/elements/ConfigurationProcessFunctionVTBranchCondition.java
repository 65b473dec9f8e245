/*
 * Wraps an Element2 as one branch condition, whose operation comes from the "operation" attribute.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Element2;

public class ConfigurationProcessFunctionVTBranchCondition {

    public static Function<Element2, ConfigurationProcessFunctionVTBranchCondition> Transformer =
            new Function<Element2, ConfigurationProcessFunctionVTBranchCondition>() {
                @Override
                public ConfigurationProcessFunctionVTBranchCondition apply(Element2 call) {
                    return new ConfigurationProcessFunctionVTBranchCondition(call);
                }
            };

    public Element2 condition;

    public ConfigurationProcessFunctionVTBranchCondition(Element2 condition) {
        this.condition = condition;
    }

    /**
     * Returned as the raw attribute string; it may be null if the attribute is absent.
     */
    public String getOperation() {
        return condition.attributes.get("operation");

    }
}
