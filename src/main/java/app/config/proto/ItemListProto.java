package app.config.proto;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list of PageList pages (field 1).
 */
public final class ItemListProto extends a.e.e.p implements a.e.e.e0 {
  public static final ItemListProto DEFAULT_INSTANCE = new ItemListProto();
  public static final j0<ItemListProto> PARSER = new a.e.e.c_2<ItemListProto>() {
    @Override
    public ItemListProto a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new ItemListProto(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  public List<PageList> pages_;

  public ItemListProto() {
    pages_ = Collections.emptyList();
  }

  public ItemListProto(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public ItemListProto(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            if ((mutable_bitField0_ & 1) == 0) {
              pages_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            pages_.add(input.h(PageList.PARSER, extensionRegistry));
            break;
          default:
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      e.a = this;
      throw e;
    } catch (IOException e) {
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      if ((mutable_bitField0_ & 1) != 0) {
        pages_ = Collections.unmodifiableList(pages_);
      }
      this.b_4 = unknownFields.d_5();
    }
  }

  public List<PageList> getPages() {
    return pages_;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ItemListProto)) {
      return super.equals(obj);
    }
    ItemListProto other = (ItemListProto) obj;
    return pages_.equals(other.pages_)
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(SettingsDescriptors.configDescriptor, 779, 1, 0, 1);
    if (pages_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 1, 53) + pages_.hashCode();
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
  public j0<ItemListProto> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = SettingsDescriptors.configFieldTable;
    table.a(ItemListProto.class, Builder.class);
    return table;
  }

  /** Bit 1 of bitField0 set means that list is this builder's own copy; clear means it may be shared with a message. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public int bitField0;
    public List<PageList> pages_ = Collections.emptyList();

    public Builder() {
      super(null);
    }

    @Override
    public ItemListProto f() {
      ItemListProto result = new ItemListProto(this);
      if ((bitField0 & 1) != 0) {
        pages_ = Collections.unmodifiableList(pages_);
        bitField0 &= ~1;
      }
      result.pages_ = pages_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      ItemListProto result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(ItemListProto other) {
      if (other == ItemListProto.DEFAULT_INSTANCE) {
        return this;
      }
      if (!other.pages_.isEmpty()) {
        if (pages_.isEmpty()) {
          pages_ = other.pages_;
          bitField0 &= ~1;
        } else {
          if ((bitField0 & 1) == 0) {
            pages_ = new ArrayList<>(pages_);
            bitField0 |= 1;
          }
          pages_.addAll(other.pages_);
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
      if (other instanceof ItemListProto) {
        return mergeFrom((ItemListProto) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      ItemListProto parsedMessage = null;
      try {
        parsedMessage = ItemListProto.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        parsedMessage = (ItemListProto) e.a;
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
      return ItemListProto.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = SettingsDescriptors.configFieldTable;
      table.a(ItemListProto.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return SettingsDescriptors.configDescriptor;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
