/*
 * Adapter: a.e.e.x is protobuf's MapEntry (com.google.protobuf.MapEntry), the key/value record of a map field.
 * t(...) = newDefaultInstance; b_4 = key, c = value, d = the entry's metadata whose f is the entry parser,
 * which reads through the real MapEntry parser.
 */
package a.e.e;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;

public final class x<K, V> {
    public final K b_4;
    public final V c;
    public final Metadata<K, V> d;

    private x(K key, V value, Metadata<K, V> metadata) {
        this.b_4 = key;
        this.c = value;
        this.d = metadata;
    }

    public static <K, V> x<K, V> t(j.b_2 descriptor, y0.b_2 keyType, K defaultKey, y0.b_2 valueType,
            V defaultValue) {
        MapEntry<K, V> defaultEntry = MapEntry.newDefaultInstance(descriptor.real, keyType.type, defaultKey,
                valueType.type, defaultValue);
        return new x<>(defaultKey, defaultValue, new Metadata<>(defaultEntry));
    }

    /** protobuf's MapEntry.Metadata: f = the parser of one entry. */
    public static final class Metadata<K, V> {
        public final j0<x<K, V>> f;

        Metadata(final MapEntry<K, V> defaultEntry) {
            f = new c_2<x<K, V>>() {
                @Override
                public x<K, V> a(h input, n extensionRegistry) throws s {
                    try {
                        MapEntry<K, V> entry = defaultEntry.getParserForType().parsePartialFrom(input.in,
                                extensionRegistry.registry);
                        return new x<>(entry.getKey(), entry.getValue(), Metadata.this);
                    } catch (InvalidProtocolBufferException e) {
                        throw new s(e);
                    }
                }
            };
        }
    }
}
