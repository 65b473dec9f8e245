/*
 * Walks the map's entry list by index, so the order of iteration follows the sorted list.
 */
package app.flags;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the entries of a {@link SortedEntryMap} in key order.
 */
public final class MapEntryIterator implements Iterator<SmartMapEntry> {
    private final SortedEntryMap map;
    private int next;

    public MapEntryIterator(SortedEntryMap map, Placeholder tag) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return next < map.entries.size();
    }

    @Override
    public SmartMapEntry next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return map.entries.get(next++);
    }

    @Override
    public void remove() {
        SortedEntryMap.ensureMutable(map);
        // The index steps back before the removal, so the next call returns the entry that moved
        // into the freed slot; ensureMutable throws first on an immutable map.
        map.entries.remove(--next);
    }
}
