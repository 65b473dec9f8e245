/*
 * A map-entry view over an entry whose value is a LazyValue, exposing the held message rather than
 * the holder. setValue replaces the message in place and clears the cached bytes so that getBytes
 * serializes the new value next time.
 */
package app.collect.internal;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyValue> entry;

    public LazyFieldEntry(Map.Entry entry, EmptyHolder tag) {
        this.entry = entry;
    }

    @Override
    public final K getKey() {
        return entry.getKey();
    }

    @Override
    public final Object getValue() {
        if (entry.getValue() != null) {
            LazyValue.resolve();
            return entry.getValue().value;
        }
        return null;
    }

    @Override
    public final Object setValue(Object value) {
        // Only MessageLite2 values are accepted; anything else, including null, throws
        // IllegalArgumentException.
        if (!(value instanceof MessageLite2)) {
            int seed;
            throw new IllegalArgumentException(text.decode.Strings.StringDecoder.decodeByKeys(17, 2, (seed = text.decode.Strings.StringDecoder.seedValue()) * 4 % seed == 0 ? "" : text.decode.Strings.StringDecoder.decodeByKeys(59, 55, "")));
        }

        LazyField field = entry.getValue();
        MessageLite2 originalValue = field.value;
        // Clearing bytes makes the next getBytes serialize the new value instead of returning
        // stale bytes.
        field.bytes = null;
        field.value = (MessageLite2) value;
        return originalValue;
    }
}
