package app.collect.internal;

import java.util.Arrays;

/**
 * The fields of a message that its schema does not know: their tags and values, in the order read.
 */
public final class UnknownFields {
    public boolean mutable = true;
    public int cachedSize = -1;
    public int count;
    public int[] tags = new int[0];
    public Object[] values = new Object[0];

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UnknownFields)) {
            return false;
        }
        UnknownFields fields = (UnknownFields) other;
        return count == fields.count && Arrays.equals(tags, 0, count, fields.tags, 0, count)
                && Arrays.equals(values, 0, count, fields.values, 0, count);
    }

    @Override
    public int hashCode() {
        int hash = 17;
        for (int i = 0; i < count; i++) {
            hash = hash * 31 + tags[i];
            hash = hash * 31 + values[i].hashCode();
        }
        return hash;
    }
}
