/*
 * Holds a name and a string-to-string map. The parsing constructor reads the name and each map
 * entry from an a.e.e.h stream, creating values_ only when the first entry arrives, so values_ may
 * stay null. In that case internalGetValues substitutes a map built from
 * ValuesDefaultEntryHolder.defaultEntry. The nested Builder merges maps through
 * internalGetMutableValues and hands its map to a new instance in f(). There it clears the map's
 * a_5 flag, so the builder swaps in values_.d() before changing it again. equals and hashCode read
 * the map only through internalGetValues.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import a.e.e.y0;
import app.common.HashMixer;

import java.io.IOException;
import java.util.Map;

/**
 * A named (field 1) string-to-string values map (field 2), listed by Metadata and AppEnvironment.
 */
public final class PageCache extends a.e.e.p implements a.e.e.e0 {
  public static final PageCache DEFAULT_INSTANCE = new PageCache();
  public static final j0<PageCache> PARSER = new a.e.e.c_2<PageCache>() {
    @Override
    public PageCache a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new PageCache(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getName turns into its String once. */
  public volatile Object name_;
  /**
   * Null until the parsing constructor sees a field-2 entry or Builder.f assigns a map, which is
   * why reads go through internalGetValues.
   */
  public a.e.e.z<String, String> values_;

  public PageCache() {
    name_ = "";
  }

  public PageCache(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public PageCache(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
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
            name_ = input.k();
            break;
          // Tag 18 is field 2; each occurrence holds a single key/value entry, read through
          // input.h with defaultEntry.d.f.
          case 18: {
            if ((mutable_bitField0_ & 1) == 0) {
              // The map is created on the first entry only, with bit 1 recording that, so input
              // without entries leaves values_ null.
              values_ = a.e.e.z.k(ValuesDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 1;
            }
            a.e.e.x<String, String> entry = input.h(ValuesDefaultEntryHolder.defaultEntry.d.f, extensionRegistry);
            // The entry's b_4 and c are stored as key and value through the map's i() view.
            values_.i().put(entry.b_4, entry.c);
            break;
          }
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
      // Nothing is wrapped here; only the unknown fields are finished, on success or failure
      // alike.
      this.b_4 = unknownFields.d_5();
    }
  }

  public static PageCache parseFrom(byte[] data) throws a.e.e.s {
    return PARSER.d(data);
  }

  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    name_ = s;
    return s;
  }

  public final a.e.e.z<String, String> internalGetValues() {
    return values_ == null ? a.e.e.z.e(ValuesDefaultEntryHolder.defaultEntry) : values_;
  }

  public Map<String, String> getValues() {
    return internalGetValues().g();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof PageCache)) {
      return super.equals(obj);
    }
    PageCache other = (PageCache) obj;
    // Both sides go through internalGetValues, so an instance whose values_ is null is compared
    // using the substitute map.
    return getName().equals(other.getName())
        && internalGetValues().equals(other.internalGetValues())
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    // 0 in a_5 marks an uncomputed hash, so one that comes out as 0 is computed again on each
    // call.
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor21, 779, 37, 1, 53) + getName().hashCode();
    if (!internalGetValues().g().isEmpty()) {
      hash = HashMixer.mixField(hash, 37, 2, 53) + internalGetValues().hashCode();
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
  public j0<PageCache> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type21;
    table.a(PageCache.class, Builder.class);
    return table;
  }

  public static final class ValuesDefaultEntryHolder {
    /**
     * Shared prototype entry with "" as its default key and value; it seeds each map created here
     * and supplies the entry reader used while parsing.
     */
    public static final a.e.e.x<String, String> defaultEntry = a.e.e.x.t(DescriptorTable.nestedDescriptor21, y0.b_2.l, "", y0.b_2.l, "");
  }

  /** Builder of PageCache. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public Object name_ = "";
    public a.e.e.z<String, String> values_;

    public Builder() {
      super(null);
    }

    @Override
    public PageCache f() {
      PageCache result = new PageCache(this);
      result.name_ = name_;
      // A builder that never touched its map passes one from z.e(defaultEntry). Clearing a_5 makes
      // the builder's next internalGetMutableValues call replace values_ with values_.d() before
      // returning it.
      a.e.e.z<String, String> valuesField = values_ == null ? a.e.e.z.e(ValuesDefaultEntryHolder.defaultEntry) : values_;
      result.values_ = valuesField;
      valuesField.a_5 = false;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      PageCache result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public final a.e.e.z<String, String> internalGetMutableValues() {
      K();
      if (values_ == null) {
        values_ = a.e.e.z.k(ValuesDefaultEntryHolder.defaultEntry);
      }
      // a_5 is false after f() has handed this map on, so values_.d() is used in its place from
      // here on.
      if (!values_.a_5) {
        values_ = values_.d();
      }
      return values_;
    }

    public Builder mergeFrom(PageCache other) {
      if (other == PageCache.DEFAULT_INSTANCE) {
        return this;
      }
      // An empty name never overwrites the builder's name, so merging cannot clear it.
      if (!other.getName().isEmpty()) {
        name_ = other.name_;
        K();
      }
      // Runs even when other has no entries, so it may create values_ here; the merge itself is
      // done by j.
      internalGetMutableValues().j(other.internalGetValues());
      mergeUnknownFields(other.b_4);
      K();
      return this;
    }

    public final Builder mergeUnknownFields(u0 unknownFields) {
      return (Builder) super.I_2(unknownFields);
    }

    @Override
    public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
      if (other instanceof PageCache) {
        return mergeFrom((PageCache) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      // Stays null only when PARSER.a throws something other than a.e.e.s, and then no partial
      // merge happens.
      PageCache parsedMessage = null;
      try {
        parsedMessage = PageCache.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        parsedMessage = (PageCache) e.a;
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
      return PageCache.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type21;
      table.a(PageCache.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor21;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
