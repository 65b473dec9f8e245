/*
 * Wraps a map-entry iterator so that entries whose value is a LazyValue come back wrapped in
 * LazyFieldEntry, while other entries pass through unchanged; remove goes to the underlying
 * iterator.
 */
package app.collect.internal;

import java.util.Iterator;
import java.util.Map;

public final class LazyEntryIterator<K> implements Iterator<Map.Entry<K, Object>> {
    public Iterator<Map.Entry<K, Object>> iterator;

    public LazyEntryIterator(Iterator<Map.Entry<K, Object>> iterator) {
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Map.Entry<K, Object> next() {
        Map.Entry entry = iterator.next();
        return entry.getValue() instanceof LazyValue ?
               new LazyFieldEntry<>(entry, null) :
               entry;
    }

    @Override
    public final void remove() {
        iterator.remove();
    }
}
