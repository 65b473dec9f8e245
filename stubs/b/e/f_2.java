/*
 * Adapter: b.e.f_2 is the obfuscated LruCache of androidx.collection (artifact
 * androidx.collection:collection). It is the library class itself.
 */
package b.e;

import androidx.collection.LruCache;

public class f_2<K, V> extends LruCache<K, V> {
    public f_2(int maxSize) {
        super(maxSize);
    }
}
