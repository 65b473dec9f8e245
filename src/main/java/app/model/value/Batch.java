/*
 * Immutable value holding a transfer batch: a key, an optional item list, an optional enabled flag
 * and a count. Instances come only from Builder.a(), which requires key and count, so every built
 * Batch has a non-null key while items and enabled may be null. equals and hashCode combine the
 * same four fields, so batches built from equal inputs compare and hash alike. toString prints
 * each field after a label supplied by the Strings helpers.
 */
package app.model.value;

import app.sdk.core.internal.model.value.Model.Entry.TransferBase;
import app.sdk.core.internal.model.value.Model.Item;
import lib.text.TextCodec.Strings;

public final class Batch extends TransferBase.BatchBase {
    public final TransferBase.BatchBase.Key key;
    public final ItemList<Item> items;
    /**
     * Boxed so an unset flag can stay null; equals and hashCode treat null as its own value.
     */
    public final Boolean enabled;
    public final int count;

    /**
     * Private so instances come only through Builder.a(), which checks the required fields before
     * calling this.
     */
    private Batch(
            final TransferBase.BatchBase.Key key, final ItemList<Item> items,
            final Boolean enabled,  final int count
    ) {
        this.key = key;
        this.items = items;
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof TransferBase.BatchBase) {
            final Batch other = (Batch) obj;
            // key is compared without a null check because a() never builds a Batch with a null
            // key. items and enabled match when both are null, and count is compared last by
            // value.
            return !key.equals(other.key) ? false
                    : (items == null ? other.items != null : !items.equals(other.items)) ? false
                    : (enabled == null ? other.enabled != null : !enabled.equals(other.enabled)) ? false
                    : count == other.count;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the fields in order with the multiplier 1000003, and a null items or enabled
        // contributes 0. For example, with both null only key and count change the result.
        final int h1 = (key.hashCode() ^ 1000003) * 1000003;
        final int h2 = h1 ^ (items == null ? 0 : items.hashCode());
        return (h2 * 1000003 ^ (enabled == null ? 0 : enabled.hashCode())) * 1000003 ^ count;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        int token = Strings.token();
        builder.append(Strings.deobfuscate(token * 4 % token != 0
                ? Strings.expand(26, "") : "", 5)).append(key);
        token = Strings.token();
        builder.append(Strings.deobfuscate(token * 2 % token != 0
                ? Strings.decode("", 47, 90) : "", 4)).append(items);
        token = Strings.token();
        builder.append(Strings.deobfuscate(token * 2 % token == 0 ? ""
                : Strings.deobfuscate("", 5), 4)).append(enabled);
        token = Strings.token();
        builder.append(Strings.deobfuscate(token * 2 % token != 0
                ? Strings.decode("", 18, 17) : "", 5)).append(count);
        return builder.append("").toString();
    }

    public static final class Builder extends TransferBase.BatchBase.BatchBuilderBase {
        public TransferBase.BatchBase.Key key;
        public ItemList<Item> items;
        public Boolean enabled;
        /**
         * Boxed so a() can tell an unset count from zero; it is unboxed when the Batch is created.
         */
        public Integer count;

        public Builder() {
        }

        /**
         * Copies an existing Batch into a new builder. The cast requires the argument to actually
         * be a Batch, and count is boxed back to Integer.
         */
        private Builder(final TransferBase.BatchBase source) {
            final Batch source2 = (Batch) source;
            key = source2.key;
            items = source2.items;
            enabled = source2.enabled;
            count = source2.count;
        }

        @Override
        public TransferBase.BatchBase.BatchBuilderBase b(final TransferBase.BatchBase.Key key) {
            // Null is rejected at once with NullPointerException instead of being left for a() to
            // report as a missing key.
            if (key == null) {
                final int token = Strings.token();
                throw new NullPointerException(Strings.deobfuscate(token * 4 % token != 0
                        ? Strings.translate(57, "") : "", 4));
            } else {
                this.key = key;
                return this;
            }
        }

        @Override
        public TransferBase.BatchBase a() {
            // Names of missing required fields are appended to misses, so an empty string
            // afterwards means key and count were both set. items and enabled are not checked and
            // may stay null.
            String misses = "";
            if (key == null) {
                final int token = Strings.token();
                misses = new StringBuilder().append(misses).append(Strings.deobfuscate(token * 4 % token != 0
                        ? Strings.unscramble("", 27, 58) : "", 4)).toString();
            }
            if (count == null) {
                final int token = Strings.token();
                misses = new StringBuilder().append(misses).append(Strings.deobfuscate(token * 3 % token != 0
                        ? Strings.reveal(82, 26, "") : "", 4)).toString();
            }
            // Any miss aborts with IllegalStateException whose message lists every missing field
            // found, so the caller sees all gaps in one failure.
            if (!misses.isEmpty()) {
                final int token = Strings.token();
                throw new IllegalStateException(new StringBuilder()
                        .append(Strings.deobfuscate(token * 2 % token != 0
                                ? Strings.unshift("", 21) : "", 4))
                        .append(misses).toString());
            }
            return new Batch(key, items, enabled, count);
        }
    }
}
