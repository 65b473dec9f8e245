/*
 * Keeps entries in a list sorted by key and finds them by binary search, so get is a search and
 * put and remove add a list shift. The immutable flag blocks put, remove, clear and iterator
 * removal but not reads, and nothing here clears it once set.
 */
package app.flags;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map of comparable keys kept as a sorted list of {@link SmartMapEntry}; once made immutable, every
 * change fails.
 */
public class SortedEntryMap extends AbstractMap<Comparable, Object> {
    public final List<SmartMapEntry> entries = new ArrayList<>();
    public boolean immutable;

    public static void ensureMutable(SortedEntryMap map) {
        if (map.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /** The index of the key, or -(insertion point) - 1. */
    private int find(Object key) {
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even if it overflows int. Keys must be
            // comparable with the stored keys.
            int middle = (low + high) >>> 1;
            int compared = ((Comparable) key).compareTo(entries.get(middle).key);
            if (compared == 0) {
                return middle;
            }
            if (compared < 0) {
                high = middle - 1;
            } else {
                low = middle + 1;
            }
        }
        // Example: with keys 2, 5 and 9, looking up key 7 ends with low at 2 and returns -3; put
        // turns that back into index 2, between 5 and 9.
        return -(low + 1);
    }

    public void makeImmutable() {
        immutable = true;
    }

    public int arrayEntryCount() {
        return entries.size();
    }

    public SmartMapEntry arrayEntryAt(int index) {
        return entries.get(index);
    }

    /** The entries beyond the sorted list: none, as the list holds every entry. */
    public Set<Map.Entry<Comparable, Object>> overflowEntries() {
        return Collections.emptySet();
    }

    @Override
    public Object get(Object key) {
        int index = find(key);
        // A missing key and a key mapped to null both give null.
        return index >= 0 ? entries.get(index).value : null;
    }

    @Override
    public Object put(Comparable key, Object value) {
        ensureMutable(this);
        int index = find(key);
        if (index >= 0) {
            // An existing key keeps its entry and its place; only its value changes, through the
            // entry.
            return entries.get(index).setValue(value);
        }
        entries.add(-(index + 1), new SmartMapEntry(this, key, value));
        return null;
    }

    @Override
    public Object remove(Object key) {
        ensureMutable(this);
        int index = find(key);
        return index >= 0 ? entries.remove(index).value : null;
    }

    @Override
    public void clear() {
        ensureMutable(this);
        entries.clear();
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public Set entrySet() {
        return new MapEntrySet(this, null);
    }
}
