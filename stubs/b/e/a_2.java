/*
 * Adapter: b.e.a_2 is the obfuscated ArrayMap of androidx.collection (artifact androidx.collection:collection).
 * It is the library class itself (through b.e.h, the SimpleArrayMap name that some callers use).
 */
package b.e;

public class a_2<K, V> extends h<K, V> {
    public a_2() {
        super();
    }

    public a_2(int capacity) {
        super(capacity);
    }
}
