/*
 * Adapter: base.collection.SmallArrayMap is a renamed androidx.collection ArrayMap; it is the library class itself.
 */
package base.collection;

import androidx.collection.ArrayMap;

public class SmallArrayMap<K, V> extends ArrayMap<K, V> {
}
