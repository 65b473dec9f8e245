/*
 * Holds one group's entries keyed by expression; the name argument is not stored.
 */
package f.b.s0.cache;

import java.util.concurrent.ConcurrentHashMap;

public class EntryGroup {
	public ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<>();

	public EntryGroup(String name) {
	}
}
