/*
 * Holds one key/value pair tied to its owning SortedEntryMap. Entries are ordered by key alone,
 * while equality and hashing follow the Map.Entry rule over both key and value.
 */
package app.flags;

import java.util.Map;

/**
 * Entry of a {@link SortedEntryMap}.
 */
public final class SmartMapEntry
  implements Comparable, Map.Entry {

  public final Comparable key;
  public Object value;

  public final SortedEntryMap owner;

  /**
   * Casts the source entry's key to Comparable, so a non-Comparable key throws ClassCastException
   * here.
   */
  public SmartMapEntry(SortedEntryMap owner, Map.Entry entry) {
    this(owner, (Comparable) entry.getKey(), entry.getValue());
  }

  public SmartMapEntry(SortedEntryMap owner, Comparable key, Object value) {
    this.owner = owner;
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final int compareTo(Object o) {
    // Casts the argument to SmartMapEntry, so comparing against any other entry type throws
    // ClassCastException.
    return key.compareTo(((SmartMapEntry) o).key);
  }

  @Override
  public final Object setValue(Object newValue) {
    // The owner is checked before the write, so if ensureMutable throws, value stays unchanged.
    SortedEntryMap.ensureMutable(owner);
    Object oldValue = value;
    value = newValue;
    return oldValue;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Map.Entry)) {
      return false;
    }
    Map.Entry other = (Map.Entry) o;
    Object otherKey = other.getKey();
    if (key == null ? otherKey == null : key.equals(otherKey)) {
      Object otherValue = other.getValue();
      return value == null ? otherValue == null : value.equals(otherValue);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // XORs the key and value hashes, with zero for null, as Map.Entry requires, so equal entries
    // from other maps hash alike.
    return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
  }

  @Override
  public final String toString() {
    return key + "=" + value;
  }
}
