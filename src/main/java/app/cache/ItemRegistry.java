/*
 * Maps field names to components so items can be registered, removed and looked up by name.
 */
package app.cache;

import app.ui.component.BaseComponent;

public interface ItemRegistry {

    void register(String fieldName, BaseComponent item);

    void unregister(String fieldName);

    BaseComponent findItem(String name);
}
