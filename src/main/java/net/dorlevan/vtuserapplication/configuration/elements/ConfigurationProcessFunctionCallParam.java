package net.dorlevan.vtuserapplication.configuration.elements;

import a.e.b.a.a_2;
import app.model.Element2;

/**
 * Wraps one "callparam" element.
 */
public class ConfigurationProcessFunctionCallParam {

    public static a_2<Element2, ConfigurationProcessFunctionCallParam> Transformer =
            new a_2<Element2, ConfigurationProcessFunctionCallParam>() {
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
     * The order comes back as the raw attribute string. Callers must parse it themselves before
     * sorting.
     */
    public String getOrder() {
        return param.attributes.get("order");
    }

    public String getValue() {
        return param.attributes.get("value");
    }

}
