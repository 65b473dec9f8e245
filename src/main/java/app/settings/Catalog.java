package app.settings;

import a.e.e.j0;
import a.e.e.k0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message holding a name (field 1) and a repeated BookProto list (field 2).
 */
public final class Catalog extends a.e.e.p implements a.e.e.e0 {
  public static final Catalog defaultInstance = new Catalog();
  public static final j0<Catalog> parser = new a.e.e.c_2() {
    @Override
    public Object a(
        a.e.e.h input,
        a.e.e.n extensionRegistry)
        throws a.e.e.s {
      return new Catalog(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  /**
   * This holds either a String or another object. getName converts the non-String form once
   * through n() and stores the result; volatile makes that swap visible across threads.
   */
  public volatile Object name_;
  public List<BookProto> items_;

  public Catalog(
      a.e.e.h input,
      a.e.e.n extensionRegistry)
      throws a.e.e.s {
    name_ = "";
    items_ = Collections.emptyList();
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
          // Tag 10 is (1 << 3) | 2, field 1. A later occurrence replaces the earlier name.
          case 10: {
            String s = input.k();

            name_ = s;
            break;
          }
          // Tag 18 is (2 << 3) | 2, field 2. Each occurrence appends one BookProto, in wire order.
          case 18: {
            if ((mutable_bitField0_ & 1) == 0) {
              items_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            items_.add(
                input.h(BookProto.PARSER, extensionRegistry));
            break;
          }
          default: {
            if (!y(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (a.e.e.s e) {
      // The partial message is attached so mergeFromStream can keep what was parsed before the
      // failure.
      e.a = this;
      throw e;
    } catch (IOException e) {
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // This also runs on failure, so a partial message still ends up with a read-only list and
      // its unknown fields.
      if ((mutable_bitField0_ & 1) != 0) {
        items_ = Collections.unmodifiableList(items_);
      }
      this.b_4 = unknownFields.d_5();
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Catalog)) {
      return super.equals(obj);
    }
    Catalog other = (Catalog) obj;

    if (!getName()
        .equals(other.getName())) return false;
    if (!items_
        .equals(other.items_)) return false;
    if (!b_4.equals(other.b_4)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    if (a_5 != 0) {
      return a_5;
    }
    // The name's hash is always included, even when empty, while items add to the hash only when
    // the list is non-empty.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor15, 779, 37, 1, 53);
    hash = getName().hashCode() + hash;
    if (items_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 2, 53) + items_.hashCode();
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

  public Catalog(a.e.e.p.a_2 builder) {
    super(builder);
  }

  public Catalog() {
    name_ = "";
    items_ = Collections.emptyList();
  }

  public static boolean isLegacyMode() {
    return false;
  }

  public String getName() {
    Object ref = this.name_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    this.name_ = s;
    return s;
  }

  @Override
  public CatalogBuilder a() {
    CatalogBuilder builder;
    if (this == defaultInstance) {
      builder = new CatalogBuilder();
    } else {
      builder = new CatalogBuilder();
      builder.mergeFrom(this);
    }
    return builder;
  }

  @Override
  public final boolean isInitialized() {
    // Only 1 is ever stored here, so the first call returns true.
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
  public j0<Catalog> n() {
    return parser;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type15;
    table.a(Catalog.class, CatalogBuilder.class);
    return table;
  }

  /**
   * Unlike MetadataBuilder, bit 1 of bitField0 marks an items_ list owned by this builder.
   */
  public static final class CatalogBuilder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public int bitField0;
    public k0<BookProto, BookProto.Builder, Object> itemsBuilder_;
    public Object name_ = "";
    public List<BookProto> items_ = Collections.emptyList();

    public CatalogBuilder() {
      super(null);
      Catalog.isLegacyMode();
    }

    @Override
    public a.e.e.p.a_2 A_2(a.e.e.j.g_2 field, Object value) {
      F().b(field).b(this, value);
      return this;
    }

    @Override
    public a.e.e.b0.a_2 C(a.e.e.b0 other) {
      if (other instanceof Catalog) {
        mergeFrom((Catalog) other);
      } else {
        super.u_2(other);
      }
      return this;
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

    @Override
    public a.e.e.p.a_2 N_2(u0 unknownFields) {
      this.c = unknownFields;
      K();
      return this;
    }

    @Override
    public Catalog f() {
      Catalog result = new Catalog(this);
      // The name object is passed on as it is, whether or not it is already a String.
      result.name_ = name_;
      k0<BookProto, BookProto.Builder, Object> itemsBuilder_ = this.itemsBuilder_;
      List<BookProto> items;
      if (itemsBuilder_ == null) {
        // Freezing and clearing bit 1 hands the list to the message; the next append in mergeFrom
        // copies it first.
        if ((bitField0 & 1) != 0) {
          this.items_ = Collections.unmodifiableList(this.items_);
          bitField0 &= ~1;
        }
        items = this.items_;
      } else {
        items = itemsBuilder_.d();
      }
      result.items_ = items;
      J();
      return result;
    }

    public CatalogBuilder mergeFromStream(
        a.e.e.h input,
        a.e.e.n extensionRegistry)
        throws IOException {
      // The partial message from e.a is merged in the finally block before the exception from
      // e.g() is thrown.
      Catalog parsedMessage = null;
      try {
        parsedMessage = Catalog.parser.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        parsedMessage = (Catalog) e.a;
        throw e.g();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    public CatalogBuilder mergeFrom(Catalog other) {
      // Merging the default instance changes nothing, including unknown fields.
      if (other == Catalog.defaultInstance) {
        return this;
      }
      // An empty name in the other message leaves the current name, so a merge can never clear a
      // name. The raw name_ object is copied, not the converted String.
      if (!other.getName().isEmpty()) {
        name_ = other.name_;
        K();
      }
      if (itemsBuilder_ == null) {
        if (!other.items_.isEmpty()) {
          // An empty builder list adopts the other list uncopied; bit 1 stays clear, so the next
          // append copies.
          if (items_.isEmpty()) {
            items_ = other.items_;
            bitField0 &= ~1;
          } else {
            // The list is copied only the first time this builder appends to a list it does not
            // own.
            if ((bitField0 & 1) == 0) {
              items_ = new ArrayList<>(items_);
              bitField0 |= 1;
            }
            items_.addAll(other.items_);
          }
          K();
        }
      } else {
        if (!other.items_.isEmpty()) {
          // When f() reports true, the nested builder is dropped and the other list is adopted;
          // otherwise the items are appended through it.
          if (itemsBuilder_.f()) {
            itemsBuilder_.a = null;
            itemsBuilder_ = null;
            items_ = other.items_;
            bitField0 &= ~1;
            itemsBuilder_ = null;
          } else {
            itemsBuilder_.b(other.items_);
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
      Catalog result = f();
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
      return Catalog.defaultInstance;
    }

    @Override
    public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
      if (other instanceof Catalog) {
        mergeFrom((Catalog) other);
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
      Catalog result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type15;
      table.a(Catalog.class, CatalogBuilder.class);
      return table;
    }

    @Override
    public CatalogBuilder clone() {
      return (CatalogBuilder) super.clone();
    }

    public final CatalogBuilder mergeUnknownFields(u0 unknownFields) {
      return (CatalogBuilder) super.I_2(unknownFields);
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor15;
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
}
