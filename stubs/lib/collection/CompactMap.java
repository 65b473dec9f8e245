/*
 * Adapter: lib.collection.CompactMap is a renamed androidx.collection ArrayMap; it is the library class itself.
 */
package lib.collection;

import androidx.collection.ArrayMap;

public class CompactMap<K, V> extends ArrayMap<K, V> {
}
