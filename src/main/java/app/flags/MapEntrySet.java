/*
 * Set view of a SortedEntryMap's entries that delegates each operation to the map. Membership
 * means the map holds the same key with an equal value. add, remove and clear change the map
 * directly, and iteration goes through a MapEntryIterator over the map.
 */
package app.flags;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet extends AbstractSet {
  public final SortedEntryMap map;

  public MapEntrySet(SortedEntryMap mapFieldLite, Placeholder entryType) {
    this.map = mapFieldLite;
  }

  @Override
  public boolean add(Object entry) {
    Map.Entry entry2 = (Map.Entry) entry;
    // An entry whose key is present with a different value is not contained. The put then replaces
    // that value, so the size does not grow.
    if (contains(entry2)) {
      return false;
    }
    // Keys must be Comparable, or this cast throws ClassCastException.
    this.map.put((Comparable) entry2.getKey(), entry2.getValue());
    return true;
  }

  @Override
  public void clear() {
    this.map.clear();
  }

  @Override
  public boolean contains(Object entry) {
    Map.Entry entry2 = (Map.Entry) entry;
    Object obj = this.map.get(entry2.getKey());
    Object value = entry2.getValue();
    // Identical references, including two nulls, count as a match. Otherwise the stored value's
    // equals decides.
    if (obj != value) {
      return obj != null && obj.equals(value);
    }
    return true;
  }

  @Override
  public Iterator iterator() {
    return new MapEntryIterator(this.map, null);
  }

  @Override
  public boolean remove(Object entry) {
    Map.Entry entry2 = (Map.Entry) entry;
    if (!contains(entry2)) {
      return false;
    }
    this.map.remove(entry2.getKey());
    return true;
  }

  @Override
  public int size() {
    return this.map.size();
  }
}
