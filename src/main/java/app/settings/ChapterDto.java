/*
 * Represents one node of a tree whose children are ChapterDto values themselves. A node is either
 * read from a tagged binary stream or put together through the nested Builder. The parsing
 * constructor fills the fields tag by tag, makes the children list read-only and keeps
 * unrecognised entries in b_4. String fields stay in their raw form until a getter converts and
 * caches them. Builder.mergeFrom copies only non-default values and appends children, and
 * Builder.f passes its list on without copying it.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A tree node: label (field 1), key (field 2, a float weight), value (field 3, a visible flag), type (field 4),
 * metadata (field 5) and its child nodes (field 6).
 */
public final class ChapterDto extends a.e.e.p implements a.e.e.e0 {
  /**
   * Built by the no-argument constructor; a() and Builder.mergeFrom test for it by reference.
   */
  public static final ChapterDto defaultInstance = new ChapterDto();
  /**
   * Each call runs the parsing constructor on a fresh object, and tag 50 reuses this parser for
   * every child, so the nesting depth follows the input.
   */
  public static final j0<ChapterDto> parser = new a.e.e.c_2<ChapterDto>() {
    @Override
    public ChapterDto a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new ChapterDto(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getLabel turns into its String once. */
  public volatile Object label_;
  public float key_;
  public boolean value_;
  /** Holds a String, or an a.e.e.g_2 that getType turns into its String once. */
  public volatile Object type_;
  /** Holds a String, or an a.e.e.g_2 that getMetadata turns into its String once. */
  public volatile Object metadata_;
  public List<ChapterDto> children_;

  public ChapterDto() {
    label_ = "";
    type_ = "";
    metadata_ = "";
    children_ = Collections.emptyList();
  }

  public ChapterDto(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public ChapterDto(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    this();
    // Checked before anything is read, so a null registry fails with NullPointerException even for
    // empty input.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    // Bit 1 records that children_ now holds a private ArrayList; the finally block wraps the list
    // only when this bit is set.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number times eight plus a wire type: 10 is field 1 type 2, 21 is
        // field 2 type 5 (a fixed 32-bit value read as the float), 24 is field 3 type 0, and 34,
        // 42, 50 are fields 4, 5, 6 type 2.
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            label_ = input.k();
            break;
          case 21:
            key_ = input.readFloat();
            break;
          case 24:
            value_ = input.e();
            break;
          case 34:
            type_ = input.k();
            break;
          case 42:
            metadata_ = input.k();
            break;
          case 50:
            // The first child swaps the shared empty list for a new ArrayList and later children
            // reuse it, so three tag-50 entries give one list of three in wire order.
            if ((mutable_bitField0_ & 1) == 0) {
              children_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            children_.add(input.h(ChapterDto.parser, extensionRegistry));
            break;
          default:
            // A false result from y ends the loop just as tag 0 does, and every field read so far
            // is kept.
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      // Attaching the partly filled message lets Builder.z merge what was read before the failure.
      e.a = this;
      throw e;
    } catch (IOException e) {
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // Runs on failure too, so a partial message reached through the exception also holds a
      // read-only list.
      if ((mutable_bitField0_ & 1) != 0) {
        children_ = Collections.unmodifiableList(children_);
      }
      this.b_4 = unknownFields.d_5();
    }
  }

  public String getLabel() {
    Object ref = label_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    label_ = s;
    return s;
  }

  public float getKey() {
    return key_;
  }

  public boolean getValue() {
    return value_;
  }

  public String getType() {
    Object ref = type_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    type_ = s;
    return s;
  }

  public String getMetadata() {
    Object ref = metadata_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    metadata_ = s;
    return s;
  }

  public List<ChapterDto> getChildren() {
    return children_;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ChapterDto)) {
      return super.equals(obj);
    }
    ChapterDto other = (ChapterDto) obj;
    // The key is compared by bit pattern, so NaN equals NaN while 0.0F and -0.0F differ; children
    // must match element by element in order.
    return getLabel().equals(other.getLabel())
        && Float.floatToIntBits(getKey()) == Float.floatToIntBits(other.getKey())
        && getValue() == other.getValue()
        && getType().equals(other.getType())
        && getMetadata().equals(other.getMetadata())
        && children_.equals(other.children_)
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    // Because a_5 is tested against 0, a hash that works out to exactly 0 is recomputed on every
    // call.
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor4, 779, 37, 1, 53) + getLabel().hashCode();
    hash = HashMixer.mixField(hash, 37, 2, 53) + Float.floatToIntBits(getKey());
    hash = HashMixer.mixField(hash, 37, 3, 53) + Boolean.hashCode(getValue());
    hash = HashMixer.mixField(hash, 37, 4, 53) + getType().hashCode();
    hash = HashMixer.mixField(hash, 37, 5, 53) + getMetadata().hashCode();
    if (children_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 6, 53) + children_.hashCode();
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

  @Override
  public Builder a() {
    return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }
    // Nothing here can fail, so the first call records 1 and every call returns true; the check in
    // Builder.d never fails for this type.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final u0 j() {
    return b_4;
  }

