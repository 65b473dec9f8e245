/*
 * Holds a text name and an integer count, filled either by reading tagged values from an input
 * through PARSER or by copying fields out of NameCountBuilder. The stream constructor loops until
 * tag 0 or until y rejects a tag, and keeps every tag it does not handle in b_4. DEFAULT_INSTANCE,
 * with an empty name and a zero count, is the shared empty value that a() and mergeFrom recognise
 * by identity so they can skip work. Builders merge field by field, taking only a non-empty name
 * and a non-zero count, and mergeFromStream keeps whatever was read before a read failure.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;

import java.io.IOException;

public final class NameCount extends a.e.e.p implements a.e.e.e0 {

    /**
     * Set once by the static block at the end of the class.
     */
    public static final NameCount DEFAULT_INSTANCE;

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means checked and true.
     */
    public byte memoizedIsInitialized;
    /**
     * Holds either a String or whatever input.k() returned; getName treats any non-String as g_2
     * and replaces it with the decoded String, and volatile makes that write visible to other
     * threads.
     */
    public volatile Object name;
    public int count;

    public static final j0<NameCount> PARSER = new a.e.e.c_2() {
        @Override
        public NameCount a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
            return new NameCount(input, extensionRegistry);
        }
    };

    /**
     * A field seen twice keeps its last value, so name "a" followed by name "b" leaves "b".
     */
    private NameCount(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
        this.memoizedIsInitialized = -1;
        // Set before reading so an absent name stays empty; count needs no line because an int
        // field already starts at 0.
        name = "";
        // Fails before any input is consumed.
        if (extensionRegistry == null)
            throw new NullPointerException();
        u0.b_2 unknownFieldsBuilder = u0.e();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // tag 10: name, tag 16: count; other tags go to the unknown fields
                    int r = input.l();
                    if (r == 0)
                        done = true;
                    else if (r == 10)
                        name = input.k();
                    else if (r == 16)
                        count = input.j();
                    else if (!y(input, unknownFieldsBuilder, extensionRegistry, r))
                        done = true;
                } catch (a.e.e.s ex) {
                    // Attaching the partly filled message lets mergeFromStream recover the fields
                    // read before the failure.
                    ex.a = this;
                    throw ex;
                } catch (java.io.IOException e) {
                    // A plain IOException is wrapped so callers always get one exception type
                    // carrying the partial message.
                    a.e.e.s ex = new a.e.e.s(e);
                    ex.a = this;
                    throw ex;
                }
            }
        } finally {
            // Runs on failure too, so a partial message handed out through ex.a still has the
            // unknown fields read so far.
            b_4 = unknownFieldsBuilder.d_5();
        }
    }

    /**
     * Leaves name and count at their defaults; the builder's f() assigns them right after this
     * call.
     */
    private NameCount(a.e.e.p.a_2 builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private NameCount() {
        this.memoizedIsInitialized = -1;
        name = "";
    }

    public static boolean alwaysUseFieldBuilders() {
        return false;
    }

    /**
     * On a g_2 value the first call decodes it with n() and caches the String in name, so later
     * calls skip decoding.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String)
            return (String) ref;
        a.e.e.g_2 bs = (a.e.e.g_2) ref;
        String s = bs.n();
        name = s;
        return s;
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked here, so the first call stores 1 and returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final u0 j() {
        return this.b_4;
    }

    @Override
    public j0<NameCount> n() { return PARSER; }

    @Override
    public a.e.e.p.e_2 u() {
        // Each call registers this class and its builder on the shared table type31 before
        // returning it.
        a.e.e.p.e_2 accessorTable = DescriptorTable.type31;
        accessorTable.a(NameCount.class, NameCountBuilder.class);
        return accessorTable;
    }

    @Override
    public a.e.e.b0 i() { return DEFAULT_INSTANCE; }

    @Override
    public a.e.e.b0.a_2 l() {
        return DEFAULT_INSTANCE.a();
    }

    @Override
    public NameCountBuilder a() {
        NameCountBuilder b = new NameCountBuilder();
        NameCount message = DEFAULT_INSTANCE;
        // DEFAULT_INSTANCE already matches a fresh builder; any other message is copied through
        // mergeFrom.
        return (this == message) ? b : b.mergeFrom(this);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof NameCount)) {
            return super.equals(obj);
        }
        NameCount other = (NameCount) obj;
        // getName compares decoded text, so a String name and an undecoded g_2 with the same text
        // are equal.
        return this.getName().equals(other.getName()) && (count == other.count)
                && this.b_4.equals(other.b_4);
    }

    @Override
    public int hashCode() {
        // a_5 caches the hash; 0 means not yet computed, so a hash that comes out as exactly 0 is
        // recomputed on every call.
        int hash = a_5;
        if (hash != 0) return hash;

        hash = 41;
        hash = (19 * hash) + DescriptorTable.descriptor31.hashCode();
        // The constants 1 and 2 are mixed in ahead of name and count, so swapping values between
        // the fields changes the hash.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + count;
        hash = (29 * hash) + b_4.hashCode();
        a_5 = hash;
        return hash;
    }


    public static final class NameCountBuilder extends
            a.e.e.p.a_2 implements a.e.e.e0 {

        public Object name;

        public int count;

        @Override
        public a.e.e.p.e_2 F() {
            a.e.e.p.e_2 accessorTable = DescriptorTable.type31;
            accessorTable.a(NameCount.class, NameCountBuilder.class);
            return accessorTable;
        }

        public NameCountBuilder() {
            super(null);
            NameCount.alwaysUseFieldBuilders();
            this.name = "";
        }

        @Override
        public a.e.e.j.b_2 h() {
            return DescriptorTable.descriptor31;
        }

        @Override
        public a.e.e.b0 i() {
            return NameCount.DEFAULT_INSTANCE;
        }

        @Override
        public a.e.e.b0 d() {
            NameCount result = f();
            // f() returns a new message with memoizedIsInitialized at -1, so isInitialized returns
            // true and this throw is not reached.
            if (!result.isInitialized()) {
                throw a.e.e.a_2.a_3.y(result);
            }
            return result;
        }

        @Override
        public a.e.e.c0 d_5() {
            NameCount result = f();
            if (!result.isInitialized()) {
                throw a.e.e.a_2.a_3.y(result);
            }
            return result;
        }

        @Override
        public NameCount f() {
            // Copies the builder's current values; name goes over as is, without decoding.
            NameCount result = new NameCount(this);
            result.name = name;
            result.count = count;
            J();
            return result;
        }

        @Override
        public NameCountBuilder clone() {
            return (NameCountBuilder) super.clone();
        }

        @Override
        public a.e.e.a_2.a_3 s_3() {
            return clone();
        }

        @Override
        public a.e.e.p.a_2 A_2(a.e.e.j.g_2 field, Object value) {
            // A_2 and g look up the field's accessor in F() and call its b; M_2 and b below do the
            // same but call e.
            F().b(field).b(this, value);
            return this;
        }

        @Override
        public a.e.e.b0.a_2 g(a.e.e.j.g_2 field, Object value) {
            F().b(field).b(this, value);
            return this;
        }

        @Override
        public a.e.e.p.a_2 M_2(a.e.e.j.g_2 field, Object value) {
            F().b(field).e(this, value);
            return this;
        }

        @Override
        public a.e.e.b0.a_2 b(a.e.e.j.g_2 field, Object value) {
            F().b(field).e(this, value);
            return this;
        }

        @Override
        public a.e.e.p.a_2 N_2(u0 unknownFields) {
            // Replaces rather than merges the unknown fields, then calls K() as every other change
            // here does.
            c = unknownFields;
            K();
            return this;
        }

        @Override
        public a.e.e.b0.a_2 f0(u0 unknownFields) {
            c = unknownFields;
            K();
            return this;
        }

        @Override
        public a.e.e.p.a_2 I_2(u0 unknownFields) {
            return (NameCountBuilder) super.I_2(unknownFields);
        }

        @Override
        public a.e.e.a_2.a_3 x(u0 unknownFields) {
            return (NameCountBuilder) super.I_2(unknownFields);
        }

        public final NameCountBuilder mergeUnknownFields(u0 unknownFields) {
            return (NameCountBuilder) super.I_2(unknownFields);
        }

        @Override
        public a.e.e.b0.a_2 C(a.e.e.b0 other) {
            // A NameCount takes the field-wise path in mergeFrom; any other message goes to the
            // superclass's u_2.
            if (other instanceof NameCount) {
                return mergeFrom((NameCount) other);
            } else {
                super.u_2(other);
                return this;
            }
        }

        @Override
        public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
            if (other instanceof NameCount) {
                return mergeFrom((NameCount) other);
            } else {
                super.u_2(other);
                return this;
            }
        }

        public NameCountBuilder mergeFrom(NameCount other) {
            if (other == NameCount.DEFAULT_INSTANCE) {
                return this;
            }
            // Only a non-empty name or non-zero count overwrites, e.g. a builder holding "a", 5
            // merged with "", 3 ends as "a", 3; getName has already stored a String in other.name,
            // so that String is copied.
            if (!other.getName().isEmpty()) {
                name = other.name;
                K();
            }
            if (other.count != 0) {
                count = other.count;
                K();
            }
            mergeUnknownFields(other.b_4);
            K();
            return this;
        }

        public NameCountBuilder mergeFromStream(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
            NameCount parsedMessage = null;
            try {
                parsedMessage = NameCount.PARSER.a(input, extensionRegistry);
            } catch (a.e.e.s e) {
                // Recovers the partial message attached by the stream constructor.
                parsedMessage = (NameCount) e.a;
                throw e.g();
            } finally {
                // Runs before the exception from e.g() leaves the method, so fields read before a
                // failure still land in this builder; a null registry fails with nothing to merge.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public a.e.e.b_2.a_2 r(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
            // r, t_3 and z all delegate to mergeFromStream and return this builder.
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public a.e.e.a_2.a_3 t_3(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new NameCount();
    }
}
