package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chosen when the summary upper-cases to "VTPANELCOMPONENT": a container whose components are
 * laid out together. Panels built in code keep the component objects they are given.
 */
public class ConfigurationVisualComponentVTPanel extends ConfigurationVisualComponentContainer {

    public List<ConfigurationVisualComponent> components;

    public ConfigurationVisualComponentVTPanel(Node component) {
        super(component);
        this.components = this.children;
    }

    public ConfigurationVisualComponentVTPanel(Node component, List<ConfigurationVisualComponent> components) {
        super(component);
        this.components = components;
        this.children = components;
    }

    @Override
    public List<ConfigurationVisualComponent> getComponentsList() {
        return components;
    }

    /**
     * A panel of [components] with [attributesMap]; its node lists the components' nodes.
     */
    public static ConfigurationVisualComponentVTPanel buildComponent(List<ConfigurationVisualComponent> components, Map<String, String> attributesMap) {
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        List<Node> panelChildren = new ArrayList<Node>();
        for (ConfigurationVisualComponent child : components) {
            panelChildren.add(child.component);
        }
        if (attributesMap != null) {
            attributes.putAll(attributesMap);
        }
        Node componentNode = new Node(null, "VTPanelComponent", attributes, panelChildren);
        return new ConfigurationVisualComponentVTPanel(componentNode, components);
    }

    /**
     * An empty panel without attributes.
     */
    public static ConfigurationVisualComponentVTPanel buildComponent() {
        return buildComponent(new ArrayList<ConfigurationVisualComponent>(), null);
    }

    /**
     * Has to run before transforming nodes; otherwise panels get the default or plain component.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ComponentFactory() {
            @Override
            public String getKey() {
                return "VTPANELCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent create(Node node) {
                return new ConfigurationVisualComponentVTPanel(node);
            }
        });
    }
}
