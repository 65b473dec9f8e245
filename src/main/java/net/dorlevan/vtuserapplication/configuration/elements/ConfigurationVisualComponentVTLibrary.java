/*
 * Adds a factory under "VTLIBRARYCOMPONENT" that builds a ConfigurationVisualComponentVTWidget
 * rather than an instance of this class, so library nodes and widget nodes end up the same type.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTLibrary extends ConfigurationVisualComponent
{
    /**
     * Passes null as the node and is protected, so only subclasses or same-package code can create
     * an instance without a node.
     */
    protected ConfigurationVisualComponentVTLibrary() {
        super(null);
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTLIBRARYCOMPONENT";
            }

            // library components are built as widgets
            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTWidget(component);
            }
        });
    }
}
