/*
 * Adapter: b.e.h is the obfuscated SimpleArrayMap of androidx.collection, the base of b.e.a_2 (ArrayMap).
 * It hands on to androidx.collection.ArrayMap so that b.e.a_2 can be both an h and a java.util.Map.
 */
package b.e;

import androidx.collection.ArrayMap;

public class h<K, V> extends ArrayMap<K, V> {
    public h() {
        super();
    }

    public h(int capacity) {
        super(capacity);
    }
}
