/*
 * Adapter: b.e.a_2 is the obfuscated ArrayMap of androidx.collection (artifact androidx.collection:collection).
 * It is the library class itself.
 */
package b.e;

import androidx.collection.ArrayMap;

public class a_2<K, V> extends ArrayMap<K, V> {
    public a_2() {
        super();
    }

    public a_2(int capacity) {
        super(capacity);
    }
}
