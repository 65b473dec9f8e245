/*
 * Holds a title, subtitle, code and two ChapterDto lists, filled either by the parsing constructor
 * from an a.e.e.h stream or by the nested Builder. Parsing fills fields tag by tag. It leaves each
 * string in whatever form input.k() returned until a getter converts it, and wraps each list it
 * created as unmodifiable. The Builder gathers values through mergeFrom and hands them to a new
 * instance in f(), using bitField0 to track whether each list is its own or shared with a built
 * instance. equals and hashCode read strings through the getters and include b_4, the unknown
 * fields gathered while parsing.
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
 * A title (field 1), subtitle (field 2) and code (field 3) over primary and secondary ChapterDto lists
 * (fields 4 and 5).
 */
public final class ItemGroupProto extends a.e.e.p implements a.e.e.e0 {
  public static final ItemGroupProto DEFAULT_INSTANCE = new ItemGroupProto();
  public static final j0<ItemGroupProto> PARSER = new a.e.e.c_2<ItemGroupProto>() {
    @Override
    public ItemGroupProto a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new ItemGroupProto(input, extensionRegistry);
    }
  };
  /**
   * -1 means not yet checked; with no required field, isInitialized stores 1 on its first call and
   * answers from that stored value afterwards.
   */
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getTitle turns into its String once. */
  public volatile Object title_;
  /** Holds a String, or an a.e.e.g_2 that getSubtitle turns into its String once. */
  public volatile Object subtitle_;
  /** Holds a String, or an a.e.e.g_2 that getCode turns into its String once. */
  public volatile Object code_;
  public List<ChapterDto> primary_;
  public List<ChapterDto> secondary_;

  public ItemGroupProto() {
    title_ = "";
    subtitle_ = "";
    code_ = "";
    primary_ = Collections.emptyList();
    secondary_ = Collections.emptyList();
  }

  public ItemGroupProto(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public ItemGroupProto(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    // this() runs first, so a field whose tag never appears keeps its empty default; a null
    // extensionRegistry then throws before any input is read.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number times 8 plus 2: 10, 18 and 26 are fields 1 to 3, 34 and 42
        // are fields 4 and 5, and 0 ends the loop.
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            title_ = input.k();
            break;
          case 18:
            subtitle_ = input.k();
            break;
          case 26:
            code_ = input.k();
            break;
          case 34:
            // Bit 1 records that primary_ now holds a fresh ArrayList; adding to the
            // Collections.emptyList() default would throw UnsupportedOperationException.
            if ((mutable_bitField0_ & 1) == 0) {
              primary_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            primary_.add(input.h(ChapterDto.parser, extensionRegistry));
            break;
          case 42:
            if ((mutable_bitField0_ & 2) == 0) {
              secondary_ = new ArrayList<>();
              mutable_bitField0_ |= 2;
            }
            secondary_.add(input.h(ChapterDto.parser, extensionRegistry));
            break;
          default:
            // Any other tag is passed to y together with unknownFields; a false result stops the
            // loop just as tag 0 does.
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      // The instance read so far is attached to the exception, which is how Builder.z can still
      // merge a partial result before rethrowing.
      e.a = this;
      throw e;
    } catch (IOException e) {
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // Runs on failure as well as success, so even a partial instance carried by an exception
      // exposes only read-only lists; an untouched list keeps the empty default.
      if ((mutable_bitField0_ & 1) != 0) {
        primary_ = Collections.unmodifiableList(primary_);
      }
      if ((mutable_bitField0_ & 2) != 0) {
        secondary_ = Collections.unmodifiableList(secondary_);
      }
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

  public String getSubtitle() {
    Object ref = subtitle_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    subtitle_ = s;
    return s;
  }

  public String getCode() {
    Object ref = code_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    code_ = s;
    return s;
  }

  public List<ChapterDto> getPrimary() {
    return primary_;
  }

  public List<ChapterDto> getSecondary() {
    return secondary_;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ItemGroupProto)) {
      return super.equals(obj);
    }
    ItemGroupProto other = (ItemGroupProto) obj;
    // Comparing through the getters makes a raw-form field equal to an already converted String
    // with the same text; the lists compare element by element, in order.
    return getTitle().equals(other.getTitle())
        && getSubtitle().equals(other.getSubtitle())
        && getCode().equals(other.getCode())
        && primary_.equals(other.primary_)
        && secondary_.equals(other.secondary_)
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    // a_5 caches the hash, with 0 meaning not yet computed, so a hash that happens to come out as
    // 0 is recomputed on every call.
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor5, 779, 37, 1, 53) + getTitle().hashCode();
    hash = HashMixer.mixField(hash, 37, 2, 53) + getSubtitle().hashCode();
    hash = HashMixer.mixField(hash, 37, 3, 53) + getCode().hashCode();
    if (primary_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 4, 53) + primary_.hashCode();
    }
    if (secondary_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 5, 53) + secondary_.hashCode();
    }
    hash = (29 * hash) + b_4.hashCode();
    a_5 = hash;
    return hash;
  }

  @Override
  public a.e.e.b0 i() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public a.e.e.b0.a_2 l() {
    return DEFAULT_INSTANCE.a();
  }

  @Override
  public Builder a() {
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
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
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final u0 j() {
    return b_4;
  }

  @Override
  public j0<ItemGroupProto> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type5;
    table.a(ItemGroupProto.class, Builder.class);
    return table;
  }

  /** Bit 1/2 of bitField0 set means that list is this builder's own copy; clear means it may be shared with a message. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public int bitField0;
    public Object title_ = "";
    public Object subtitle_ = "";
    public Object code_ = "";
    public List<ChapterDto> primary_ = Collections.emptyList();
    public List<ChapterDto> secondary_ = Collections.emptyList();

    public Builder() {
      super(null);
    }

    @Override
    public ItemGroupProto f() {
      // Strings are handed over as they are. An owned list is first wrapped unmodifiable and its
      // bit cleared, so the builder and the new instance share one read-only list, and the next
      // merge into this builder copies it before appending.
      ItemGroupProto result = new ItemGroupProto(this);
      result.title_ = title_;
      result.subtitle_ = subtitle_;
      result.code_ = code_;
      if ((bitField0 & 1) != 0) {
        primary_ = Collections.unmodifiableList(primary_);
        bitField0 &= ~1;
      }
      result.primary_ = primary_;
      if ((bitField0 & 2) != 0) {
        secondary_ = Collections.unmodifiableList(secondary_);
        bitField0 &= ~2;
      }
      result.secondary_ = secondary_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      // Builds with f() and then checks isInitialized; a failing check throws the exception that
      // a.e.e.a_2.a_3.y creates for the result.
      ItemGroupProto result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(ItemGroupProto other) {
      if (other == ItemGroupProto.DEFAULT_INSTANCE) {
        return this;
      }
      // A string replaces the builder's value only when it is non-empty, so a merge can never
      // reset a field to empty; getTitle has just stored the String form in other.title_, which is
      // what gets copied.
      if (!other.getTitle().isEmpty()) {
        title_ = other.title_;
        K();
      }
      if (!other.getSubtitle().isEmpty()) {
        subtitle_ = other.subtitle_;
        K();
      }
      if (!other.getCode().isEmpty()) {
        code_ = other.code_;
        K();
      }
      // An empty builder list simply adopts other's list and marks it shared. For example, a
      // shared [A] merged with [B, C] is first copied into an owned ArrayList with bit 1 set, then
      // extended to [A, B, C], leaving the shared list untouched.
      if (!other.primary_.isEmpty()) {
        if (primary_.isEmpty()) {
          primary_ = other.primary_;
          bitField0 &= ~1;
        } else {
          if ((bitField0 & 1) == 0) {
            primary_ = new ArrayList<>(primary_);
            bitField0 |= 1;
          }
          primary_.addAll(other.primary_);
        }
        K();
      }
      if (!other.secondary_.isEmpty()) {
        if (secondary_.isEmpty()) {
          secondary_ = other.secondary_;
          bitField0 &= ~2;
        } else {
          if ((bitField0 & 2) == 0) {
            secondary_ = new ArrayList<>(secondary_);
            bitField0 |= 2;
          }
          secondary_.addAll(other.secondary_);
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
      if (other instanceof ItemGroupProto) {
        return mergeFrom((ItemGroupProto) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      ItemGroupProto parsedMessage = null;
      try {
        // parsedMessage stays null only when PARSER.a throws something other than a.e.e.s, or the
        // caught exception carries no instance; nothing is merged then.
        parsedMessage = ItemGroupProto.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        parsedMessage = (ItemGroupProto) e.a;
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
      return ItemGroupProto.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type5;
      table.a(ItemGroupProto.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor5;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
