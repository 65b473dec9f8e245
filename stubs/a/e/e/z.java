/*
 * Adapter: a.e.e.z is protobuf's MapField (com.google.protobuf.MapField) for the records' map fields.
 * e(entry) = emptyMapField, k(entry) = newMapField, g() = getMap, i() = getMutableMap, d() = copy,
 * j(other) = mergeFrom, a_5 = isMutable (false once the message is built). z.c_2 is MapField's
 * MutabilityAwareMap: changes are refused once a_5 is false.
 */
package a.e.e;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class z<K, V> {
    public volatile boolean a_5;
    private final c_2<K, V> mapData;

    private z(Map<K, V> data) {
        this.a_5 = true;
        this.mapData = new c_2<>(this, data);
    }

    /** The entry's default instance is what the map's key and value types come from. */
    public static <K, V> z<K, V> e(x<K, V> defaultEntry) {
        return new z<>(Collections.<K, V>emptyMap());
    }

    public static <K, V> z<K, V> k(x<K, V> defaultEntry) {
        return new z<>(new LinkedHashMap<K, V>());
    }

    public Map<K, V> g() {
        return Collections.unmodifiableMap(mapData);
    }

    public Map<K, V> i() {
        return mapData;
    }

    public z<K, V> d() {
        return new z<>(new LinkedHashMap<>(mapData));
    }

    public void j(z<K, V> other) {
        i().putAll(new LinkedHashMap<>(other.g()));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof z && g().equals(((z<?, ?>) other).g());
    }

    @Override
    public int hashCode() {
        return g().hashCode();
    }

    public static class c_2<K, V> extends AbstractMap<K, V> {
        private final z<K, V> owner;
        private final Map<K, V> delegate;

        c_2(z<K, V> owner, Map<K, V> delegate) {
            this.owner = owner;
            this.delegate = delegate;
        }

        private void ensureMutable() {
            if (!owner.a_5) {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public V get(Object key) {
            return delegate.get(key);
        }

        @Override
        public boolean containsKey(Object key) {
            return delegate.containsKey(key);
        }

        @Override
        public int size() {
            return delegate.size();
        }

        @Override
        public V put(K key, V value) {
            ensureMutable();
            if (key == null || value == null) {
                throw new NullPointerException();
            }
            return delegate.put(key, value);
        }

        @Override
        public V remove(Object key) {
            ensureMutable();
            return delegate.remove(key);
        }

        @Override
        public void clear() {
            ensureMutable();
            delegate.clear();
        }

        @Override
        public Set<Map.Entry<K, V>> entrySet() {
            return Collections.unmodifiableMap(delegate).entrySet();
        }
    }
}
