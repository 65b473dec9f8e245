/*
 * Immutable transfer value made of an id, a title, a source batch, a target endpoint and an
 * optional status. Builder.a() requires id, title, source and target, so only status may be null
 * in a built Transfer. equals and hashCode therefore call title, source and target directly and
 * handle status separately. Because source is a TransferBase.BatchBase, comparing or hashing two
 * transfers delegates to that batch's own equals and hashCode.
 */
package app.model.value;

import app.sdk.core.internal.model.value.Model.Entry.TransferBase;
import lib.text.TextCodec.Strings;

public final class Transfer extends TransferBase {
    public final long id;
    public final String title;
    public final TransferBase.BatchBase source;
    public final TransferBase.Endpoint target;
    /**
     * Optional and may be null; equality treats two null statuses as equal.
     */
    public final TransferBase.Status2 status;

    private Transfer(
            final long id, final String title, final TransferBase.BatchBase source,
            final TransferBase.Endpoint target, final TransferBase.Status2 status
    ) {
        this.id = id;
        this.title = title;
        this.source = source;
        this.target = target;
        this.status = status;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof TransferBase) {
            final Transfer other = (Transfer) obj;
            // Compares id, title, source and target in that order, then compares status last with
            // explicit null handling because a() does not require it.
            return id != other.id ? false : !title.equals(other.title) ? false :
                    !source.equals(other.source) ? false : !target.equals(other.target)
                            ? false : status == null ? other.status == null :
                            status.equals(other.status);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The long id is folded to 32 bits as Long.hashCode does before mixing. For example, id 5
        // gives 5 ^ 1000003 = 1000006 before the multiply.
        final int h1 = ((int) (id >>> 32 ^ id) ^ 1000003) * 1000003 ^ title.hashCode();
        final int h2 = (h1 * 1000003 ^ source.hashCode()) * 1000003 ^ target.hashCode();
        final int h3 = h2 * 1000003;
        // A null status leaves h3 unchanged, the same result as a status whose hash is 0.
        return status == null ? h3 : h3 ^ status.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Each field's label comes from Strings.unwrap with arguments chosen by a check on a fresh
        // Strings.nonce() value, and the field value follows it.
        int nonce = Strings.nonce();
        builder.append(Strings.unwrap(91, 3,
                nonce * 3 % nonce != 0 ? Strings.unwrap(11, 125, "") : "")).append(id);
        nonce = Strings.nonce();
        builder.append(Strings.unwrap(51, 2,
                nonce * 2 % nonce == 0 ? "" : Strings.unmask("", 24, 107))).append(title);
        nonce = Strings.nonce();
        builder.append(Strings.unwrap(123, 1,
                nonce * 3 % nonce == 0 ? "" : Strings.deobfuscate("", 9))).append(source);
        nonce = Strings.nonce();
        builder.append(Strings.unwrap(2, 5,
                nonce * 4 % nonce == 0 ? "" : Strings.decode("", 109, 42))).append(target);
        nonce = Strings.nonce();
        builder.append(Strings.unwrap(34, 6,
                nonce * 4 % nonce != 0 ? Strings.reveal(59, 50, "") : "")).append(status);
        return builder.append("").toString();
    }

    public static final class Builder extends TransferBase.TransferBuilderBase {
        public Long id;
        public String title;
        public TransferBase.BatchBase source;
        public TransferBase.Endpoint target;
        public TransferBase.Status2 status;

        public Builder() {
        }

        /**
         * Copies every field of an existing Transfer, which the cast requires the argument to be;
         * id is boxed back to Long.
         */
        private Builder(final TransferBase source) {
            final Transfer source2 = (Transfer) source;
            id = source2.id;
            title = source2.title;
            this.source = source2.source;
            target = source2.target;
            status = source2.status;
        }

        @Override
        public TransferBase.TransferBuilderBase d(final String title) {
            // Null titles are rejected here. Assigning the public field directly bypasses this
            // check, and a() then reports the title as missing.
            if (title == null) {
                final int seed = Strings.seed();
                throw new NullPointerException(Strings.decode(seed * 2 % seed != 0
                        ? Strings.reveal(26, 85, "") : "", 67, 5));
            } else {
                this.title = title;
                return this;
            }
        }

        @Override
        public TransferBase.TransferBuilderBase b(final TransferBase.BatchBase source) {
            this.source = source;
            return this;
        }

        @Override
        public TransferBase.TransferBuilderBase c(final TransferBase.Endpoint target) {
            this.target = target;
            return this;
        }

        @Override
        public TransferBase a() {
            // Collects a marker for each required field that is still null; status is not checked.
            String misses = "";
            if (id == null) {
                final int offset = Strings.offset();
                misses = new StringBuilder().append(misses).append(Strings.expand(5,
                        offset * 2 % offset != 0 ? Strings.restore(24, 118, "") : "")).toString();
            }
            if (title == null) {
                final int offset = Strings.offset();
                misses = new StringBuilder().append(misses).append(Strings.expand(5,
                        offset * 3 % offset == 0 ? "" : Strings.translate(117, ""))).toString();
            }
            if (source == null) {
                final int offset = Strings.offset();
                misses = new StringBuilder().append(misses).append(Strings.expand(1,
                        offset * 2 % offset == 0 ? "" : Strings.unwrap(123, 24, ""))).toString();
            }
            if (target == null) {
                final int offset = Strings.offset();
                misses = new StringBuilder().append(misses).append(Strings.expand(5,
                        offset * 3 % offset == 0 ? "" : Strings.unscramble("", 30, 102))).toString();
            }
            // Throws IllegalStateException listing every missing field, so no Transfer is built
            // without id, title, source and target.
            if (!misses.isEmpty()) {
                final int offset = Strings.offset();
                throw new IllegalStateException(new StringBuilder()
                        .append(Strings.expand(3,
                                offset * 3 % offset == 0 ? "" : Strings.unscramble("", 73, 38)))
                        .append(misses).toString());
            }
            return new Transfer(id, title, source, target, status);
        }
    }
}
