package net.dorlevan.vtuserapplication.configuration.elements;

import com.google.common.base.Function;
import app.core.cursor.ItemCursor;
import app.model.Node;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Set;

/**
 * One item of a list component: a "VTListItem" child node read together with the list that
 * holds it. Attributes named "selected-..." (stored as "SELECTED...") are the item's selected
 * attributes: they apply, under the rest of their name, while the item is the selected one.
 */
public class ConfigurationVisualItemVTList extends ConfigurationVisualItem {

    /**
     * A new item for each wrapped node.
     */
    public static Function<ComponentWrapper, ConfigurationVisualItemVTList> Transformer =
            new Function<ComponentWrapper, ConfigurationVisualItemVTList>() {
                @Override
                public ConfigurationVisualItemVTList apply(ComponentWrapper input) {
                    return new ConfigurationVisualItemVTList(input);
                }
            };

    private static final String SELECTED_PREFIX = "SELECTED";

    public Hashtable<String, String> selectedAttributes = new Hashtable<String, String>();

    /**
     * The live key set of selectedAttributes.
     */
    public Set<String> selectedAttributeKeys = selectedAttributes.keySet();

    /**
     * The row of the data that this item was repeated for, or null for an item of its own.
     */
    public ItemCursor cursor;

    /**
     * The image already loaded for this item, or null when it has to be loaded.
     */
    public Object image;

    public ConfigurationVisualItemVTList(ComponentWrapper componentWrapper) {
        super(componentWrapper);
        for (String name : attributes.keySet()) {
            if (name.length() > SELECTED_PREFIX.length() && name.startsWith(SELECTED_PREFIX)) {
                selectedAttributes.put(name.substring(SELECTED_PREFIX.length()), attributes.get(name));
            }
        }
    }

    /**
     * The selected attribute [name], normalized like every attribute name.
     */
    public String getSelectedAttribute(String name) {
        return selectedAttributes.get(normalizeAttributeName(name));
    }

    public Set<String> getSelectedAttributesKeys() {
        return selectedAttributeKeys;
    }

    public ItemCursor getArrayReaderAdapter() {
        return cursor;
    }

    public void setArrayReaderAdapter(ItemCursor cursor) {
        this.cursor = cursor;
    }

    public Object getImage() {
        return image;
    }

    /**
     * A new item without attributes for the list [parent], for items made at run time.
     */
    public static ConfigurationVisualItemVTList buildItem(ConfigurationVisualComponent parent) {
        Node node = new Node(null, "VTListItem", new HashMap<String, String>(), new ArrayList<Node>());
        return new ConfigurationVisualItemVTList(new ComponentWrapper(node, parent));
    }
}
