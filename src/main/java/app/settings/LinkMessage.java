/*
 * Pairs a code string with a message string. The parsing constructor reads both from an a.e.e.h
 * stream, while the nested Builder copies non-empty strings across in mergeFrom and passes them to
 * a new instance in f(). Each string stays in the form input.k() returned until getCode or
 * getMessage converts and stores it. equals and hashCode go through those getters and also take in
 * the unknown fields in b_4.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;

/**
 * A code (field 1) with its message (field 2).
 */
public final class LinkMessage extends a.e.e.p implements a.e.e.e0 {
  /**
   * When the merge source is this exact instance, a() and Builder.mergeFrom skip copying entirely.
   */
  public static final LinkMessage DEFAULT_INSTANCE = new LinkMessage();
  public static final j0<LinkMessage> PARSER = new a.e.e.c_2<LinkMessage>() {
    @Override
    public LinkMessage a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new LinkMessage(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getCode turns into its String once. */
  public volatile Object code_;
  /** Holds a String, or an a.e.e.g_2 that getMessage turns into its String once. */
  public volatile Object message_;

  public LinkMessage() {
    code_ = "";
    message_ = "";
  }

  public LinkMessage(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public LinkMessage(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    // Both strings begin as "", so a stream missing either tag yields an empty value rather than
    // null.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // 10 and 18 are fields 1 and 2 times 8, plus 2; 0 stops reading.
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            code_ = input.k();
            break;
          case 18:
            message_ = input.k();
            break;
          default:
            // Any other tag goes to y along with unknownFields; a false return ends the loop.
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      // The partial instance rides on the exception so that Builder.z can still merge whatever was
      // read.
      e.a = this;
      throw e;
    } catch (IOException e) {
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // b_4 is set even when reading fails, so the partial instance carries the unknown fields
      // collected up to that point.
      this.b_4 = unknownFields.d_5();
    }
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

  public String getMessage() {
    Object ref = message_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    message_ = s;
    return s;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof LinkMessage)) {
      return super.equals(obj);
    }
    LinkMessage other = (LinkMessage) obj;
    // Comparing through the getters makes a raw-form field equal to a converted one with the same
    // text.
    return getCode().equals(other.getCode())
        && getMessage().equals(other.getMessage())
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    // Zero in a_5 means not yet computed, so a hash that works out to 0 is rebuilt on each call.
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor29, 779, 37, 1, 53) + getCode().hashCode();
    hash = HashMixer.mixField(hash, 37, 2, 53) + getMessage().hashCode();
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
    // The default instance gets a fresh builder; any other is merged into one, which copies only
    // its non-empty strings.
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
  public j0<LinkMessage> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type29;
    table.a(LinkMessage.class, Builder.class);
    return table;
  }

  /** Builder of LinkMessage. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public Object code_ = "";
    public Object message_ = "";

    public Builder() {
      super(null);
    }

    @Override
    public LinkMessage f() {
      // The references move across unchanged, possibly still in raw form.
      LinkMessage result = new LinkMessage(this);
      result.code_ = code_;
      result.message_ = message_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      // Runs f() and then isInitialized; a failing check throws what a.e.e.a_2.a_3.y creates for
      // the result.
      LinkMessage result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(LinkMessage other) {
      if (other == LinkMessage.DEFAULT_INSTANCE) {
        return this;
      }
      // Empty strings never overwrite, so merging cannot clear a code or message; getCode has
      // already stored the String form in other.code_, which is what gets copied.
      if (!other.getCode().isEmpty()) {
        code_ = other.code_;
        K();
      }
      if (!other.getMessage().isEmpty()) {
        message_ = other.message_;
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
      if (other instanceof LinkMessage) {
        return mergeFrom((LinkMessage) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      // Null here means PARSER.a failed with something other than a.e.e.s, and then nothing is
      // merged.
      LinkMessage parsedMessage = null;
      try {
        parsedMessage = LinkMessage.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        parsedMessage = (LinkMessage) e.a;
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
      return LinkMessage.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type29;
      table.a(LinkMessage.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor29;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
