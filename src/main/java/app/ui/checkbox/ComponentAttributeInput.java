/*
 * Adapts a ConfigurationVisualComponent to the input interface by passing every getAttribute
 * lookup straight to the wrapped component, so CheckBoxElement can hand component attributes to an
 * ActionBinding.
 */
package app.ui.checkbox;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentInputInterface;

public class ComponentAttributeInput
        implements ConfigurationVisualComponentInputInterface {

    public ConfigurationVisualComponent component;

    public ComponentAttributeInput(ConfigurationVisualComponent component) {
        this.component = component;
    }

    public String getAttribute(String attributeName) {
        return component.getAttribute(attributeName);
    }
}
