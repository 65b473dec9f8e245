/*
 * Makes a visual component that exposes its Node's children as wrapped components, each mapped
 * through the base Transformer. registerAsDefault installs a factory that wraps every Node without
 * a registered factory as one of these containers. Child wrappers are therefore containers too,
 * and each builds its own children view in turn.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;
import com.google.common.collect.Lists;

import java.util.List;

public abstract class ConfigurationVisualComponentContainer extends ConfigurationVisualComponent implements Cloneable {

    public List<ConfigurationVisualComponent> children;

    /**
     * Any unregistered component will be registered as container instance
     */
    public static void registerAsDefault() {

        // The lookup calls defaultFactory directly, so getKey's 'GENERIC' plays no part in
        // choosing it.
        ConfigurationVisualComponent.defaultFactory = new ComponentFactory() {
            @Override
            public String getKey() {
                return "GENERIC";
            }

            @Override
            public ConfigurationVisualComponent create(Node node) {
                return new ConfigurationVisualComponentContainer(node) {
                };
            }
        };
    }

    public ConfigurationVisualComponentContainer(final Node component) {
        super(component);
        // This is a lazy Guava view. Each get re-runs Transformer, building a new wrapper and
        // advancing the name counter, so two reads of one index return different objects.
        children = Lists.transform(component.children, Transformer);
    }

    public List<ConfigurationVisualComponent> getComponentsList() {
        // Builds a second view over the same children; its elements are likewise rebuilt on every
        // access.
        return Lists.transform(component.children, ConfigurationVisualComponent.Transformer);
    }

    public int getComponentsListSize() {
        return children.size();
    }

    public ConfigurationVisualComponent getConfigurationVisualComponent(int index) {
        return children.get(index);
    }

}
