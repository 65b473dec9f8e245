/*
 * Immutable record of a session with an id, name, count, start and end times, active flag, level,
 * label and description. Builder gathers values in boxed fields, and a() builds a Session only
 * when all nine are set, reporting every unset one in a single IllegalStateException. Because of
 * that check, name, label and description are never null in a built Session, and equals and
 * hashCode rely on this when they call methods on them directly. toString prints the fields in
 * declaration order, each after a label taken from the Strings helpers.
 */
package app.model.value;

import app.sdk.core.internal.model.value.Model.Entry.SessionBase;
import lib.text.TextCodec.Strings;

public final class Session extends SessionBase {
    public final int id;
    public final String name;
    public final int count;
    /**
     * startTime and endTime are stored as given; nothing here checks that the end follows the
     * start.
     */
    public final long startTime;
    public final long endTime;
    public final boolean active;
    public final int level;
    public final String label;
    public final String description;

    /**
     * Parameters start and end map to startTime and endTime. The constructor is private, so only
     * Builder.a() creates instances.
     */
    private Session(
            final int id, final String name,  final int count, final long start, final long end,
            final boolean active, final int level, final String label, final String description
    ) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.startTime = start;
        this.endTime = end;
        this.active = active;
        this.level = level;
        this.label = label;
        this.description = description;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof SessionBase) {
            final SessionBase base = (SessionBase) obj;
            final Session other = (Session) base;
            // Compares fields in declaration order and stops at the first difference. Primitive
            // fields are compared by value and strings with equals, so string equality is exact
            // and case-sensitive.
            return id != other.id ? false : !name.equals(other.name) ? false :
                    count != other.count ? false : startTime != other.startTime ? false :
                            endTime != other.endTime ? false : active != other.active ? false :
                                    level != other.level ? false : !label.equals(other.label) ?
                                            false : description.equals(other.description);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        final int h1 = (id ^ 1000003) * 1000003 ^ name.hashCode();
        // Each long is folded to an int by XOR of its high and low 32 bits, as Long.hashCode does.
        // For example, 0x100000002 gives 1 ^ 2 = 3.
        final int h2 = (h1 * 1000003 ^ count) * 1000003 ^ (int) (startTime >>> 32 ^ startTime);
        final int h3 = (h2 * 1000003 ^ (int) (endTime >>> 32 ^ endTime)) * 1000003;
        // The boolean contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses.
        final int h4 = (h3 ^ (active ? 1231 : 1237)) * 1000003 ^ level;
        final int h5 = (h4 * 1000003 ^ label.hashCode()) * 1000003;
        // The chain multiplies by 1000003 before each field, so swapping the values of two fields
        // generally changes the hash.
        return h5 ^ description.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Each label comes from Strings.decode applied to a helper result chosen by a check on a
        // fresh Strings.seed() value, and the field value is appended directly after it.
        int seed = Strings.seed();
        builder.append(Strings.decode(seed * 5 % seed == 0 ? ""
                : Strings.unmask("", 86, 121), 55, 3)).append(id);
        seed = Strings.seed();
        builder.append(Strings.decode(seed * 2 % seed != 0
                ? Strings.reveal(122, 68, "") : "", 78, 2)).append(name);
        seed = Strings.seed();
        builder.append(Strings.decode(seed * 3 % seed != 0
                ? Strings.unmask("", 101, 112) : "", 22, 2)).append(count);
        seed = Strings.seed();
        builder.append(Strings.decode(seed * 5 % seed != 0
                ? Strings.restore(94, 37, "") : "", 52, 4)).append(startTime);
        seed = Strings.seed();
        builder.append(Strings.decode(seed * 3 % seed == 0 ? ""
                : Strings.unshift("", 41), 80, 3)).append(endTime);
        seed = Strings.seed();
        builder.append(Strings.decode(seed * 5 % seed == 0 ? ""
                : Strings.restore(78, 44, ""), 45, 3)).append(active);
        seed = Strings.seed();
        builder.append(Strings.decode(seed * 4 % seed == 0 ? ""
                : Strings.restore(2, 2, ""), 95, 5)).append(level);
        seed = Strings.seed();
        builder.append(Strings.decode(seed * 2 % seed == 0 ? ""
                : Strings.reveal(34, 34, ""), 106, 6)).append(label);
        seed = Strings.seed();
        builder.append(Strings.decode(seed * 2 % seed != 0
                ? Strings.translate(93, "") : "", 114, 2)).append(description);
        return builder.append("").toString();
    }

    public static final class Builder extends SessionBase.SessionBuilderBase {
        /**
         * Every field is boxed so a() can tell an unset value (null) from a zero or false one.
         */
        public Integer id;
        public String name;
        public Integer count;
        public Long startTime;
        public Long endTime;
        public Boolean active;
        public Integer level;
        public String label;
        public String description;

        public Builder() {
            // no-op
        }

        @Override
        public SessionBase.SessionBuilderBase c(final String name) {
            if (name == null) {
                final int token = Strings.token();
                throw new NullPointerException(Strings.deobfuscate(token * 3 % token != 0
                        ? Strings.unshift("", 111) : "", 5));
            } else {
                this.name = name;
                return this;
            }
        }

        @Override
        public SessionBase a() {
            // Checks all nine fields in declaration order and appends a marker text from
            // Strings.unmask for each one still null. An empty misses afterwards means every field
            // is set.
            String misses = "";
            if (id == null) {
                final int stamp = Strings.stamp();
                misses = new StringBuilder().append(misses).append(Strings.unmask(stamp * 4 % stamp != 0
                        ? Strings.restore(45, 19, "") : "", 3, 113)).toString();
            }
            if (name == null) {
                final int stamp = Strings.stamp();
                misses = new StringBuilder().append(misses).append(Strings.unmask(stamp * 3 % stamp == 0 ? ""
                        : Strings.reveal(85, 34, ""), 2, 39)).toString();
            }
            if (count == null) {
                final int stamp = Strings.stamp();
                misses = new StringBuilder().append(misses).append(Strings.unmask(stamp * 5 % stamp != 0
                        ? Strings.unmask("", 90, 12) : "", 2, 24)).toString();
            }
            if (startTime == null) {
                final int stamp = Strings.stamp();
                misses = new StringBuilder().append(misses).append(Strings.unmask(stamp * 3 % stamp != 0
                        ? Strings.decode("", 12, 56) : "", 3, 24)).toString();
            }
            if (endTime == null) {
                final int stamp = Strings.stamp();
                misses = new StringBuilder().append(misses).append(Strings.unmask(stamp * 5 % stamp != 0
                        ? Strings.deobfuscate("", 125) : "", 3, 85)).toString();
            }
            if (active == null) {
                final int stamp = Strings.stamp();
                misses = new StringBuilder().append(misses).append(Strings.unmask(stamp * 2 % stamp != 0
                        ? Strings.translate(105, "") : "", 1, 88)).toString();
            }
            if (level == null) {
                final int stamp = Strings.stamp();
                misses = new StringBuilder().append(misses).append(Strings.unmask(stamp * 3 % stamp == 0 ? ""
                        : Strings.unwrap(60, 102, ""), 3, 98)).toString();
            }
            if (label == null) {
                final int stamp = Strings.stamp();
                misses = new StringBuilder().append(misses).append(Strings.unmask(stamp * 3 % stamp == 0 ? ""
                        : Strings.deobfuscate("", 61), 6, 71)).toString();
            }
            if (description == null) {
                final int stamp = Strings.stamp();
                misses = new StringBuilder().append(misses).append(Strings.unmask(stamp * 3 % stamp != 0
                        ? Strings.reveal(115, 114, "") : "", 4, 115)).toString();
            }
            // If anything is missing, throws IllegalStateException with a prefix followed by all
            // the collected markers, and no Session is built.
            if (!misses.isEmpty()) {
                final int stamp = Strings.stamp();
                throw new IllegalStateException(new StringBuilder()
                        .append(Strings.unmask(stamp * 2 % stamp == 0 ? ""
                                : Strings.unshift("", 72), 4, 24))
                        .append(misses).toString());
            }
            // The boxed values are unboxed here, and the checks above ensure none of them is null,
            // so unboxing cannot fail.
            return new Session(
                    id, name, count, startTime, endTime, active, level, label, description
            );
        }

        @Override
        public SessionBase.SessionBuilderBase b(final String label) {
            if (label == null) {
                final int seed = Strings.seed();
                throw new NullPointerException(Strings.decode(seed * 2 % seed == 0 ? ""
                        : Strings.restore(105, 26, ""), 60, 5));
            } else {
                this.label = label;
                return this;
            }
        }

        @Override
        public SessionBase.SessionBuilderBase d(final String description) {
            if (description == null) {
                final int nonce = Strings.nonce();
                throw new NullPointerException(Strings.unwrap(64, 4,
                        nonce * 3 % nonce == 0 ? "" : Strings.unwrap(73, 89, "")));
            } else {
                this.description = description;
                return this;
            }
        }
    }
}
