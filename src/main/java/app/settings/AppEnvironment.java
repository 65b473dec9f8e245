/*
 * Holds an app environment record (a name, a string-to-string label map, a list of Metadata
 * entries and a list of PageCache rules) and converts it to and from an input stream. The private
 * stream constructor, reached through PARSER, reads tagged fields into a fresh instance. Builder
 * gathers values, and mergeFrom combines them into its own state, sharing list objects where it
 * can. f() then hands that state to a new immutable instance. Bit flags on both sides record which
 * lists are privately owned mutable copies, so a list shared with a built message is copied before
 * it is changed again.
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

public final class AppEnvironment extends a.e.e.p implements a.e.e.e0 {

  /**
   * Used only by Builder.f(), which fills in every field right after this call.
   */
  private AppEnvironment(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /**
   * Sets the empty defaults that DEFAULT_INSTANCE and the stream constructor start from; labels_
   * stays null, and internalGetLabels covers that case.
   */
  public AppEnvironment() {
    name_ = "";
    entries_ = Collections.emptyList();
    rules_ = Collections.emptyList();
  }

  @Override
  public final u0 j() {
    // Returns the unknown-field set that the stream constructor stores in its finally block.
    return b_4;
  }

  // Reads fields from the wire until tag 0 or a tag the unknown-field parser rejects.
  private AppEnvironment(
      a.e.e.h input,
      a.e.e.n extensionRegistry)
      throws a.e.e.s {
    // Runs the no-arg constructor first, so any field missing from the input keeps its empty
    // default.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 means labels_ was created here, 0x2 means entries_ is a local ArrayList, and 0x4
    // means rules_ is one; each is set on the first matching tag only.
    int mutable_bitField0_ = 0;
    u0.b_2 unknownFields =
        u0.e();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            // If the name tag appears twice, the later value wins; the raw read result is stored
            // and getName converts it on first use.
            name_ = input.k();
            break;
          }
          case 18: {
            // Creates the label map once, when the first label pair arrives; with no pairs,
            // labels_ stays null.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              labels_ = a.e.e.z.k(
                  DescriptorHolder.labelsDefaultEntry);
              mutable_bitField0_ |= 0x00000001;
            }
            a.e.e.x<String, String>
            labels__ = input.h(
                    DescriptorHolder.labelsDefaultEntry.d.f, extensionRegistry);
            // put replaces an existing key, so for a repeated label key the last pair read wins.
            labels_.i().put(
                    labels__.b_4, labels__.c);
            break;
          }
          case 26: {
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              entries_ = new ArrayList<Metadata>();
              mutable_bitField0_ |= 0x00000002;
            }
            // Repeated entries are appended in input order; rules at tag 34 follow the same
            // pattern.
            entries_.add(
                input.h(Metadata.parser, extensionRegistry));
            break;
          }
          case 34: {
            if (!((mutable_bitField0_ & 0x00000004) != 0)) {
              rules_ = new ArrayList<PageCache>();
              mutable_bitField0_ |= 0x00000004;
            }
            rules_.add(
                input.h(PageCache.PARSER, extensionRegistry));
            break;
          }
          default: {
            // Tags with no case go to y, which keeps them in unknownFields; reading stops when y
            // returns false.
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (a.e.e.s e) {
      // Attaches the partly filled instance to the exception, so Builder.mergeFrom(input, ...) can
      // still merge what was read before the failure.
      e.a = this;
      throw e;
    } catch (IOException e) {
      // Other I/O errors are wrapped in the same exception type, so callers catch one kind and
      // still get the partial instance.
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // Runs on success and on failure alike: only lists created during this parse are made
      // unmodifiable, and the empty defaults are left as they are.
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        entries_ = Collections.unmodifiableList(entries_);
      }
      if (((mutable_bitField0_ & 0x00000004) != 0)) {
        rules_ = Collections.unmodifiableList(rules_);
      }
      this.b_4 = unknownFields.d_5();
    }
  }

  @SuppressWarnings({"rawtypes"})
  @Override
  public a.e.e.z v(
      int number) {
    // Field number 2, the labels, is the only map field; any other number throws a
    // RuntimeException whose message ends with that number.
    switch (number) {
      case 2:
        return internalGetLabels();
      default: {
        int seed;
        throw new RuntimeException(new StringBuilder()
            .append(b.r.a_2.a_3.q((seed = b.r.a_2.a_3.p()) * 3 % seed != 0
                ? b.r.a_2.a_3.b("", 37)
                : "", 2, 49)).append(number).toString());
      }
    }
  }

  @Override
  public a.e.e.p.e_2 u() {
    // Binds the shared accessor table to this class and Builder on each call before returning it.
    a.e.e.p.e_2 table = DescriptorTable.type19;
    table.a(AppEnvironment.class, Builder.class);
    return table;
  }

  /**
   * Holds either a String or a g_2 value read from the stream; volatile, so a converted String
   * written by one thread is seen by the others.
   */
  public volatile Object name_;

  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      a.e.e.g_2 bs =
          (a.e.e.g_2) ref;
      String s = bs.n();
      // Caches the converted String in place of the raw value, so later calls take the instanceof
      // branch and skip the conversion.
      name_ = s;
      return s;
    }
  }

  public static final class DescriptorHolder {
    public static final a.e.e.x<
            String, String> labelsDefaultEntry =
            a.e.e.x.t(
                    DescriptorTable.nestedDescriptor19,
                    y0.b_2.l,
                    "",
                    y0.b_2.l,
                    "");
  }
  public a.e.e.z<
          String, String> labels_;
  public final a.e.e.z<String, String>
  internalGetLabels() {
    // A null labels_ is read as an empty map built from the default entry, so readers never see
    // null.
    if (labels_ == null) {
      return a.e.e.z.e(
              DescriptorHolder.labelsDefaultEntry);
    }
    return labels_;
  }

  public List<Metadata> entries_;

  public List<PageCache> rules_;

  /**
   * -1 means not yet checked, 0 false and 1 true; with no fields to check here, the first call
   * stores 1 and every call returns true.
   */
  public byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of another type are passed to super.equals rather than simply answered false.
    if (!(obj instanceof AppEnvironment)) {
      return super.equals(obj);
    }
    AppEnvironment other = (AppEnvironment) obj;

    // Compares in the same order as hashCode: name, labels, entries, rules, then unknown fields.
    if (!getName()
        .equals(other.getName())) return false;
    if (!internalGetLabels().equals(
        other.internalGetLabels())) return false;
    if (!entries_
        .equals(other.entries_)) return false;
    if (!rules_
        .equals(other.rules_)) return false;
    if (!b_4.equals(other.b_4)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A nonzero cached hash is returned as it is; a result of exactly 0 is recomputed on every
    // call.
    if (a_5 != 0) {
      return a_5;
    }
    int hash = 41;
    hash = (19 * hash) + DescriptorTable.descriptor19.hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + getName().hashCode();
    // Each non-empty field first mixes in its field number (2, 3 or 4) and then its value, so
    // empty labels, entries or rules leave the hash as it was; the name at number 1 is always
    // mixed in.
    if (!internalGetLabels().g().isEmpty()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + internalGetLabels().hashCode();
    }
    if (entries_.size() > 0) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + entries_.hashCode();
    }
    if (rules_.size() > 0) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + rules_.hashCode();
    }
    hash = (29 * hash) + b_4.hashCode();
    a_5 = hash;
    return hash;
  }

  @Override
  public a.e.e.b0.a_2 l() { return DEFAULT_INSTANCE.a(); }
  @Override
  public Builder a() {
    // The default instance gets a plain new Builder, since merging it would change nothing; any
    // other instance is copied in through mergeFrom.
    return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
  }

  public static boolean alwaysUseFieldBuilders() {
    return false;
  }

  @Override
  public j0<AppEnvironment> n() {
    return PARSER;
  }

  @Override
  public a.e.e.b0 i() {
    return DEFAULT_INSTANCE;
  }

  public static final AppEnvironment
          DEFAULT_INSTANCE =
          new AppEnvironment();
  /**
   * Parses by calling the private stream constructor, so every partial-result rule of that
   * constructor applies here too.
   */
  public static final j0<AppEnvironment>
          PARSER = new a.e.e.c_2() {
    @Override
    public AppEnvironment a(
        a.e.e.h input,
        a.e.e.n extensionRegistry)
        throws a.e.e.s {
      return new AppEnvironment(input, extensionRegistry);
    }
  };

  public static final class Builder extends
              a.e.e.p.a_2 implements
              a.e.e.e0 {
    @SuppressWarnings({"rawtypes"})
    @Override
    public a.e.e.z G(
        int number) {
      switch (number) {
        case 2: {
          // Read-only access: a null map is given back as a default empty map and is not stored in
          // the builder.
          a.e.e.z<String, String> labels = labels_;
          return labels == null
              ? a.e.e.z.e(DescriptorHolder.labelsDefaultEntry) : labels;
        }
        default: {
          int seed;
          throw new RuntimeException(new StringBuilder()
              .append(b.r.a_2.a_3.i(3, 109,
                  (seed = b.r.a_2.a_3.h()) * 2 % seed != 0
                      ? b.r.a_2.a_3.g("",
                      36, 125) : "")).append(number).toString());
        }
      }
    }
    @SuppressWarnings({"rawtypes"})
    @Override
    public a.e.e.z H(
        int number) {
      switch (number) {
        case 2:
          // Write access goes through internalGetMutableLabels, which makes sure the builder holds
          // a map it may change.
          return internalGetMutableLabels();
        default: {
          int seed;
          throw new RuntimeException(new StringBuilder()
              .append(b.r.a_2.a_3.d(86, 4,
                  (seed = b.r.a_2.a_3.c()) * 5 % seed == 0 ? ""
                      : b.r.a_2.a_3.g("", 16, 101))).append(number)
              .toString());
        }
      }
    }
    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type19;
      table.a(AppEnvironment.class, Builder.class);
      return table;
    }

    private Builder() {
      super(null);
      AppEnvironment.alwaysUseFieldBuilders();
    }

    @Override
    public a.e.e.j.b_2
        h() {
      return DescriptorTable.descriptor19;
    }

    @Override
    public a.e.e.b0 i() {
      return AppEnvironment.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.b0 d() {
      // Builds with f() and then throws through y if the result does not report itself
      // initialized; d_5 below does the same.
      AppEnvironment result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    @Override
    public a.e.e.c0 d_5() {
      AppEnvironment result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    @Override
    public AppEnvironment f() {
      // The result shares the builder's name, label map and lists, so the steps below keep later
      // builder changes from reaching it.
      AppEnvironment result = new AppEnvironment(this);
      result.name_ = name_;
      a.e.e.z<String, String> labels = labels_;
      if (labels == null) {
        labels = a.e.e.z.e(DescriptorHolder.labelsDefaultEntry);
      }
      result.labels_ = labels;
      // With this flag cleared, the next internalGetMutableLabels call replaces labels_ with
      // labels_.d() instead of writing into the map the result now holds.
      labels.a_5 = false;
      if (entriesBuilder_ == null) {
        // Wraps a list this builder owns and clears its bit, so a later merge copies it into a new
        // ArrayList before appending; for example, after f() a mergeFrom with two more entries
        // adds them to a fresh copy.
        if (((bitField0_ & 0x00000002) != 0)) {
          entries_ = Collections.unmodifiableList(entries_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.entries_ = entries_;
      } else {
        result.entries_ = entriesBuilder_.d();
      }
      if (rulesBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          rules_ = Collections.unmodifiableList(rules_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.rules_ = rules_;
      } else {
        result.rules_ = rulesBuilder_.d();
      }
      J();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }
    @Override
    public a.e.e.a_2.a_3 s_3() {
      return clone();
    }
    @Override
    public a.e.e.p.a_2 A_2(
        a.e.e.j.g_2 field,
        Object value) {
      // Both field-setter overloads pass the field and value to the accessor found in F(); the two
      // overloads below do likewise through e.
      F().b(field).b(this, value);
      return this;
    }
    @Override
    public a.e.e.b0.a_2 g(
        a.e.e.j.g_2 field,
        Object value) {
      F().b(field).b(this, value);
      return this;
    }
    @Override
    public a.e.e.p.a_2 M_2(
        a.e.e.j.g_2 field,
        Object value) {
      F().b(field).e(this, value);
      return this;
    }
    @Override
    public a.e.e.b0.a_2 b(
        a.e.e.j.g_2 field,
        Object value) {
      F().b(field).e(this, value);
      return this;
    }
    @Override
    public a.e.e.p.a_2 N_2(
        u0 unknownFields) {
      // Both overloads replace the stored unknown fields outright, with no merge, and then call
      // K().
      c = unknownFields;
      K();
      return this;
    }
    @Override
    public a.e.e.b0.a_2 f0(
        u0 unknownFields) {
      c = unknownFields;
      K();
      return this;
    }
    @Override
    public a.e.e.p.a_2 I_2(
        u0 unknownFields) {
      return (Builder) super.I_2(unknownFields);
    }
    @Override
    public a.e.e.a_2.a_3 x(
        u0 unknownFields) {
      return (Builder) super.I_2(unknownFields);
    }
    @Override
    public a.e.e.b0.a_2 C(a.e.e.b0 other) {
      // Another AppEnvironment takes the typed field-by-field merge; any other message type goes
      // to the generic super.u_2.
      if (other instanceof AppEnvironment) {
        mergeFrom((AppEnvironment) other);
      } else {
        super.u_2(other);
      }
      return this;
    }
    @Override
    public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
      if (other instanceof AppEnvironment) {
        mergeFrom((AppEnvironment) other);
      } else {
        super.u_2(other);
      }
      return this;
    }

    public Builder mergeFrom(AppEnvironment other) {
      // Merging the default instance returns at once and adds nothing.
      if (other == AppEnvironment.DEFAULT_INSTANCE) return this;
      // An empty name in other never clears a name already set here.
      if (!other.getName().isEmpty()) {
        name_ = other.name_;
        K();
      }
      // Adds all of other's labels to a map this builder may change; keys already present take
      // other's values.
      internalGetMutableLabels().j(
          other.internalGetLabels());
      if (entriesBuilder_ == null) {
        if (!other.entries_.isEmpty()) {
          // When this list is empty, other's list object is shared and not copied, and the
          // ownership bit is cleared so the next change copies it first.
          if (entries_.isEmpty()) {
            entries_ = other.entries_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            if (!((bitField0_ & 0x00000002) != 0)) {
              entries_ = new ArrayList<Metadata>(entries_);
              bitField0_ |= 0x00000002;
            }
            entries_.addAll(other.entries_);
          }
          K();
        }
      } else {
        if (!other.entries_.isEmpty()) {
          // When entriesBuilder_.f() is true, the nested builder is dropped and other's list is
          // shared the same way; otherwise other's entries are added to it through b.
          if (entriesBuilder_.f()) {
            entriesBuilder_.a = null;
            entriesBuilder_ = null;
            entries_ = other.entries_;
            bitField0_ = (bitField0_ & ~0x00000002);
            entriesBuilder_ = null;
          } else {
            entriesBuilder_.b(other.entries_);
          }
        }
      }
      if (rulesBuilder_ == null) {
        if (!other.rules_.isEmpty()) {
          if (rules_.isEmpty()) {
            rules_ = other.rules_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            if (!((bitField0_ & 0x00000004) != 0)) {
              rules_ = new ArrayList<PageCache>(rules_);
              bitField0_ |= 0x00000004;
            }
            rules_.addAll(other.rules_);
          }
          K();
        }
      } else {
        if (!other.rules_.isEmpty()) {
          if (rulesBuilder_.f()) {
            rulesBuilder_.a = null;
            rulesBuilder_ = null;
            rules_ = other.rules_;
            bitField0_ = (bitField0_ & ~0x00000004);
            rulesBuilder_ = null;
          } else {
            rulesBuilder_.b(other.rules_);
          }
        }
      }
      // Unknown fields are merged in, not replaced, unlike in N_2.
      this.mergeUnknownFields(other.b_4);
      K();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    public Builder mergeFrom(
        a.e.e.h input,
        a.e.e.n extensionRegistry)
        throws IOException {
      AppEnvironment parsedMessage = null;
      try {
        parsedMessage = PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        // Takes the partial instance attached by the stream constructor; the finally block merges
        // it before the exception from e.g() leaves this method.
        parsedMessage = (AppEnvironment) e.a;
        throw e.g();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    @Override
    public a.e.e.b_2.a_2 r(
        a.e.e.h input,
        a.e.e.n extensionRegistry)
        throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }
    @Override
    public a.e.e.a_2.a_3 t_3(
        a.e.e.h input,
        a.e.e.n extensionRegistry)
        throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }
    @Override
    public a.e.e.c0.a_2 z(
        a.e.e.h input,
        a.e.e.n extensionRegistry)
        throws IOException {
      mergeFrom(input, extensionRegistry);
      return this;
    }
    public int bitField0_;

    public Object name_ = "";

    public a.e.e.z<
        String, String> labels_;
    public final a.e.e.z<String, String>
        internalGetMutableLabels() {
      K();
      // Creates the map lazily on the first write, so a builder that never touches labels keeps
      // labels_ null.
      if (labels_ == null) {
        labels_ = a.e.e.z.k(
            DescriptorHolder.labelsDefaultEntry);
      }
      // A map marked by f() as shared with a built message is swapped for labels_.d() before being
      // returned for writing.
      if (!labels_.a_5) {
        labels_ = labels_.d();
      }
      return labels_;
    }

    /**
     * Starts as the shared empty list with bit 0x2 clear, so the first append in mergeFrom makes
     * an ArrayList copy; rules_ below follows the same rule with bit 0x4.
     */
    public List<Metadata> entries_ =
      Collections.emptyList();

    public k0<
        Metadata, Metadata.MetadataBuilder, Object> entriesBuilder_;

    public List<PageCache> rules_ =
      Collections.emptyList();

    public k0<
        PageCache, PageCache.Builder, Object> rulesBuilder_;

    public final Builder mergeUnknownFields(
        final u0 unknownFields) {
      return (Builder) super.I_2(unknownFields);
    }
  }
}
