/*
 * Adapter: b.e.a_2 is the obfuscated ArrayMap of androidx.collection (artifact androidx.collection:collection).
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