  @Override
  public j0<ChapterDto> n() {
    return parser;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type4;
    table.a(ChapterDto.class, Builder.class);
    return table;
  }

  /** Bit 1 of bitField0 set means that list is this builder's own copy; clear means it may be shared with a message. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public int bitField0;
    public Object label_ = "";
    public float key_;
    public boolean value_;
    public Object type_ = "";
    public Object metadata_ = "";
    public List<ChapterDto> children_ = Collections.emptyList();

    public Builder() {
      super(null);
    }

    @Override
    public ChapterDto f() {
      ChapterDto result = new ChapterDto(this);
      result.label_ = label_;
      result.key_ = key_;
      result.value_ = value_;
      result.type_ = type_;
      result.metadata_ = metadata_;
      // Wrapping the list and clearing bit 1 hands it over read-only. A later mergeFrom sees the
      // bit clear and copies before appending, so the built message never changes afterwards.
      if ((bitField0 & 1) != 0) {
        children_ = Collections.unmodifiableList(children_);
        bitField0 &= ~1;
      }
      result.children_ = children_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      ChapterDto result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(ChapterDto other) {
      if (other == ChapterDto.defaultInstance) {
        return this;
      }
      // Only non-default values overwrite. An empty label, a key equal to 0F (-0.0F included,
      // since it compares equal) or a false value leaves the builder's field as it is. The raw
      // stored object is copied, so an unconverted value stays unconverted.
      if (!other.getLabel().isEmpty()) {
        label_ = other.label_;
        K();
      }
      if (other.getKey() != 0F) {
        key_ = other.key_;
        K();
      }
      if (other.getValue()) {
        value_ = other.value_;
        K();
      }
      if (!other.getType().isEmpty()) {
        type_ = other.type_;
        K();
      }
      if (!other.getMetadata().isEmpty()) {
        metadata_ = other.metadata_;
        K();
      }
      // Builder [A] merged with other [B, C] gives [A, B, C]. An empty builder list instead takes
      // the other list by reference with bit 1 clear, so the first later append copies it.
      if (!other.children_.isEmpty()) {
        if (children_.isEmpty()) {
          children_ = other.children_;
          bitField0 &= ~1;
        } else {
          if ((bitField0 & 1) == 0) {
            children_ = new ArrayList<>(children_);
            bitField0 |= 1;
          }
          children_.addAll(other.children_);
        }
        K();
      }
      mergeUnknownFields(other.b_4);
      K();
      return this;
    }

    public final Builder mergeUnknownFields(u0 unknownFields) {
      return (Builder) super.I_2(unknownFields);
    }

    @Override
    public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
      if (other instanceof ChapterDto) {
        return mergeFrom((ChapterDto) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      ChapterDto parsedMessage = null;
      try {
        parsedMessage = ChapterDto.parser.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        // e.a was filled by the parsing constructor's catch blocks with the partly read message.
        parsedMessage = (ChapterDto) e.a;
        throw e.g();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public Builder clone() {
      return (Builder) super.clone();
    }

    @Override
    public a.e.e.b0 i() {
      return ChapterDto.defaultInstance;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type4;
      table.a(ChapterDto.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor4;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
