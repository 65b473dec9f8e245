package app.settings;

import a.e.e.j0;
import a.e.e.k0;
import a.e.e.u0;
import a.e.e.y0;
import app.common.HashMixer;
import util.text.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message holding a string-to-string labels map (field 1) and a repeated PageCache list (field 2).
 */
public final class Metadata extends a.e.e.p implements a.e.e.e0 {
  public static final Metadata defaultInstance = new Metadata();
  public static final j0<Metadata> parser = new a.e.e.c_2() {
    @Override
    public Object a(
        a.e.e.h input,
        a.e.e.n extensionRegistry)
        throws a.e.e.s {
      return new Metadata(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  public List<PageCache> entries_;
  public a.e.e.z<String, String> labels_;

  public Metadata(
      a.e.e.h input,
      a.e.e.n extensionRegistry)
      throws a.e.e.s {
    // Starting from the empty list means entries_ is never null, even with no field 2.
    entries_ = Collections.emptyList();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // Tag 0 means the input is exhausted and ends the loop.
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is (1 << 3) | 2, that is field 1, length-delimited. Each occurrence adds one
          // map entry, and a repeated key overwrites the earlier value through put.
          case 10: {
            // Bit 1 makes sure the map is created only once per parse, so all entries land in one
            // map.
            if ((mutable_bitField0_ & 1) == 0) {
              labels_ = a.e.e.z.k(
                  MetadataDefaults.defaultLabelsEntry);
              mutable_bitField0_ |= 1;
            }
            a.e.e.x<String, String>
            labels__ = input.h(
                MetadataDefaults.defaultLabelsEntry.d.f, extensionRegistry);
            labels_.i().put(
                labels__.b_4, labels__.c);
            break;
          }
          // Tag 18 is (2 << 3) | 2, that is field 2. Each occurrence appends one PageCache, in
          // wire order.
          case 18: {
            // The ArrayList is created only when field 2 appears; otherwise the shared empty list
            // stays.
            if ((mutable_bitField0_ & 2) == 0) {
              entries_ = new ArrayList<>();
              mutable_bitField0_ |= 2;
            }
            entries_.add(
                input.h(PageCache.PARSER, extensionRegistry));
            break;
          }
          default: {
            // Other tags go to y with unknownFields; a false return stops reading.
            if (!y(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (a.e.e.s e) {
      // The partial message is attached to the exception so mergeFromStream can still merge
      // whatever was read before the error.
      e.a = this;
      throw e;
    } catch (IOException e) {
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // This runs on error too, so the partial message also gets a read-only list and its unknown
      // fields.
      if ((mutable_bitField0_ & 2) != 0) {
        entries_ = Collections.unmodifiableList(entries_);
      }
      this.b_4 = unknownFields.d_5();
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Metadata)) {
      return super.equals(obj);
    }
    Metadata other = (Metadata) obj;

    // getLabels is used here so that an absent map compares equal to an empty one.
    if (!getLabels().equals(
        other.getLabels())) return false;
    if (!entries_
        .equals(other.entries_)) return false;
    if (!b_4.equals(other.b_4)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A cached hash of 0 counts as "not computed", so a hash that really is 0 is recomputed on
    // every call.
    if (a_5 != 0) {
      return a_5;
    }
    int hash = DescriptorTable.descriptor20.hashCode() + 779;
    // Each field adds to the hash only when non-empty, so a missing field and an empty field hash
    // alike, matching equals.
    if (!getLabels().g().isEmpty()) {
      hash = HashMixer.mixField(hash, 37, 1, 53) + getLabels().hashCode();
    }
    if (entries_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 2, 53) + entries_.hashCode();
    }
    hash = (29 * hash) + b_4.hashCode();
    a_5 = hash;
    return hash;
  }

  @Override
  public a.e.e.b0 i() {
    return defaultInstance;
  }

  @Override
  public a.e.e.b0.a_2 l() {
    return defaultInstance.a();
  }

  public Metadata(a.e.e.p.a_2 builder) {
    super(builder);
  }

  public Metadata() {
    entries_ = Collections.emptyList();
  }

  public static Metadata parseFrom(byte[] data) throws a.e.e.s {
    return parser.d(data);
  }

  public static boolean isLegacyMode() {
    return false;
  }

  /**
   * This never returns null; with no labels, it returns an empty map built from the default entry.
   */
  public final a.e.e.z<String, String> getLabels() {
    if (labels_ == null) {
      return a.e.e.z.e(
          MetadataDefaults.defaultLabelsEntry);
    }
    return labels_;
  }

  @Override
  public MetadataBuilder a() {
    MetadataBuilder builder;
    if (this == defaultInstance) {
      builder = new MetadataBuilder();
    } else {
      builder = new MetadataBuilder();
      builder.mergeFrom(this);
    }
    return builder;
  }

  /**
   * This method only ever stores 1, so the first call returns true and later calls reuse the
   * stored value.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final u0 j() {
    return b_4;
  }

  @Override
  public j0<Metadata> n() {
    return parser;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type20;
    table.a(Metadata.class, MetadataBuilder.class);
    return table;
  }

  /**
   * Only field 1 is a map. Any other number throws, with the number appended to the message.
   */
  @Override
  public a.e.e.z v(
      int number) {
    switch (number) {
      case 1:
        return getLabels();
      default: {
        int key;
        throw new RuntimeException(
            Strings.Decoder.decode((key = Strings.Decoder.predicateValue()) * 3 % key != 0
                ? Strings.Decoder.decodeAlternate(126, 6, "Fgpa\"d1(2x\";r8+>j-?!1`,9*9?&~")
                : "Y;,~h`*su|rg*xs7$edz9;{q2m", 2, 101) + number);
      }
    }
  }

  /**
   * bitField0 bit 2 set means entries_ is an ArrayList this builder owns. When clear, the list may
   * be shared with a built message or another message.
   */
  public static final class MetadataBuilder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public int bitField0;
    public a.e.e.z<String, String> labels_;
    public k0<PageCache, PageCache.Builder, Object> entriesBuilder_;
    public List<PageCache> entries_ = Collections.emptyList();

    public MetadataBuilder() {
      super(null);
      Metadata.isLegacyMode();
    }

    @Override
    public a.e.e.p.a_2 A_2(a.e.e.j.g_2 field, Object value) {
      F().b(field).b(this, value);
      return this;
    }

    @Override
    public a.e.e.b0.a_2 C(a.e.e.b0 other) {
      if (other instanceof Metadata) {
        mergeFrom((Metadata) other);
      } else {
        super.u_2(other);
      }
      return this;
    }

    /**
     * Same rule as v, but it reads this builder's labels and falls back to an empty map when none
     * exist.
     */
    @Override
    public a.e.e.z G(
        int number) {
      switch (number) {
        case 1: {
          a.e.e.z<String, String> labels = labels_;
          return labels == null ? a.e.e.z.e(MetadataDefaults.defaultLabelsEntry) : labels;
        }
        default: {
          int seed;
          throw new RuntimeException(
              Strings.Decoder.decodeKeyed(2,
                  (seed = Strings.Decoder.predicateSeed()) * 5 % seed != 0
                      ? Strings.Decoder.decodeAlternate(123, 25, "\ud820\ude2f")
                      : "@j);99/f,='r+!&r}4a\u007fhb~d+,") + number);
        }
      }
    }

    @Override
    public a.e.e.p.a_2 I_2(u0 unknownFields) {
      return super.I_2(unknownFields);
    }

    @Override
    public a.e.e.p.a_2 M_2(a.e.e.j.g_2 field, Object value) {
      F().b(field).e(this, value);
      return this;
    }

    /**
     * This replaces the unknown fields outright, whereas mergeUnknownFields merges them.
     */
    @Override
    public a.e.e.p.a_2 N_2(u0 unknownFields) {
      this.c = unknownFields;
      K();
      return this;
    }

    /**
     * Builds without the initialization check that d and d_5 add.
     */
    @Override
    public Metadata f() {
      Metadata result = new Metadata(this);
      a.e.e.z labels = labels_;
      if (labels == null) {
        labels = a.e.e.z.e(MetadataDefaults.defaultLabelsEntry);
      }
      result.labels_ = labels;
      // The built message and this builder now hold the same map object. getMutableLabels replaces
      // labels_ with labels_.d() whenever a_5 is false, so clearing it here makes the next builder
      // edit work on a new map and leave the message's map unchanged.
      labels.a_5 = false;
      k0<PageCache, PageCache.Builder, Object> entriesBuilder_ = this.entriesBuilder_;
      List<PageCache> entries;
      if (entriesBuilder_ == null) {
        // Freezing the list and clearing bit 2 hands it to the message. A later append in
        // mergeFrom sees bit 2 clear and copies the list first, so the built message never
        // changes.
        if ((bitField0 & 2) != 0) {
          this.entries_ = Collections.unmodifiableList(this.entries_);
          bitField0 &= ~2;
        }
        entries = this.entries_;
      } else {
        entries = entriesBuilder_.d();
      }
      result.entries_ = entries;
      J();
      return result;
    }

    /**
     * Creates the map on first use and swaps it for labels_.d() while a_5 is false, so a map
     * shared with a built message is not edited in place.
     */
    public final a.e.e.z<String, String>
    getMutableLabels() {
      K();
      if (labels_ == null) {
        labels_ = a.e.e.z.k(
            MetadataDefaults.defaultLabelsEntry);
      }
      if (!labels_.a_5) {
        labels_ = labels_.d();
      }
      return labels_;
    }

    public MetadataBuilder mergeFromStream(
        a.e.e.h input,
        a.e.e.n extensionRegistry)
        throws IOException {
      // On a parse error, the partial message taken from e.a is merged in the finally block before
      // the exception from e.g() propagates, so fields read before the failure are kept.
      Metadata parsedMessage = null;
      try {
        parsedMessage = Metadata.parser.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        parsedMessage = (Metadata) e.a;
        throw e.g();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    public MetadataBuilder mergeFrom(Metadata other) {
      // Merging the default instance does nothing at all, not even for unknown fields.
      if (other == Metadata.defaultInstance) {
        return this;
      }
      getMutableLabels().j(
          other.getLabels());
      if (entriesBuilder_ == null) {
        if (!other.entries_.isEmpty()) {
          // An empty builder list adopts the other message's list without copying. Bit 2 stays
          // clear, so the next append copies it.
          if (entries_.isEmpty()) {
            entries_ = other.entries_;
            bitField0 &= ~2;
          } else {
            if ((bitField0 & 2) == 0) {
              // Copy-on-write: the list is copied only the first time this builder appends to a
              // list it does not own.
              entries_ = new ArrayList<>(entries_);
              bitField0 |= 2;
            }
            entries_.addAll(other.entries_);
          }
          K();
        }
      } else {
        if (!other.entries_.isEmpty()) {
          // When f() reports true, the nested builder is discarded and the other list is adopted;
          // otherwise the entries are appended through it.
          if (entriesBuilder_.f()) {
            entriesBuilder_.a = null;
            entriesBuilder_ = null;
            entries_ = other.entries_;
            bitField0 &= ~2;
            entriesBuilder_ = null;
          } else {
            entriesBuilder_.b(other.entries_);
          }
        }
      }
      mergeUnknownFields(other.b_4);
      K();
      return this;
    }

    @Override
    public a.e.e.b0.a_2 b(a.e.e.j.g_2 field, Object value) {
      F().b(field).e(this, value);
      return this;
    }

    @Override
    public a.e.e.b0 d() {
      Metadata result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    @Override
    public a.e.e.b0.a_2 f0(u0 unknownFields) {
      this.c = unknownFields;
      K();
      return this;
    }

    @Override
    public a.e.e.b0.a_2 g(a.e.e.j.g_2 field, Object value) {
      F().b(field).b(this, value);
      return this;
    }

    @Override
    public a.e.e.b0 i() {
      return Metadata.defaultInstance;
    }

    @Override
    public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
      if (other instanceof Metadata) {
        mergeFrom((Metadata) other);
      } else {
        super.u_2(other);
      }
      return this;
    }

    @Override
    public a.e.e.a_2.a_3 x(u0 unknownFields) {
      return super.I_2(unknownFields);
    }

    @Override
    public a.e.e.c0 d_5() {
      Metadata result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type20;
      table.a(Metadata.class, MetadataBuilder.class);
      return table;
    }

    @Override
    public a.e.e.z H(
        int number) {
      switch (number) {
        case 1:
          return getMutableLabels();
        default: {
          int base;
          throw new RuntimeException(
              Strings.Decoder.decodeShifted((base = Strings.Decoder.predicateBase()) * 5 % base != 0
                  ? Strings.Decoder.decodeAlternate(34, 87, "l9.'zc3qf>lff8#:ox2 e2td?n,2*po:+/oc")
                  : "\u00119 48:6q=.>m*\"/%,g(0)!'3z\u007f", 4) + number);
        }
      }
    }

    @Override
    public MetadataBuilder clone() {
      return (MetadataBuilder) super.clone();
    }

    public final MetadataBuilder mergeUnknownFields(u0 unknownFields) {
      return (MetadataBuilder) super.I_2(unknownFields);
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor20;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public a.e.e.b_2.a_2 r(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      mergeFromStream(input, extensionRegistry);
      return this;
    }

    @Override
    public a.e.e.a_2.a_3 s_3() {
      return clone();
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

  /**
   * Shared entry template used whenever a labels map is created or read while absent.
   */
  public static final class MetadataDefaults {
    public static final a.e.e.x<
        String, String> defaultLabelsEntry =
            a.e.e.x
            .t(
                DescriptorTable.nestedDescriptor20,
                y0.b_2.l,
                "",
                y0.b_2.l,
                "");
  }
}
