/*
 * Wraps a Section2 and copies its properties into an attributes table under normalized keys, with
 * hyphens removed and letters upper-cased. The Transformer builds one wrapper per Section2. clone
 * copies the table, so a clone's attribute edits stay separate while the Section2 is shared.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Section2;
import com.google.common.base.Function;

import java.util.Hashtable;

public class ConfigurationStateElement implements Cloneable{

    public Section2 element;
    public Hashtable<String, String> attributes;

    public ConfigurationStateElement(Section2 element) {
        this.attributes = new Hashtable<>();
        this.element = element;
        // For example, 'border-width' is stored as 'BORDERWIDTH'. A null value would make
        // Hashtable throw.
        for (String s : this.element.properties.keySet()){
            attributes.put(s.replace("-", "").toUpperCase(), this.element.properties.get(s));
        }
    }

    public static Function<Section2, ConfigurationStateElement> Transformer = new Function<Section2, ConfigurationStateElement>() {
        @Override
        public ConfigurationStateElement apply(Section2 o) {
            return new ConfigurationStateElement(o);
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        ConfigurationStateElement configurationStateElement = (ConfigurationStateElement) super.clone();
        configurationStateElement.attributes = (Hashtable<String, String>) this.attributes.clone();
        return configurationStateElement;
    }
}
