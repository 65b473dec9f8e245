/*
 * Base for items that sit inside a component, such as cells and list entries, built from a
 * ComponentWrapper that pairs a Node with its parent component. The constructor copies the node's
 * attributes into a table under normalised names. getAttribute and putAttribute normalise their
 * names the same way, so lookups ignore case and hyphens.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

import java.util.Hashtable;
import java.util.Set;

public abstract class ConfigurationVisualItem implements Cloneable {

    /**
     * Pairs a child Node with its owning component, so that a single Transformer argument can
     * carry both into an item constructor.
     */
    static public class ComponentWrapper {
        public Node component;
        public ConfigurationVisualComponent parent;

        public ComponentWrapper(Node component, ConfigurationVisualComponent parent) {
            this.component = component;
            this.parent = parent;
        }
    }

    public Node component;
    /**
     * Keys are stored with hyphens removed and upper-cased. Hashtable rejects null, so a null
     * attribute value in the node makes the constructor throw NullPointerException.
     */
    public Hashtable<String, String> attributes = new Hashtable<String, String>();
    public ConfigurationVisualComponent parent;


    public ConfigurationVisualItem(ComponentWrapper componentWrapper)
    {
        this.component = componentWrapper.component;
        this.parent = componentWrapper.parent;
        // Example: "data-source" is stored as "DATASOURCE". Names such as "a-b" and "AB" collapse
        // to one key, and whichever is put later overwrites the other.
        for(String attributeName : component.attributes.keySet())
            attributes.put(normalizeAttributeName(attributeName), component.attributes.get(attributeName));
    }

    public String getAttribute(String attributeName) {
        // Normalises the lookup name the same way as the stored keys, so "Data-Source" finds
        // "DATASOURCE"; a missing name returns null.
        return attributes.get(attributeName.replace("-", "").toUpperCase());
    }

    public void putAttribute(String name, String value) {
        // A null value throws NullPointerException from Hashtable, and an existing normalised key
        // is overwritten.
        attributes.put(name.replace("-", "").toUpperCase(), value);
    }

    public static String normalizeAttributeName(String attributeName) {
        return attributeName.replace("-", "").toUpperCase();
    }


    /**
     * Returns the Hashtable's live key view, so it holds normalised names and reflects later puts.
     */
    public Set<String> getAttributesKeys() {
        return attributes.keySet();
    }

    public ConfigurationVisualComponent getParent()
    {
        return parent;
    }

    public void setParent(ConfigurationVisualComponent parent) {
        this.parent = parent;
    }
}
