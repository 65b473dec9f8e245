package net.dorlevan.vtuserapplication.configuration.elements;

import app.maps.model.CollectionFilters;
import a.e.b.a.a_2;
import a.e.b.a.c_2;
import a.e.b.b.k;
import app.model.Element2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Wraps one "fcall" element and reads its attributes and its "callparam" children.
 */
public class ConfigurationProcessFunctionCall {

    public static a_2<Element2, ConfigurationProcessFunctionCall> Transformer =
            new a_2<Element2, ConfigurationProcessFunctionCall>() {
                @Override
                public ConfigurationProcessFunctionCall apply(Element2 call) {
                    return new ConfigurationProcessFunctionCall(call);
                }
            };

    public Element2 call;

    public ConfigurationProcessFunctionCall(Element2 call) {
        this.call = call;
    }

    public String getMethod() {
        return call.attributes.get("method");
    }

    public String getOutput() {
        return call.attributes.get("output");
    }

    public List<ConfigurationProcessFunctionCallParam> getParams() {
        // Only children titled exactly "callparam" become params. All other children are ignored.
        Collection<Element2> elements = CollectionFilters.filter(call.children, new c_2<Element2>() {
            @Override
            public boolean apply(Element2 t) {
                return t.title.equals("callparam");
            }
        });

        return k.c(new ArrayList<Element2>(elements), ConfigurationProcessFunctionCallParam.Transformer);
    }
}
