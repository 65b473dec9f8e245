/*
 * Holds one module's settings: seven string fields, an enabled flag, a string-to-string option
 * map, a list of Endpoint entries, an optional Filter and an optional LibraryProto. The stream
 * constructor fills these fields by switching on each tag it reads. It stops on a zero tag, or
 * when the inherited handling of an unrecognized tag returns false, and it keeps unrecognized data
 * in the unknown-field set. Builder gathers values, merges other instances field by field and
 * copies its state into a new ModuleSettings in f(). The string fields hold either a String or
 * another stored form, and the getters turn them into a String on first read; equals and hashCode
 * both read through those getters.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.k0;
import a.e.e.u0;
import a.e.e.y0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ModuleSettings extends a.e.e.p implements a.e.e.e0 {
    /**
     * Each Object-typed string field holds either a String or another stored form; its getter
     * replaces the stored form with a String the first time it is read.
     */
    public Object author;
    public Object description;
    public boolean enabled;
    /**
     * Starts as the shared empty list. The stream constructor swaps in an ArrayList on the first
     * entry and wraps it unmodifiable once reading ends.
     */
    public List<Endpoint> entries;
    public Filter filter;
    public Object license;
    /**
     * -1 means not yet computed, 1 means true and 0 means false; isInitialized only ever writes 1.
     */
    public byte memoizedInitialized = -1;
    public Object moduleName;
    /**
     * Stays null when no option entry was read; internalGetOptions then returns a map made from
     * OptionsDefaults instead of null.
     */
    public a.e.e.z<String, String> options;
    public Object packageName;
    public LibraryProto rule;
    public Object version;
    /**
     * Built by the no-argument constructor, so its strings are empty, entries is empty and filter
     * and rule are null. a() and Builder.mergeFrom test for it by identity.
     */
    public static final ModuleSettings defaultInstance = new ModuleSettings();
    /**
     * Hands every parse to the stream constructor, so read errors come out as exceptions thrown
     * from that constructor.
     */
    public static final a.e.e.j0<ModuleSettings> parser = new a.e.e.c_2() {
        @Override
        public Object a(a.e.e.h input, a.e.e.n registry) {
            return new ModuleSettings(input, registry);
        }
    };

    public ModuleSettings(a.e.e.h input, a.e.e.n registry) {
        // Runs the defaults first, so fields that the input never sets stay "" or empty, even if
        // reading stops early.
        this();
        try {
            // A null registry is rejected before any input is read.
            if (registry == null) {
                throw new NullPointerException();
            }
            u0.b_2 unknownFields = u0.e();
            // Bit 1 records that the options map has been created and bit 2 that the entries list
            // has. Later tags for the same field then add to the collection instead of replacing
            // it.
            int mutableBits = 0;
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Each tag packs a field number with a low three-bit type. For example, 10
                        // = 1*8+2 is field 1 and 24 = 3*8+0 is field 3, which matches the field
                        // numbers that hashCode mixes in.
                        int tag = input.l();
                        switch (tag) {
                            // A zero tag marks the end of input and stops the loop.
                            case 0:
                                done = true;
                                continue;
                            case 10: {
                                this.packageName = input.k();
                                continue;
                            }
                            case 18: {
                                this.moduleName = input.k();
                                continue;
                            }
                            case 24: {
                                this.enabled = input.e();
                                continue;
                            }
                            case 34: {
                                this.version = input.k();
                                continue;
                            }
                            case 42: {
                                this.description = input.k();
                                continue;
                            }
                            case 50: {
                                this.author = input.k();
                                continue;
                            }
                            case 58: {
                                this.license = input.k();
                                continue;
                            }
                            // Each tag 66 carries one key/value pair. Because pairs are added with
                            // put, a repeated key keeps the value that appears later in the input.
                            case 66: {
                                if ((mutableBits & 1) == 0) {
                                    this.options = a.e.e.z.k(ModuleSettings.OptionsDefaults.optionsEntryDefault);
                                    mutableBits |= 1;
                                }
                                a.e.e.x<String, String> entry = input.h(ModuleSettings.OptionsDefaults.optionsEntryDefault.d.f, registry);
                                this.options.i().put(entry.b_4, entry.c);
                                continue;
                            }
                            // Each tag 74 appends one Endpoint, so entries keeps the order of the
                            // input.
                            case 74:
                                if ((mutableBits & 2) == 0) {
                                    this.entries = new ArrayList<>();
                                    mutableBits |= 2;
                                }
                                this.entries.add(input.h(Endpoint.PARSER, registry));
                                continue;
                            case 82:
                                // If an earlier tag 82 already set filter, the newly read Filter
                                // is merged over it through a builder, so fields from both copies
                                // survive; otherwise the new one is stored as it is.
                                Filter.Builder builder = this.filter != null ? this.filter.a() : null;
                                Filter filter = input.h(Filter.parser, registry);
                                this.filter = filter;
                                if (builder != null) {
                                    builder.mergeFrom(filter);
                                    this.filter = builder.f();
                                }
                                continue;
                            case 90: {
                                // Follows the same merge-over-earlier rule as tag 82, applied to
                                // the rule field.
                                LibraryProto.Builder builder2 = this.rule != null ? this.rule.a() : null;
                                LibraryProto rule = input.h(LibraryProto.parser, registry);
                                this.rule = rule;
                                if (builder2 != null) {
                                    builder2.mergeFrom(rule);
                                    this.rule = builder2.f();
                                }
                                continue;
                            }
                        }
                        // Any tag the switch does not handle goes to the inherited y together with
                        // unknownFields. A false result ends the loop.
                        if (!y(input, unknownFields, registry, tag)) {
                            done = true;
                        }
                    } catch (a.e.e.s e) {
                        e.a = this;
                        throw e;
                    } catch (IOException e2) {
                        a.e.e.s sVar = new a.e.e.s(e2);
                        sVar.a = this;
                        throw sVar;
                    }
                } catch (Throwable th) {
                    if ((mutableBits & 2) != 0) {
                        this.entries = Collections.unmodifiableList(this.entries);
                    }
                    this.b_4 = unknownFields.d_5();
                    throw th;
                }
            }
            // On a normal end, entries is frozen and the unknown fields are stored, just as on the
            // failure path.
            if ((mutableBits & 2) != 0) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            this.b_4 = unknownFields.d_5();
        } catch (Throwable thrown) {
            // Checked exceptions escape the constructor undeclared by way of sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves every field unset; Builder.f() assigns them right after this call.
     */
    public ModuleSettings(a.e.e.p.a_2 builder) {
        super(builder);
    }

    public ModuleSettings() {
        // Empty strings and the shared empty list are the defaults that Builder.mergeFrom treats
        // as "not set".
        this.packageName = "";
        this.moduleName = "";
        this.version = "";
        this.description = "";
        this.author = "";
        this.license = "";
        this.entries = Collections.emptyList();
    }

    @Override
    public a.e.e.p.e_2 u() {
        a.e.e.p.e_2 e_2Var = DescriptorTable.rootType;
        e_2Var.a(ModuleSettings.class, Builder.class);
        return e_2Var;
    }

    @Override
    public a.e.e.j0<ModuleSettings> n() {
        return parser;
    }

    @Override
    public a.e.e.b0 i() {
        return defaultInstance;
    }

    @Override
    public a.e.e.b0.a_2 l() {
        return defaultInstance.a();
    }

    @Override
    public final u0 j() {
        return b_4;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedInitialized = 1;
        return true;
    }

    @Override
    public a.e.e.z v(int i) {
        if (i == 8) {
            return internalGetOptions();
        }
        int seed;
        throw new RuntimeException(b.r.a_2.a_3.q((seed = b.r.a_2.a_3.p()) * 2 % seed != 0 ? b.r.a_2.a_3.u(103, "") : "", 2, 35) + i);
    }

    public static boolean useFieldBuilders() {
        return false;
    }

    /**
     * If the field already holds a String it is returned directly. Otherwise the String is
     * obtained from the stored form and written back, so later calls take the first branch.
     */
    public String getDescription() {
        Object obj = this.description;
        if (obj instanceof String) {
            return (String) obj;
        }
        a.e.e.g_2 g_2Var = (a.e.e.g_2) obj;
        String n = g_2Var.n();
        this.description = n;
        return n;
    }

    public boolean hasRule() {
        return this.rule != null;
    }

    public boolean hasFilter() {
        return this.filter != null;
    }

    public final a.e.e.z<String, String> internalGetOptions() {
        // Never returns null, so callers can read the options without checking for null.
        a.e.e.z<String, String> zVar = this.options;
        return zVar == null ? a.e.e.z.e(OptionsDefaults.optionsEntryDefault) : zVar;
    }

    public String getVersion() {
        Object obj = this.version;
        if (obj instanceof String) {
            return (String) obj;
        }
        a.e.e.g_2 g_2Var = (a.e.e.g_2) obj;
        String n = g_2Var.n();
        this.version = n;
        return n;
    }

    public String getPackageName() {
        Object obj = this.packageName;
        if (obj instanceof String) {
            return (String) obj;
        }
        a.e.e.g_2 g_2Var = (a.e.e.g_2) obj;
        String n = g_2Var.n();
        this.packageName = n;
        return n;
    }

    public String getLicense() {
        Object obj = this.license;
        if (obj instanceof String) {
            return (String) obj;
        }
        a.e.e.g_2 g_2Var = (a.e.e.g_2) obj;
        String n = g_2Var.n();
        this.license = n;
        return n;
    }

    public String getAuthor() {
        Object obj = this.author;
        if (obj instanceof String) {
            return (String) obj;
        }
        a.e.e.g_2 g_2Var = (a.e.e.g_2) obj;
        String n = g_2Var.n();
        this.author = n;
        return n;
    }

    public String getModuleName() {
        Object obj = this.moduleName;
        if (obj instanceof String) {
            return (String) obj;
        }
        a.e.e.g_2 g_2Var = (a.e.e.g_2) obj;
        String n = g_2Var.n();
        this.moduleName = n;
        return n;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModuleSettings)) {
            return super.equals(obj);
        }
        ModuleSettings moduleSettings = (ModuleSettings) obj;
        return getPackageName().equals(moduleSettings.getPackageName()) && getModuleName().equals(moduleSettings.getModuleName()) && this.enabled == moduleSettings.enabled && getVersion().equals(moduleSettings.getVersion()) && getDescription().equals(moduleSettings.getDescription()) && getAuthor().equals(moduleSettings.getAuthor()) && getLicense().equals(moduleSettings.getLicense()) && internalGetOptions().equals(moduleSettings.internalGetOptions()) && this.entries.equals(moduleSettings.entries) && hasFilter() == moduleSettings.hasFilter() && (!hasFilter() || getFilter().equals(moduleSettings.getFilter())) && hasRule() == moduleSettings.hasRule() && (!hasRule() || getRule().equals(moduleSettings.getRule())) && this.b_4.equals(moduleSettings.b_4);
    }

    @Override
    public int hashCode() {
        if (a_5 != 0) {
            return a_5;
        }
        // Each field mixes in (hash * 37 + field number) * 53 before its own hash.
        int hash = ((DescriptorTable.rootDescriptor.hashCode() + 779) * 37 + 1) * 53;
        hash = ((getPackageName().hashCode() + hash) * 37 + 2) * 53;
        hash = ((getModuleName().hashCode() + hash) * 37 + 3) * 53;
        hash = ((a.e.e.r.b(this.enabled) + hash) * 37 + 4) * 53;
        hash = ((getVersion().hashCode() + hash) * 37 + 5) * 53;
        hash = ((getDescription().hashCode() + hash) * 37 + 6) * 53;
        hash = ((getAuthor().hashCode() + hash) * 37 + 7) * 53;
        // The license hash is added without a following field-number step; the next part starts
        // from the sum.
        hash = getLicense().hashCode() + hash;
        // The map, list, filter and rule are mixed in only when non-empty or present. A default
        // instance therefore hashes only the descriptor, the seven scalar fields and the unknown
        // fields.
        if (!internalGetOptions().g().isEmpty()) {
            hash = (hash * 37 + 8) * 53 + internalGetOptions().hashCode();
        }
        if (this.entries.size() > 0) {
            hash = (hash * 37 + 9) * 53 + this.entries.hashCode();
        }
        if (hasFilter()) {
            hash = (hash * 37 + 10) * 53 + getFilter().hashCode();
        }
        if (hasRule()) {
            hash = (hash * 37 + 11) * 53 + getRule().hashCode();
        }
        // Unknown fields are mixed in last with a factor of 29, and the result is cached in a_5.
        hash = hash * 29 + this.b_4.hashCode();
        return a_5 = hash;
    }

    public Filter getFilter() {
        // Never returns null: an absent filter gives Filter.defaultInstance, so use hasFilter to
        // tell the two apart.
        Filter filter = this.filter;
        return filter == null ? Filter.defaultInstance : filter;
    }

    public LibraryProto getRule() {
        // Never returns null: an absent rule gives LibraryProto.defaultInstance, so use hasRule to
        // tell the two apart.
        LibraryProto libraryProto = this.rule;
        return libraryProto == null ? LibraryProto.defaultInstance : libraryProto;
    }

    @Override
    public ModuleSettings.Builder a() {
        // The default instance gives a blank builder; any other instance gives a builder prefilled
        // through mergeFrom.
        return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the entry template, with an empty string key and value, that every options map here is
     * created from.
     */
    public static final class OptionsDefaults {
        public static final a.e.e.x<String, String> optionsEntryDefault = a.e.e.x.t(DescriptorTable.nestedDescriptor, y0.b_2.l, "", y0.b_2.l, "");
    }

    /**
     * The mutable counterpart of ModuleSettings. Its fields mirror the message's fields, and f()
     * hands their current values to a new instance.
     */
    public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
        public Object author;
        /**
         * Bit 2 means entries is a private ArrayList that this builder may add to; when the bit is
         * clear, the list may be shared and must be copied before adding.
         */
        public int bitField;
        public Object description;
        /**
         * When set, f() takes the entries from this object and mergeFrom feeds incoming entries to
         * it, instead of using the entries list.
         */
        public k0<Endpoint, Endpoint.EndpointBuilder, Object> entriesBuilder;
        public boolean enabled;
        public List<Endpoint> entries;
        public Filter filter;
        public Object license;
        public Object moduleName;
        public a.e.e.z<String, String> options;
        public Object packageName;
        public LibraryProto rule;
        public Object version;

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public a.e.e.a_2.a_3 s_3() {
            return clone();
        }

        public Builder() {
            // Uses the same defaults as ModuleSettings(), so a new builder matches the default
            // instance.
            super(null);
            this.packageName = "";
            this.moduleName = "";
            this.version = "";
            this.description = "";
            this.author = "";
            this.license = "";
            this.entries = Collections.emptyList();
            ModuleSettings.useFieldBuilders();
        }

        @Override
        public a.e.e.j.b_2 h() {
            return DescriptorTable.rootDescriptor;
        }

        @Override
        public a.e.e.p.e_2 F() {
            a.e.e.p.e_2 e_2Var = DescriptorTable.rootType;
            e_2Var.a(ModuleSettings.class, Builder.class);
            return e_2Var;
        }

        @Override
        public a.e.e.b_2.a_2 r(a.e.e.h input, a.e.e.n registry) {
            mergeFromInput(input, registry);
            return this;
        }

        @Override
        public a.e.e.p.a_2 I_2(u0 u0Var) {
            return (Builder) super.I_2(u0Var);
        }

        @Override
        public a.e.e.b0 i() {
            return defaultInstance;
        }

        @Override
        public a.e.e.z G(int i) {
            if (i == 8) {
                a.e.e.z<String, String> zVar = this.options;
                return zVar == null ? a.e.e.z.e(ModuleSettings.OptionsDefaults.optionsEntryDefault) : zVar;
            }
            int seed;
            throw new RuntimeException(b.r.a_2.a_3.s(1, (seed = b.r.a_2.a_3.r()) * 2 % seed == 0 ? "" : b.r.a_2.a_3.d(31, 81, "")) + i);
        }

        @Override
        public a.e.e.z H(int i) {
            if (i == 8) {
                return internalGetMutableOptions();
            }
            int seed;
            throw new RuntimeException(b.r.a_2.a_3.k((seed = b.r.a_2.a_3.j()) * 4 % seed == 0 ? "" : b.r.a_2.a_3.u(54, ""), 3, 31) + i);
        }

        public final Builder mergeUnknownFields(u0 u0Var) {
            return (Builder) super.I_2(u0Var);
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public a.e.e.a_2.a_3 u_2(a.e.e.b0 b0Var) {
            if (b0Var instanceof ModuleSettings) {
                return mergeFrom((ModuleSettings) b0Var);
            }
            super.u_2(b0Var);
            return this;
        }

        @Override
        public a.e.e.b0 d() {
            ModuleSettings f = f();
            if (f.isInitialized()) {
                return f;
            }
            throw a.e.e.a_2.a_3.y(f);
        }

        @Override
        public a.e.e.p.a_2 A_2(a.e.e.j.g_2 g_2Var, Object obj) {
            F().b(g_2Var).b(this, obj);
            return this;
        }

        @Override
        public a.e.e.p.a_2 M_2(a.e.e.j.g_2 g_2Var, Object obj) {
            F().b(g_2Var).e(this, obj);
            return this;
        }

        @Override
        public a.e.e.b0.a_2 b(a.e.e.j.g_2 g_2Var, Object obj) {
            F().b(g_2Var).e(this, obj);
            return this;
        }

        @Override
        public a.e.e.b0.a_2 C(a.e.e.b0 b0Var) {
            if (b0Var instanceof ModuleSettings) {
                return mergeFrom((ModuleSettings) b0Var);
            }
            super.u_2(b0Var);
            return this;
        }

        @Override
        public ModuleSettings f() {
            // String fields, filter and rule are handed to the new message by reference;
            // ModuleSettings fields are not copied.
            ModuleSettings moduleSettings = new ModuleSettings(this);
            moduleSettings.packageName = this.packageName;
            moduleSettings.moduleName = this.moduleName;
            moduleSettings.enabled = this.enabled;
            moduleSettings.version = this.version;
            moduleSettings.description = this.description;
            moduleSettings.author = this.author;
            moduleSettings.license = this.license;
            a.e.e.z<String, String> zVar = this.options;
            if (zVar == null) {
                zVar = a.e.e.z.e(ModuleSettings.OptionsDefaults.optionsEntryDefault);
            }
            moduleSettings.options = zVar;
            // Clearing a_5 makes the next internalGetMutableOptions call swap the builder's map
            // for the result of d(), instead of writing into the map that the message now holds.
            zVar.a_5 = false;
            k0<Endpoint, Endpoint.EndpointBuilder, Object> k0Var = this.entriesBuilder;
            if (k0Var == null) {
                // The list is frozen and bit 2 cleared before it is shared. A later mergeFrom then
                // copies it into a new ArrayList instead of adding to the message's list.
                if ((this.bitField & 2) != 0) {
                    this.entries = Collections.unmodifiableList(this.entries);
                    this.bitField &= -3;
                }
                moduleSettings.entries = this.entries;
            } else {
                moduleSettings.entries = k0Var.d();
            }
            moduleSettings.filter = this.filter;
            moduleSettings.rule = this.rule;
            J();
            return moduleSettings;
        }

        @Override
        public a.e.e.b0.a_2 g(a.e.e.j.g_2 g_2Var, Object obj) {
            F().b(g_2Var).b(this, obj);
            return this;
        }

        @Override
        public a.e.e.a_2.a_3 x(u0 u0Var) {
            return (Builder) super.I_2(u0Var);
        }

        public final a.e.e.z<String, String> internalGetMutableOptions() {
            // Creates the map on first use, then swaps it out whenever a_5 is false, so changes
            // never reach a map that a built message holds.
            K();
            if (this.options == null) {
                this.options = a.e.e.z.k(OptionsDefaults.optionsEntryDefault);
            }
            if (!this.options.a_5) {
                this.options = this.options.d();
            }
            return this.options;
        }

        @Override
        public a.e.e.c0.a_2 z(a.e.e.h hVar, a.e.e.n nVar) {
            return mergeFromInput(hVar, nVar);
        }

        /**
         * On a parse failure, the partial message attached to the exception is merged in before
         * the exception is rethrown, so fields read before the error are kept in the builder.
         */
        public Builder mergeFromInput(a.e.e.h hVar, a.e.e.n nVar) {
            try {
                ModuleSettings partial = null;
                ModuleSettings parsed;
                try {
                    try {
                        parsed = ModuleSettings.parser.a(hVar, nVar);
                    } catch (a.e.e.s e) {
                        partial = (ModuleSettings) e.a;
                        throw e.g();
                    }
                } catch (Throwable th) {
                    if (partial != null) {
                        mergeFrom(partial);
                    }
                    throw th;
                }
                if (parsed != null) {
                    // A successful parse is merged over the builder's current values.
                    mergeFrom(parsed);
                }
                return this;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public a.e.e.a_2.a_3 t_3(a.e.e.h hVar, a.e.e.n nVar) {
            return mergeFromInput(hVar, nVar);
        }

        public Builder mergeFrom(ModuleSettings moduleSettings) {
            // Merging the default instance changes nothing. Below, strings are copied only when
            // non-empty and enabled only when true, so a merge can never reset a field to its
            // default; for example, a builder version "1" stays "1" when the other version is "".
            if (moduleSettings == ModuleSettings.defaultInstance) {
                return this;
            }
            if (!moduleSettings.getPackageName().isEmpty()) {
                // The getter call in the test has already stored a String in the other object's
                // field, so the value copied here is a String.
                this.packageName = moduleSettings.packageName;
                K();
            }
            if (!moduleSettings.getModuleName().isEmpty()) {
                this.moduleName = moduleSettings.moduleName;
                K();
            }
            boolean z = moduleSettings.enabled;
            if (z) {
                this.enabled = z;
                K();
            }
            if (!moduleSettings.getVersion().isEmpty()) {
                this.version = moduleSettings.version;
                K();
            }
            if (!moduleSettings.getDescription().isEmpty()) {
                this.description = moduleSettings.description;
                K();
            }
            if (!moduleSettings.getAuthor().isEmpty()) {
                this.author = moduleSettings.author;
                K();
            }
            if (!moduleSettings.getLicense().isEmpty()) {
                this.license = moduleSettings.license;
                K();
            }
            // The other object's options are passed into this builder's own map, which may be
            // changed.
            internalGetMutableOptions().j(moduleSettings.internalGetOptions());
            if (this.entriesBuilder == null) {
                if (!moduleSettings.entries.isEmpty()) {
                    // An empty builder list simply shares the other list, with bit 2 cleared.
                    // Otherwise the list is copied once into a private ArrayList and then added
                    // to; for example, [A] merged with [B] gives a new list [A, B] with bit 2 set.
                    if (this.entries.isEmpty()) {
                        this.entries = moduleSettings.entries;
                        this.bitField &= -3;
                    } else {
                        if ((this.bitField & 2) == 0) {
                            this.entries = new ArrayList<>(this.entries);
                            this.bitField |= 2;
                        }
                        this.entries.addAll(moduleSettings.entries);
                    }
                    K();
                }
            } else if (!moduleSettings.entries.isEmpty()) {
                // When entriesBuilder.f() is true, entriesBuilder is dropped and the other list is
                // shared; otherwise the incoming entries go to entriesBuilder.b.
                if (this.entriesBuilder.f()) {
                    k0<Endpoint, Endpoint.EndpointBuilder, Object> k0Var = this.entriesBuilder;
                    k0Var.a = null;
                    this.entriesBuilder = null;
                    this.entries = moduleSettings.entries;
                    this.bitField &= -3;
                    this.entriesBuilder = null;
                } else {
                    this.entriesBuilder.b(moduleSettings.entries);
                }
            }
            if (moduleSettings.hasFilter()) {
                // When a filter already exists, both are merged through a fresh builder, with the
                // incoming filter merged over the existing one. Otherwise the incoming filter is
                // stored as it is.
                Filter E = moduleSettings.getFilter();
                Filter filter = this.filter;
                if (filter != null) {
                    Filter.Builder filterBuilder = Filter.defaultInstance.a();
                    filterBuilder.mergeFrom(filter);
                    filterBuilder.mergeFrom(E);
                    E = filterBuilder.f();
                }
                this.filter = E;
                K();
            }
            if (moduleSettings.hasRule()) {
                // When a rule is already set, the existing and incoming rules are combined the
                // same way as filter: the incoming one is merged over the existing one.
                LibraryProto libraryProtoB = moduleSettings.getRule();
                LibraryProto libraryProto = this.rule;
                if (libraryProto != null) {
                    LibraryProto.Builder ruleBuilder = LibraryProto.defaultInstance.a();
                    ruleBuilder.mergeFrom(libraryProto);
                    ruleBuilder.mergeFrom(libraryProtoB);
                    libraryProtoB = ruleBuilder.f();
                }
                this.rule = libraryProtoB;
                K();
            }
            // The other object's unknown fields are merged in last and are not replaced.
            mergeUnknownFields(moduleSettings.b_4);
            K();
            return this;
        }

        @Override
        public a.e.e.p.a_2 N_2(u0 u0Var) {
            // Replaces the unknown-field set outright, unlike mergeUnknownFields, which merges
            // into it.
            this.c = u0Var;
            K();
            return this;
        }

        @Override
        public a.e.e.b0.a_2 f0(u0 u0Var) {
            // Like N_2, this replaces the unknown-field set instead of merging into it.
            this.c = u0Var;
            K();
            return this;
        }

        @Override
        public a.e.e.c0 d_5() {
            // Works the same way as d(): it builds with f() and returns the result after the
            // isInitialized check.
            ModuleSettings f = f();
            if (f.isInitialized()) {
                return f;
            }
            throw a.e.e.a_2.a_3.y(f);
        }
    }
}
