/*
 * Abstract base for process functions built from a wrapper's Element3 definition. Subclasses add a
 * factory to the shared static map through registerFactory, under an upper-cased name. Transformer
 * upper-cases the definition's tag and looks it up, so tag matching ignores case and factories
 * must be registered before transforming. getFunctionCalls exposes the definition's "fcall"
 * children as call objects.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.maps.model.CollectionFilters;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import app.model.Element2;
import app.model.Element3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ConfigurationProcessFunction {

    public static Function<ConfigurationProcessFunctionWrapper, ConfigurationProcessFunction> Transformer =
            new Function<ConfigurationProcessFunctionWrapper, ConfigurationProcessFunction>() {
                @Override
                public ConfigurationProcessFunction apply(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
                    // Stays null when no factory is registered for the tag, so callers of
                    // Transformer must handle null.
                    ConfigurationProcessFunction result = null;
                    Element3 definition = processFunctionWrapper.definition;
                    // For example, a tag of "vtbranchfunction" finds the factory registered under
                    // the name "VTBranchFunction".
                    if (factories.containsKey(definition.tag.toUpperCase())) {
                        ProcessFunctionFactory factory = factories.get(definition.tag.toUpperCase());
                        result = factory.create(processFunctionWrapper);
                    }
                    return result;
                }
            };

    public static Map<String, ProcessFunctionFactory> factories = new HashMap<>();

    public ConfigurationProcessFunctionWrapper processFunctionWrapper;

    public ConfigurationProcessFunction(ConfigurationProcessFunctionWrapper processFunctionWrapper) {
        this.processFunctionWrapper = processFunctionWrapper;
    }

    public List<ConfigurationProcessFunctionCall> getFunctionCalls() {
        // The title comparison is exact and case-sensitive, unlike the factory lookup.
        Collection<Element2> elements = CollectionFilters.filter(processFunctionWrapper.definition.children, new Predicate<Element2>() {
            @Override
            public boolean apply(Element2 t) {
                return t.title.equals("fcall");
            }
        });
        // The filtered collection is copied into a list because Lists.transform needs a List; each
        // get on the result builds a new call wrapper.
        return Lists.transform(new ArrayList<>(elements), ConfigurationProcessFunctionCall.Transformer);
    }

    @Deprecated
    public static void registerFactory(ProcessFunctionFactory processFunctionFactory) {
        // A later registration under the same name, in any letter case, replaces the earlier
        // factory.
        if (factories.containsKey(processFunctionFactory.getName().toUpperCase())) {
            factories.remove(processFunctionFactory.getName().toUpperCase());
        }
        factories.put(processFunctionFactory.getName().toUpperCase(), processFunctionFactory);
    }

    public interface ProcessFunctionFactory {
        String getName();

        ConfigurationProcessFunction create(ConfigurationProcessFunctionWrapper processFunctionWrapper);
    }
}
