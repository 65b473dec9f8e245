/*
 * Video component built from a Node: register() adds a factory under "VTVIDEOCOMPONENT", and the
 * constructor leaves all parsing of the Node to ConfigurationVisualComponent.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTVideo extends ConfigurationVisualComponent {
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.ComponentFactory() {
            @Override
            public String getKey() {
                return "VTVIDEOCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node component) {
                return new ConfigurationVisualComponentVTVideo(component);
            }
        });
    }

    public ConfigurationVisualComponentVTVideo(Node xml) {
        super(xml);
    }
}
