/*
 * Holds one option made of three strings and a boolean, read tag by tag from an a.e.e.h input or
 * assembled by its Builder. The parsing constructor overwrites each field as its tag arrives. When
 * reading fails, it attaches the partly filled message to the exception, and Builder.z merges that
 * partial message before rethrowing. Builder.mergeFrom copies in only non-empty strings and a true
 * flag, and f() passes the builder's values to a new message. Strings may stay a.e.e.g_2 until
 * their getter first turns them into a String.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;

/**
 * One option of a GroupMessage: title (field 1), summary (field 2), hint (field 3) and whether it is required (field 4).
 */
public final class TokenMessage extends a.e.e.p implements a.e.e.e0 {
  /**
   * Shared empty message: a() on it yields a blank Builder, and mergeFrom ignores it.
   */
  public static final TokenMessage DEFAULT_INSTANCE = new TokenMessage();
  public static final j0<TokenMessage> PARSER = new a.e.e.c_2<TokenMessage>() {
    @Override
    public TokenMessage a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new TokenMessage(input, extensionRegistry);
    }
  };
  /**
   * -1 means not yet asked; isInitialized stores 1 on its first call.
   */
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getTitle turns into its String once. */
  public volatile Object title_;
  /** Holds a String, or an a.e.e.g_2 that getSummary turns into its String once. */
  public volatile Object summary_;
  /** Holds a String, or an a.e.e.g_2 that getHint turns into its String once. */
  public volatile Object hint_;
  /**
   * False unless a tag 32 sets it, since the no-argument constructor leaves the Java default.
   */
  public boolean required_;

  public TokenMessage() {
    title_ = "";
    summary_ = "";
    hint_ = "";
  }

  public TokenMessage(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public TokenMessage(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number times eight plus the wire type: 10, 18 and 26 are fields 1 to
        // 3 of type 2, 32 is field 4 of type 0, and 0 ends the input.
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            title_ = input.k();
            break;
          case 18:
            summary_ = input.k();
            break;
          case 26:
            hint_ = input.k();
            break;
          case 32:
            required_ = input.e();
            break;
          default:
            // A false result from y stops reading as tag 0 would.
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      // The partial message goes with the exception so Builder.z can merge it.
      e.a = this;
      throw e;
    } catch (IOException e) {
      // I/O failures are rethrown as a.e.e.s carrying the same partial message.
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // Runs on every exit, so a partial message also gets what unknownFields collected.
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

  public String getSummary() {
    Object ref = summary_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    summary_ = s;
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

  public boolean getRequired() {
    return required_;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TokenMessage)) {
      return super.equals(obj);
    }
    TokenMessage other = (TokenMessage) obj;
    // The getters convert any a.e.e.g_2 first, so both forms of one text compare equal; required_
    // compares directly.
    return getTitle().equals(other.getTitle())
        && getSummary().equals(other.getSummary())
        && getHint().equals(other.getHint())
        && required_ == other.required_
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    // a_5 caches the hash, and a computed hash of 0 is not kept, so it is recomputed on each call.
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor9, 779, 37, 1, 53) + getTitle().hashCode();
    hash = HashMixer.mixField(hash, 37, 2, 53) + getSummary().hashCode();
    hash = HashMixer.mixField(hash, 37, 3, 53) + getHint().hashCode();
    // Field 4 is mixed in whether the flag is true or false.
    hash = HashMixer.mixField(hash, 37, 4, 53) + a.e.e.r.b(required_);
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
  public j0<TokenMessage> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type9;
    table.a(TokenMessage.class, Builder.class);
    return table;
  }

  /** Builder of TokenMessage. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    /**
     * Held as given, String or a.e.e.g_2, since mergeFrom copies the message's raw fields.
     */
    public Object title_ = "";
    public Object summary_ = "";
    public Object hint_ = "";
    public boolean required_;

    public Builder() {
      super(null);
    }

    @Override
    public TokenMessage f() {
      TokenMessage result = new TokenMessage(this);
      // Values pass across as held, without turning a.e.e.g_2 into String.
      result.title_ = title_;
      result.summary_ = summary_;
      result.hint_ = hint_;
      result.required_ = required_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      TokenMessage result = f();
      if (!result.isInitialized()) {
        // Thrown only if the built message's isInitialized answers false.
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(TokenMessage other) {
      if (other == TokenMessage.DEFAULT_INSTANCE) {
        return this;
      }
      // Empty strings in other leave this builder's values alone: a title "x" merged with "" stays
      // "x".
      if (!other.getTitle().isEmpty()) {
        title_ = other.title_;
        K();
      }
      if (!other.getSummary().isEmpty()) {
        summary_ = other.summary_;
        K();
      }
      if (!other.getHint().isEmpty()) {
        hint_ = other.hint_;
        K();
      }
      // Only true carries across, so merging a false never clears a true already set.
      if (other.required_) {
        required_ = true;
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
      if (other instanceof TokenMessage) {
        return mergeFrom((TokenMessage) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      TokenMessage parsedMessage = null;
      try {
        parsedMessage = TokenMessage.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        // e.a holds the fields read before the failure; the finally block merges them, and then
        // what e.g() returns is thrown.
        parsedMessage = (TokenMessage) e.a;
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
      return TokenMessage.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type9;
      table.a(TokenMessage.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor9;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
