/*
 * Holds a settings message made of a text and a string-to-string map, read tag by tag from an
 * a.e.e.h input or assembled by its Builder. The parsing constructor fills the fields as their
 * tags arrive. When reading fails, it attaches the partly filled message to the exception, and
 * Builder.z merges that partial message before rethrowing. A Builder takes values in through
 * mergeFrom and hands them to a new message through f(), while a() on a message gives a Builder
 * seeded from it. The text may stay an a.e.e.g_2 until getText first turns it into a String.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import a.e.e.y0;
import app.common.HashMixer;

import java.io.IOException;
import java.util.Map;

/**
 * A text (field 1) with a string-to-string attributes map (field 2).
 */
public final class Settings3 extends a.e.e.p implements a.e.e.e0 {
  /**
   * Shared empty message: a() on it gives a blank Builder, and mergeFrom returns at once when
   * handed it.
   */
  public static final Settings3 defaultInstance = new Settings3();
  /**
   * Every parse through this object goes through the three-argument constructor, including the one
   * Builder.z starts.
   */
  public static final j0<Settings3> parser = new a.e.e.c_2<Settings3>() {
    @Override
    public Settings3 a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new Settings3(input, extensionRegistry);
    }
  };
  /**
   * -1 until isInitialized first runs, 1 afterwards.
   */
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getText turns into its String once. */
  public volatile Object text_;
  public a.e.e.z<String, String> attributes_;

  public Settings3() {
    // Only the text is set here; attributes_ stays null until a tag 18 arrives, and getAttributes
    // stands in an empty map for null.
    text_ = "";
  }

  public Settings3(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public Settings3(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    this();
    // A null registry is refused before anything is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    // Bit 1 records that this parse has already created attributes_, so later entries go into the
    // same map instead of a fresh one.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number times eight plus a wire type, so 10 is field 1 and 18 is
        // field 2, both of type 2; 0 marks the end of input.
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // A repeated field 1 replaces the text read before it.
            text_ = input.k();
            break;
          case 18: {
            if ((mutable_bitField0_ & 1) == 0) {
              attributes_ = a.e.e.z.k(AttributesDefaultEntryHolder.defaultEntry);
              mutable_bitField0_ |= 1;
            }
            a.e.e.x<String, String> entry = input.h(AttributesDefaultEntryHolder.defaultEntry.d.f, extensionRegistry);
            // Each tag 18 carries one entry, and put keys it by entry.b_4, so a key seen twice
            // keeps the value read last.
            attributes_.i().put(entry.b_4, entry.c);
            break;
          }
          default:
            // A false answer from y ends the loop just as tag 0 does.
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      // The partly filled message travels on the exception so a Builder can still merge it.
      e.a = this;
      throw e;
    } catch (IOException e) {
      // An I/O failure is rethrown as a.e.e.s with the same partial message attached, so callers
      // catch a single type.
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // Runs on every exit, so even a partial message carries what unknownFields gathered.
      this.b_4 = unknownFields.d_5();
    }
  }

  public String getText() {
    Object ref = text_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    text_ = s;
    return s;
  }

  public final a.e.e.z<String, String> getAttributes() {
    // Never null: a map that was never read is returned as an empty one built from the default
    // entry.
    return attributes_ == null ? a.e.e.z.e(AttributesDefaultEntryHolder.defaultEntry) : attributes_;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Settings3)) {
      return super.equals(obj);
    }
    Settings3 other = (Settings3) obj;
    // Going through getText on both sides means a text still held as a.e.e.g_2 compares by its
    // String.
    return getText().equals(other.getText())
        && getAttributes().equals(other.getAttributes())
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    // a_5 caches the hash, and 0 means not yet computed, so a hash that works out to 0 is
    // recomputed on each call.
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor27, 779, 37, 1, 53) + getText().hashCode();
    if (!getAttributes().g().isEmpty()) {
      hash = HashMixer.mixField(hash, 37, 2, 53) + getAttributes().hashCode();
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
    // Any other message gives a Builder already merged with its own values.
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
    // The first call records 1 and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final u0 j() {
    return b_4;
  }

  @Override
  public j0<Settings3> n() {
    return parser;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type27;
    table.a(Settings3.class, Builder.class);
    return table;
  }

  public static final class AttributesDefaultEntryHolder {
    public static final a.e.e.x<String, String> defaultEntry = a.e.e.x.t(DescriptorTable.nestedDescriptor27, y0.b_2.l, "", y0.b_2.l, "");
  }

  /** Builder of Settings3. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public Object text_ = "";
    public a.e.e.z<String, String> attributes_;

    public Builder() {
      super(null);
    }

    @Override
    public Settings3 f() {
      Settings3 result = new Settings3(this);
      // text_ passes across as held, String or a.e.e.g_2, without conversion.
      result.text_ = text_;
      // A builder that never touched the map hands the result an empty one from the default entry.
      a.e.e.z<String, String> attributesField = attributes_ == null ? a.e.e.z.e(AttributesDefaultEntryHolder.defaultEntry) : attributes_;
      result.attributes_ = attributesField;
      attributesField.a_5 = false;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      Settings3 result = f();
      if (!result.isInitialized()) {
        // Thrown only when the new message's isInitialized answers false.
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public final a.e.e.z<String, String> internalGetMutableAttributes() {
      K();
      if (attributes_ == null) {
        attributes_ = a.e.e.z.k(AttributesDefaultEntryHolder.defaultEntry);
      }
      if (!attributes_.a_5) {
        attributes_ = attributes_.d();
      }
      return attributes_;
    }

    public Builder mergeFrom(Settings3 other) {
      if (other == Settings3.defaultInstance) {
        return this;
      }
      // Empty text in other never clears the text here: a builder holding "a" merged with "" keeps
      // "a".
      if (!other.getText().isEmpty()) {
        text_ = other.text_;
        K();
      }
      // The other message's entries go into this builder's map, which is created first if there is
      // none yet.
      internalGetMutableAttributes().j(other.getAttributes());
      mergeUnknownFields(other.b_4);
      K();
      return this;
    }

    public final Builder mergeUnknownFields(u0 unknownFields) {
      return (Builder) super.I_2(unknownFields);
    }

    @Override
    public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
      if (other instanceof Settings3) {
        return mergeFrom((Settings3) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      Settings3 parsedMessage = null;
      try {
        parsedMessage = Settings3.parser.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        // e.a is the message the parsing constructor had filled before failing; the finally block
        // merges it, and then what e.g() returns is thrown.
        parsedMessage = (Settings3) e.a;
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
      return Settings3.defaultInstance;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type27;
      table.a(Settings3.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor27;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
