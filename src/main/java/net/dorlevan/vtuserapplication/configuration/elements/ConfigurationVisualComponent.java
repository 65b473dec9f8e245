/*
 * Wraps a Node as a visual component with a generated name and a table of its attributes under
 * normalized keys, with hyphens removed and letters upper-cased. The static Transformer chooses
 * how each Node is wrapped: a factory registered under the Node's upper-cased summary first, then
 * defaultFactory, then a plain instance. Subclasses add their factories through registerFactory.
 * The factory map and the name counter are static and shared by all instances, so registrations
 * must happen before nodes are transformed to take effect.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;
import com.google.common.base.Function;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

public class ConfigurationVisualComponent implements Cloneable{

    /**
     * Shared by every instance. Each updateName call uses the current value and then advances it,
     * so generated names stay distinct.
     */
    public static int instanceCounter = 0;
    public String name;
    public Node component;
    /**
     * Filled only through putInheritedAttribute; getAttribute reads just attributes, not this
     * table.
     */
    public Hashtable<String, String> inheritedAttributes;
    public Hashtable<String, String> attributes;

    public ConfigurationVisualComponent(Node component) {
        inheritedAttributes = new Hashtable<String, String>();
        attributes = new Hashtable<String, String>();
        this.component = component;
        updateName();
        // Keys pass through normalizeKey, so 'font-size' and 'FONTSIZE' land on one entry.
        for (String s : this.component.attributes.keySet()) {
            attributes.put(normalizeKey(s), this.component.attributes.get(s));
        }
    }

    public final void updateName() {
        // For example, summary 'VTButtonComponent' with counter 4 gives 'VTButtonComponent_4' and
        // leaves the counter at 5. A clone keeps its original's name until this is called again.
        this.name = component.summary + "_" + instanceCounter++;
    }


    public static Function<Node, ConfigurationVisualComponent> Transformer = new Function<Node, ConfigurationVisualComponent>() {
        @Override
        public ConfigurationVisualComponent apply(Node o) {

            // For example, summary 'VTComboBox' upper-cases to 'VTCOMBOBOX' and matches the combo
            // box factory. Registered factories win over defaultFactory.
            if (factories.containsKey(o.summary.toUpperCase())) {
                return factories.get(o.summary.toUpperCase()).create(o);
            }

            if (defaultFactory != null)
                return defaultFactory.create(o);

            return new ConfigurationVisualComponent(o);
        }
    };

    public String getAttribute(String key) {
        // Normalizes the key the same way normalizeKey does, so callers may pass either spelling.
        return attributes.get(key.replace("-", "").toUpperCase());
    }

    public void putAttribute(String key, String value) {
        attributes.put(key.replace("-", "").toUpperCase(), value);
    }

    public void putInheritedAttribute(String key, String value) {
        inheritedAttributes.put(key.replace("-", "").toUpperCase(), value);
    }

    public Set<String> getAttributesKeys() {
        // Returns the table's live key view: removing a key through it removes that attribute.
        return attributes.keySet();
    }


    /**
     * Factory for creating any custom visual component which needs to be encapsulated as another instance
     */
    public final static Map<String, ComponentFactory> factories = new HashMap<String, ComponentFactory>();
    public static ComponentFactory defaultFactory;

    public interface ComponentFactory {
        String getKey();

        ConfigurationVisualComponent create(Node node);
    }

    /**
     * Register a factory for a given key
     *
     * @param factory factory that provides custom visual components for its key
     */
    @Deprecated
    public static void registerFactory(final ComponentFactory factory) {
        // Keys are upper-cased here just as in Transformer's lookup, so a later factory for the
        // same key replaces the earlier one.
        factories.remove(factory.getKey().toUpperCase());
        factories.put(factory.getKey().toUpperCase(), factory);
    }

    public static String normalizeKey(String s) {
        return s.replace("-", "").toUpperCase();
    }

    @Override
    public String toString() {
        // Returns the Node summary, not the generated name.
        return component.summary;
    }

    @Override
    public ConfigurationVisualComponent clone() throws CloneNotSupportedException {
        try {
            ConfigurationVisualComponent condiment = (ConfigurationVisualComponent) super.clone();

            // Both tables are copied so attribute puts on the clone don't reach the original;
            // component and name stay shared.
            condiment.inheritedAttributes = (Hashtable<String, String>) this.inheritedAttributes.clone();
            condiment.attributes = (Hashtable<String, String>) this.attributes.clone();

            return condiment;
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so super.clone is not expected to throw; if it
            // does, rethrow passes the checked exception on unchanged.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original checked exception is thrown as-is. The
        // RuntimeException return type only lets callers write 'throw rethrow(e)'.
        throw (T) thrown;
    }
}
