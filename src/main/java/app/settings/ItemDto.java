/*
 * Reads three texts and a boolean from a tag stream, keeps each text in the form the reader
 * returned until its getter converts it to a String, and rebuilds or combines values through the
 * nested Builder. Builder.mergeFrom copies only fields the other item sets to a non-default value,
 * so a merge can add or replace text and turn the flag on but cannot clear anything. equals and
 * hashCode walk all four fields and the unknown fields in b_4, and the hash is cached in a_5.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;

/**
 * One option of a Filter: title (field 1), hint (field 2), icon (field 3) and whether it is selected (field 4).
 */
public final class ItemDto extends a.e.e.p implements a.e.e.e0 {
  /**
   * Shared item with all fields at their defaults; mergeFrom returns at once for it and a() gives
   * it a bare builder.
   */
  public static final ItemDto defaultInstance = new ItemDto();
  public static final j0<ItemDto> parser = new a.e.e.c_2<ItemDto>() {
    @Override
    public ItemDto a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new ItemDto(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getTitle turns into its String once. */
  public volatile Object title_;
  /** Holds a String, or an a.e.e.g_2 that getHint turns into its String once. */
  public volatile Object hint_;
  /** Holds a String, or an a.e.e.g_2 that getIcon turns into its String once. */
  public volatile Object icon_;
  /**
   * Field 4; false unless the input or a build sets it.
   */
  public boolean selected_;

  public ItemDto() {
    title_ = "";
    hint_ = "";
    icon_ = "";
  }

  public ItemDto(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public ItemDto(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    // Defaults come first, so missing text fields read as "" and a missing flag as false.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // Tags 10, 18 and 26 are fields 1 to 3 as length-delimited text (field × 8 + 2); 32 is
        // field 4 as a varint (4 × 8 + 0).
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            title_ = input.k();
            break;
          case 18:
            hint_ = input.k();
            break;
          case 26:
            icon_ = input.k();
            break;
          case 32:
            selected_ = input.e();
            break;
          default:
            // Unmatched tags go to y with the unknown-field builder, and a false result ends
            // reading.
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      // Attaches the partial item so Builder.z can merge it before rethrowing.
      e.a = this;
      throw e;
    } catch (IOException e) {
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // Runs on failure too, so a partial item keeps the unknown fields read so far.
      this.b_4 = unknownFields.d_5();
    }
  }

  public String getTitle() {
    Object ref = title_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    title_ = s;
    return s;
  }

  public String getHint() {
    Object ref = hint_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    hint_ = s;
    return s;
  }

  public String getIcon() {
    Object ref = icon_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    icon_ = s;
    return s;
  }

  public boolean getSelected() {
    return selected_;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ItemDto)) {
      return super.equals(obj);
    }
    ItemDto other = (ItemDto) obj;
    // Texts are compared through the getters, so both sides are compared as Strings whatever form
    // each field held.
    return getTitle().equals(other.getTitle())
        && getHint().equals(other.getHint())
        && getIcon().equals(other.getIcon())
        && selected_ == other.selected_
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    if (a_5 != 0) {
      // 0 marks the hash as not computed, so a real hash of 0 is recomputed each call.
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor8, 779, 37, 1, 53) + getTitle().hashCode();
    hash = HashMixer.mixField(hash, 37, 2, 53) + getHint().hashCode();
    hash = HashMixer.mixField(hash, 37, 3, 53) + getIcon().hashCode();
    hash = HashMixer.mixField(hash, 37, 4, 53) + a.e.e.r.b(selected_);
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
    // No field is checked here, so the first call caches 1 and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final u0 j() {
    return b_4;
  }

  @Override
  public j0<ItemDto> n() {
    return parser;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type8;
    table.a(ItemDto.class, Builder.class);
    return table;
  }

  /** Builder of ItemDto. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public Object title_ = "";
    public Object hint_ = "";
    public Object icon_ = "";
    public boolean selected_;

    public Builder() {
      super(null);
    }

    @Override
    public ItemDto f() {
      ItemDto result = new ItemDto(this);
      result.title_ = title_;
      result.hint_ = hint_;
      result.icon_ = icon_;
      result.selected_ = selected_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      ItemDto result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(ItemDto other) {
      if (other == ItemDto.defaultInstance) {
        return this;
      }
      // An empty text in other keeps the builder's value: with title "x" here, merging title ""
      // leaves "x" and merging "y" gives "y".
      if (!other.getTitle().isEmpty()) {
        title_ = other.title_;
        K();
      }
      if (!other.getHint().isEmpty()) {
        hint_ = other.hint_;
        K();
      }
      if (!other.getIcon().isEmpty()) {
        icon_ = other.icon_;
        K();
      }
      // Only true is carried over, so merging an item whose flag is false leaves a set flag on.
      if (other.selected_) {
        selected_ = true;
        K();
      }
      // Unknown fields merge even when no known field changed.
      mergeUnknownFields(other.b_4);
      K();
      return this;
    }

    public final Builder mergeUnknownFields(u0 unknownFields) {
      return (Builder) super.I_2(unknownFields);
    }

    @Override
    public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
      if (other instanceof ItemDto) {
        return mergeFrom((ItemDto) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      ItemDto parsedMessage = null;
      try {
        parsedMessage = ItemDto.parser.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        // Recovers the partial item from e.a; when it is null the finally block merges nothing.
        parsedMessage = (ItemDto) e.a;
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
      return ItemDto.defaultInstance;
    }

    @Override
    public a.e.e.p.e_2 F() {
      // Entry 8 here, as in u(), matching descriptor8 in h() and hashCode.
      a.e.e.p.e_2 table = DescriptorTable.type8;
      table.a(ItemDto.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor8;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
