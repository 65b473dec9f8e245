/*
 * Wraps an Element2 as a function call: its attributes give the method and output names, and its
 * "callparam" children, matched exactly, become parameter objects.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.maps.model.CollectionFilters;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import app.model.Element2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ConfigurationProcessFunctionCall {

    public static Function<Element2, ConfigurationProcessFunctionCall> Transformer =
            new Function<Element2, ConfigurationProcessFunctionCall>() {
                @Override
                public ConfigurationProcessFunctionCall apply(Element2 call) {
                    return new ConfigurationProcessFunctionCall(call);
                }
            };

    public Element2 call;

    public ConfigurationProcessFunctionCall(Element2 call) {
        this.call = call;
    }

    /**
     * Returns whatever the attributes lookup gives for "method", which may be null when the
     * attribute is absent.
     */
    public String getMethod() {
        return call.attributes.get("method");
    }

    public String getOutput() {
        return call.attributes.get("output");
    }

    /**
     * Children are filtered by exact title, copied into a list, and then wrapped lazily, so each
     * get creates a new parameter object.
     */
    public List<ConfigurationProcessFunctionCallParam> getParams() {
        Collection<Element2> elements = CollectionFilters.filter(call.children, new Predicate<Element2>() {
            @Override
            public boolean apply(Element2 t) {
                return t.title.equals("callparam");
            }
        });

        return Lists.transform(new ArrayList<Element2>(elements), ConfigurationProcessFunctionCallParam.Transformer);
    }
}
