/*
 * Wraps an Element2 as one call parameter and reads its "order" and "value" attributes.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.model.Element2;

public class ConfigurationProcessFunctionCallParam {

    public static Function<Element2, ConfigurationProcessFunctionCallParam> Transformer =
            new Function<Element2, ConfigurationProcessFunctionCallParam>() {
                @Override
                public ConfigurationProcessFunctionCallParam apply(Element2 param) {
                    return new ConfigurationProcessFunctionCallParam(param);
                }
            };

    public Element2 param;

    public ConfigurationProcessFunctionCallParam(Element2 param) {
        this.param = param;
    }

    /**
     * The order is returned as the raw attribute string and is not parsed or checked as a number.
     */
    public String getOrder() {
        return param.attributes.get("order");
    }

    public String getValue() {
        return param.attributes.get("value");
    }

}
