/*
 * Holds three string fields, key, type and value, read from a tagged stream and rebuilt through a
 * nested Builder. The stream constructor, reached through parser, fills the fields by tag until
 * tag 0 and hands any other tag to y, and the collected unknown fields end up in b_4. equals and
 * hashCode cover the three strings and b_4, and hashCode caches its result. Builder.mergeFrom
 * copies only non-empty strings, and f() passes the builder's raw field objects to a new message.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;

public final class CacheEntry extends a.e.e.p implements a.e.e.e0 {
    /**
     * Built by the no-arg constructor with all three strings empty; a() and Builder.mergeFrom
     * detect it by identity.
     */
    public static final CacheEntry defaultInstance = new CacheEntry();
    /**
     * Used by Builder.mergeFromStream; each call runs the stream constructor.
     */
    public static final j0<CacheEntry> parser = new a.e.e.c_2() {
        @Override
        public Object a(a.e.e.h input, a.e.e.n extensionRegistry) {
            return new CacheEntry(input, extensionRegistry);
        }
    };
    /**
     * -1 means not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Each of these holds a String or an a.e.e.g_2; volatile so a String stored by a getter is
     * visible to other threads.
     */
    public volatile Object key;
    public volatile Object type;
    public volatile Object value;

    public CacheEntry(a.e.e.h input, a.e.e.n extensionRegistry) {
        try {
            // Fields start empty so a message attached to a parse error has no null in a field the
            // parse never reached.
            this.key = "";
            this.type = "";
            this.value = "";
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }

            u0.b_2 unknownFields = u0.e();
            boolean done = false;
            try {
                while (!done) {
                    // 10, 18 and 26 equal (n << 3) | 2 for n = 1, 2 and 3, the numbers hashCode
                    // mixes in after key, type and value; a repeated tag overwrites the earlier
                    // value.
                    int tag = input.l();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        this.key = input.k();
                    } else if (tag == 18) {
                        this.type = input.k();
                    } else if (tag == 26) {
                        this.value = input.k();
                    } else if (!this.y(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (a.e.e.s e) {
                // The partial message travels on the exception so Builder.mergeFromStream can
                // still merge the fields read so far.
                e.a = this;
                throw e;
            } catch (IOException e) {
                // I/O failures are wrapped in the same exception type, also carrying the partial
                // message.
                a.e.e.s wrapped = new a.e.e.s(e);
                wrapped.a = this;
                throw wrapped;
            } finally {
                // b_4 is filled whether parsing finished or failed.
                this.b_4 = unknownFields.d_5();
            }
        } catch (Throwable e) {
            // rethrow$ lets checked exceptions escape a constructor that declares none.
            throw rethrow$(e);
        }
    }

    @Override
    public int hashCode() {
        // a_5 caches the hash; a computed value of 0 looks uncached and is recomputed on every
        // call.
        if (this.a_5 != 0) {
            return this.a_5;
        } else {
            int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor30, 779, 37, 1, 53);
            // Each step adds a string hash, multiplies by 37, adds the next field number and
            // multiplies by 53; for a key hashing to K over a start value H this gives ((K + H) *
            // 37 + 2) * 53, with int overflow wrapping silently.
            hash = ((this.getKey().hashCode() + hash) * 37 + 2) * 53;
            hash = ((this.getType().hashCode() + hash) * 37 + 3) * 53;
            // The last field is multiplied by 29 instead, and the unknown fields' hash is added on
            // top.
            hash = (this.getValue().hashCode() + hash) * 29;
            hash = this.b_4.hashCode() + hash;
            this.a_5 = hash;
            return hash;
        }
    }

    @Override
    public a.e.e.b0 i() {
        return defaultInstance;
    }

    @Override
    public a.e.e.b0.a_2 l() {
        return defaultInstance.a();
    }

    public CacheEntry(a.e.e.p.a_2 builder) {
        super(builder);
    }

    public CacheEntry() {
        this.key = "";
        this.type = "";
        this.value = "";
    }

    public static boolean isForceBuilderInitialization() {
        return false;
    }

    public String getKey() {
        // key, type and value each hold a String or an a.e.e.g_2 (bytes form). The getter
        // converts with n() once and stores the String in the volatile field.
        Object ref = this.key;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            String s = ((a.e.e.g_2)ref).n();
            this.key = s;
            return s;
        }
    }

    public String getType() {
        Object ref = this.type;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            String s = ((a.e.e.g_2)ref).n();
            this.type = s;
            return s;
        }
    }

    public String getValue() {
        Object ref = this.value;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            String s = ((a.e.e.g_2)ref).n();
            this.value = s;
            return s;
        }
    }

    @Override
    public CacheEntry.Builder a() {
        // The default instance gets a fresh builder; any other message is merged into a new one so
        // the builder starts from its values.
        return this == defaultInstance ? new CacheEntry.Builder() : (new CacheEntry.Builder()).mergeFrom(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CacheEntry)) {
            // A non-CacheEntry argument falls back to the superclass comparison instead of
            // returning false outright.
            return super.equals(obj);
        } else {
            CacheEntry other = (CacheEntry)obj;
            // Compared through the getters, so a bytes-form and a String-form value with the same
            // text match; b_4 must match as well.
            if (!this.getKey().equals(other.getKey())) {
                return false;
            } else if (!this.getType().equals(other.getType())) {
                return false;
            } else if (!this.getValue().equals(other.getValue())) {
                return false;
            } else {
                return this.b_4.equals(other.b_4);
            }
        }
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte)1) {
            return true;
        } else if (isInitialized == (byte)0) {
            return false;
        } else {
            // The first call stores 1, so later calls return true from the cached byte.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final u0 j() {
        return this.b_4;
    }

    @Override
    public j0<CacheEntry> n() {
        return parser;
    }

    @Override
    public a.e.e.p.e_2 u() {
        // The table from DescriptorTable.type30 is given both classes on every call before being
        // returned.
        a.e.e.p.e_2 table = DescriptorTable.type30;
        table.a(CacheEntry.class, CacheEntry.Builder.class);
        return table;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T) e;
    }

    public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
        /**
         * Like the message fields, each holds a String or an a.e.e.g_2 and is passed on
         * unconverted by f().
         */
        public Object key;
        public Object type;
        public Object value;

        public Builder() {
            super(null);
            this.key = "";
            this.type = "";
            this.value = "";
            CacheEntry.isForceBuilderInitialization();
        }

        @Override
        public a.e.e.p.a_2 A_2(a.e.e.j.g_2 field, Object value) {
            this.F().b(field).b(this, value);
            return this;
        }

        @Override
        public a.e.e.b0.a_2 C(a.e.e.b0 other) {
            if (other instanceof CacheEntry) {
                this.mergeFrom((CacheEntry)other);
            } else {
                super.u_2(other);
            }
            return this;
        }

        @Override
        public a.e.e.p.a_2 I_2(u0 unknownFields) {
            return (CacheEntry.Builder)super.I_2(unknownFields);
        }

        @Override
        public a.e.e.p.a_2 M_2(a.e.e.j.g_2 field, Object value) {
            this.F().b(field).e(this, value);
            return this;
        }

        @Override
        public a.e.e.p.a_2 N_2(u0 unknownFields) {
            // N_2 and f0 replace the unknown fields outright and call K(); I_2, x and
            // mergeUnknownFields go through super.I_2 instead.
            this.c = unknownFields;
            this.K();
            return this;
        }

        @Override
        public CacheEntry f() {
            // Raw field objects are handed over unchanged, so a bytes-form value stays in that
            // form until a getter on the new message converts it; J() runs only after all three
            // are set.
            CacheEntry result = new CacheEntry(this);
            result.key = this.key;
            result.type = this.type;
            result.value = this.value;
            this.J();
            return result;
        }

        public CacheEntry.Builder mergeFromStream(a.e.e.h input, a.e.e.n extensionRegistry) {
            try {
                CacheEntry parsedMessage = null;

                try {
                    // On a parse error the partial message from e.a is still merged in the finally
                    // block before the exception from e.g() is thrown.
                    parsedMessage = CacheEntry.parser.a(input, extensionRegistry);
                } catch (a.e.e.s e) {
                    parsedMessage = (CacheEntry)e.a;
                    throw e.g();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            } catch (Throwable e) {
                throw rethrow$(e);
            }
        }

        public CacheEntry.Builder mergeFrom(CacheEntry other) {
            if (other == CacheEntry.defaultInstance) {
                return this;
            } else {
                // Only non-empty strings overwrite, so merging a message whose type is "" keeps
                // the builder's current type; each getter first turns the other message's field
                // into a String, so that String is what gets copied, and K() runs for every
                // change.
                if (!other.getKey().isEmpty()) {
                    this.key = other.key;
                    this.K();
                }

                if (!other.getType().isEmpty()) {
                    this.type = other.type;
                    this.K();
                }

                if (!other.getValue().isEmpty()) {
                    this.value = other.value;
                    this.K();
                }

                // Unknown fields of other are folded in through super.I_2, and K() is called once
                // more even when no string changed.
                this.mergeUnknownFields(other.b_4);
                this.K();
                return this;
            }
        }

        @Override
        public a.e.e.b0.a_2 b(a.e.e.j.g_2 field, Object value) {
            this.F().b(field).e(this, value);
            return this;
        }

        @Override
        public a.e.e.b0 d() {
            // d() and d_5() build through f() and throw a.e.e.a_2.a_3.y(result) if the message
            // reports itself not initialized.
            CacheEntry result = this.f();
            if (!result.isInitialized()) {
                throw a.e.e.a_2.a_3.y(result);
            }
            return result;
        }

        @Override
        public a.e.e.b0.a_2 f0(u0 unknownFields) {
            this.c = unknownFields;
            this.K();
            return this;
        }

        @Override
        public a.e.e.b0.a_2 g(a.e.e.j.g_2 field, Object value) {
            this.F().b(field).b(this, value);
            return this;
        }

        @Override
        public a.e.e.b0 i() {
            return CacheEntry.defaultInstance;
        }

        @Override
        public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
            if (other instanceof CacheEntry) {
                this.mergeFrom((CacheEntry)other);
            } else {
                super.u_2(other);
            }
            return this;
        }

        @Override
        public a.e.e.a_2.a_3 x(u0 unknownFields) {
            return (CacheEntry.Builder)super.I_2(unknownFields);
        }

        @Override
        public a.e.e.c0 d_5() {
            CacheEntry result = this.f();
            if (!result.isInitialized()) {
                throw a.e.e.a_2.a_3.y(result);
            }
            return result;
        }

        @Override
        public a.e.e.p.e_2 F() {
            a.e.e.p.e_2 table = DescriptorTable.type30;
            table.a(CacheEntry.class, CacheEntry.Builder.class);
            return table;
        }

        @Override
        public CacheEntry.Builder clone() {
            return (CacheEntry.Builder)super.clone();
        }

        public final CacheEntry.Builder mergeUnknownFields(u0 unknownFields) {
            return (CacheEntry.Builder)super.I_2(unknownFields);
        }

        @Override
        public a.e.e.j.b_2 h() {
            return DescriptorTable.descriptor30;
        }

        @Override
        public final boolean isInitialized() {
            // The builder reports itself initialized unconditionally.
            return true;
        }

        @Override
        public a.e.e.b_2.a_2 r(a.e.e.h input, a.e.e.n extensionRegistry) {
            // r, t_3 and z all parse through mergeFromStream, which merges onto the builder's
            // current values instead of clearing them.
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public a.e.e.a_2.a_3 s_3() {
            return this.clone();
        }

        @Override
        public a.e.e.a_2.a_3 t_3(a.e.e.h input, a.e.e.n extensionRegistry) {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) {
            this.mergeFromStream(input, extensionRegistry);
            return this;
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
            throw (T) e;
        }
    }
}
