/*
 * Stores entries in two levels: namespace, then group name, then EntryGroup, and each group is
 * keyed by expression. put creates any missing level and replaces the entry for an existing
 * expression. notifyListeners walks one namespace, finds a plugin callback for each group and
 * expands each expression and path against the view. It then hands the map to that callback.
 */
package f.b.s0.cache;

import app.resolve.PlaceholderExpander;
import app.core3.InterfaceView;
import app.settings2.ServiceLocator;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStore {
	public ConcurrentHashMap<String, ConcurrentHashMap<String, EntryGroup>> groups = new ConcurrentHashMap<>();

	public void put(String namespace, String name, String expression, String path, String defaultValue) {
		ConcurrentHashMap<String, EntryGroup> groupsByNamespace = groups.containsKey(namespace) ? groups.get(namespace) : new ConcurrentHashMap<>();
		EntryGroup group = groupsByNamespace.containsKey(name) ? groupsByNamespace.get(name) : new EntryGroup(name);

		if (group.entries.containsKey(expression)) {
			group.entries.remove(expression);
		}

		CacheEntry entry = new CacheEntry(expression, path, defaultValue);
		group.entries.put(expression, entry);
		groupsByNamespace.put(name, group);
		// Both maps are written back, so levels that were newly created get registered.
		groups.put(namespace, groupsByNamespace);
	}

	public void clear() {
		groups.clear();
	}

	public void notifyListeners(InterfaceView context, String namespace) {
		if (groups.containsKey(namespace)) {
			ConcurrentHashMap<String, EntryGroup> groupsByNamespace = groups.get(namespace);

			Enumeration<String> e = groupsByNamespace.keys();
			while (e.hasMoreElements()) {
				String groupName = e.nextElement();
				// Groups with no plugin under the upper-cased name are skipped. Example: group
				// "auth" matches key "AUTH".
				CacheCallback listener = ServiceLocator.pluginRegistry.containsKey(groupName.toUpperCase()) ? ServiceLocator.pluginRegistry.get(groupName.toUpperCase()) : null;

				if (listener != null) {
					ConcurrentHashMap<String, String> entriesByName = new ConcurrentHashMap<>();
					EntryGroup eg = groupsByNamespace.get(groupName);
					Enumeration<String> e2 = eg.entries.keys();

					while (e2.hasMoreElements()) {
						String expEntry = PlaceholderExpander.expandFull(context, e2.nextElement(), null);
						// The path lookup uses the expanded expression. If expansion changed the
						// key, the lookup misses unless that text is itself a key, and null is
						// expanded.
						String exp = PlaceholderExpander.expandFull(context, (eg.entries.containsKey(expEntry) ? eg.entries.get(expEntry).path : null), null);
						entriesByName.put(expEntry, exp);
					}

					// The namespace, not the group name, is passed as the first argument.
					listener.onResult(namespace, entriesByName);
				}
			}
		}
	}
}
