/*
 * Keeps the components of the current page in one shared hashtable and offers lookup by
 * page-prefixed key, search by label tag, removal by group, and a full reset. Removing a popup
 * component also drops its entry from ScreenRegistry.screens under the component's cacheId, so the
 * two tables change together. reset is meant to run before another page is built, leaving the
 * table empty for the new page's components.
 */
package app.bridge4;

import app.core3.InterfaceView;
import app.text.strings.StringDecoder;
import app.ui.component.BaseComponent;
import app.ui.component.ComponentPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class ComponentRegistry {
	public static final ComponentRegistry INSTANCE = new ComponentRegistry();

    // Main container
    public Hashtable<String, BaseComponent> components;

    public ComponentRegistry() {
        this.components = new Hashtable<String, BaseComponent>();
    }

    /**
     * With a null page the id is returned unchanged; otherwise the page's key is placed in front
     * of it, so lookups and stores must use the same page to meet.
     */
    public final String prefixKey(InterfaceView page, String component) {
		return page == null ? component : page.getKey().concat("").concat(component);
	}


    /**
     * Returns the cacheId of every component whose label, once split into tags, has an element
     * equal to tag; the list is empty rather than null when nothing matches.
     */
    public ArrayList<String> findIdsWithTag(String tag) {
        ArrayList<String> matchingComponents = new ArrayList<String>();
        for (BaseComponent component : components.values()) {
            // Components without a label never match any tag.
            if(component.label == null || component.label.isEmpty())
                continue;
            List<String> componentTags = Arrays.asList(component.label.split(""));
            if(componentTags.contains(tag))
                matchingComponents.add(component.cacheId);
        }
        return matchingComponents;
    }
    
    public void removeByGroup(String group) {
		// An explicit iterator lets entries be removed during the walk; removing through the table
		// itself here would make the fail-fast iterator throw ConcurrentModificationException.
		Iterator<BaseComponent> it = this.components.values().iterator();
		
		while(it.hasNext()) {
			BaseComponent component = it.next();
			
			// The group is compared with the component's tag ignoring case, and every matching
			// component is removed, not just the first.
			if(component.tag.equalsIgnoreCase(group)) {
				if(component instanceof ComponentPopup) {
					ComponentPopup popup = (ComponentPopup) component;
					int p = StringDecoder.factor();
					popup.isEnabledFor(StringDecoder.unpack(p * 2 % p == 0 ? "" : StringDecoder.decodeRange("", 38, 27), 4, 54));
					// The popup's screen entry is keyed by the component's cacheId, not by the
					// prefixed key used in this table.
					ScreenRegistry.INSTANCE.screens.remove(component.cacheId);
				}
				it.remove();
			}
		}
	}

    /** Forgets the components of the page, before another page is built. */
    public void reset() {
        components.clear();
    }

    /**
     * Takes the bare id and applies the same page prefix as prefixKey; returns null when nothing
     * is stored under the result.
     */
    public BaseComponent getComponent(InterfaceView scope, String componentID) {
        componentID = prefixKey(scope, componentID);
        return this.components.get(componentID);
    }
}
