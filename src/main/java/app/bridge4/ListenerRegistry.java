package app.bridge4;

import app.cache2.ViewTags;
import app.core2.ActionBinding;
import app.ui.component.BaseComponent;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The input bindings of the current page, kept in lists under a key: each input component
 * registers the binding of its view when it is built, and the activity reads them back to save
 * and restore the entered values (radio buttons read them to uncheck the others of a group).
 */
public class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();

    public Hashtable<String, List<ActionBinding>> bindings = new Hashtable<String, List<ActionBinding>>();

    public synchronized void register(String key, ActionBinding binding) {
        List<ActionBinding> list = bindings.get(key);
        if (list == null) {
            list = new Vector<ActionBinding>();
            bindings.put(key, list);
        }
        list.add(binding);
    }

    /** The bindings kept under the key, or null when there are none. */
    public synchronized List<ActionBinding> getListeners(String key) {
        return bindings.get(key);
    }

    /** Forgets every binding, before a new page is built. */
    public synchronized void reset() {
        bindings.clear();
    }

    /** Forgets the bindings of the components placed in the named page area. */
    public synchronized void releasePage(String page) {
        for (List<ActionBinding> list : bindings.values()) {
            for (Iterator<ActionBinding> it = list.iterator(); it.hasNext(); ) {
                BaseComponent component = ViewTags.getBoundItem(it.next().view);
                if (component != null && page != null && page.equals(component.tag)) {
                    it.remove();
                }
            }
        }
    }
}
