/*
 * Holds three strings, user, domain and secret, read from a tagged binary stream or put together
 * through the nested Builder. The parsing constructor fills them tag by tag and keeps unrecognised
 * entries in b_4, and each getter converts its raw value to a String on first use.
 * Builder.mergeFrom copies only non-empty strings, and Builder.f copies all three values into a
 * new message. equals and hashCode cover the three strings plus b_4.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;

/**
 * A user (field 1), domain (field 2) and secret (field 3).
 */
public final class CredentialProto extends a.e.e.p implements a.e.e.e0 {
  /**
   * Built by the no-argument constructor, so all three strings are empty; a() and
   * Builder.mergeFrom test for it by reference.
   */
  public static final CredentialProto DEFAULT_INSTANCE = new CredentialProto();
  public static final j0<CredentialProto> PARSER = new a.e.e.c_2<CredentialProto>() {
    @Override
    public CredentialProto a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new CredentialProto(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getUser turns into its String once. */
  public volatile Object user_;
  /** Holds a String, or an a.e.e.g_2 that getDomain turns into its String once. */
  public volatile Object domain_;
  /** Holds a String, or an a.e.e.g_2 that getSecret turns into its String once. */
  public volatile Object secret_;

  public CredentialProto() {
    user_ = "";
    domain_ = "";
    secret_ = "";
  }

  public CredentialProto(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public CredentialProto(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    this();
    // Checked before anything is read, so a null registry fails with NullPointerException even for
    // empty input.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number times eight plus wire type 2, so 10, 18 and 26 are fields
        // 1, 2 and 3. A repeated field keeps its last value.
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            user_ = input.k();
            break;
          case 18:
            domain_ = input.k();
            break;
          case 26:
            secret_ = input.k();
            break;
          default:
            // A false result from y ends the loop just as tag 0 does, and the strings read so far
            // are kept.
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
      // Runs on failure too, so a partial message carries whatever unrecognised entries were
      // gathered.
      this.b_4 = unknownFields.d_5();
    }
  }

  public String getUser() {
    Object ref = user_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    user_ = s;
    return s;
  }

  public String getDomain() {
    Object ref = domain_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    domain_ = s;
    return s;
  }

  public String getSecret() {
    Object ref = secret_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    secret_ = s;
    return s;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CredentialProto)) {
      return super.equals(obj);
    }
    CredentialProto other = (CredentialProto) obj;
    // Compared after conversion, so a raw stored value and its String form compare equal.
    return getUser().equals(other.getUser())
        && getDomain().equals(other.getDomain())
        && getSecret().equals(other.getSecret())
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
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor16, 779, 37, 1, 53) + getUser().hashCode();
    hash = HashMixer.mixField(hash, 37, 2, 53) + getDomain().hashCode();
    hash = HashMixer.mixField(hash, 37, 3, 53) + getSecret().hashCode();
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
    // The default instance gets a blank builder; any other message is copied in through mergeFrom.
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
  public j0<CredentialProto> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type16;
    table.a(CredentialProto.class, Builder.class);
    return table;
  }

  /** Builder of CredentialProto. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public Object user_ = "";
    public Object domain_ = "";
    public Object secret_ = "";

    public Builder() {
      super(null);
    }

    @Override
    public CredentialProto f() {
      CredentialProto result = new CredentialProto(this);
      // The raw objects are copied as they are, so an unconverted value stays unconverted until a
      // getter on the new message runs.
      result.user_ = user_;
      result.domain_ = domain_;
      result.secret_ = secret_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      CredentialProto result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(CredentialProto other) {
      if (other == CredentialProto.DEFAULT_INSTANCE) {
        return this;
      }
      // Only non-empty strings overwrite. Example: builder user "x" merged with an other whose
      // user is empty keeps "x", while a non-empty user replaces it.
      if (!other.getUser().isEmpty()) {
        user_ = other.user_;
        K();
      }
      if (!other.getDomain().isEmpty()) {
        domain_ = other.domain_;
        K();
      }
      if (!other.getSecret().isEmpty()) {
        secret_ = other.secret_;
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
      if (other instanceof CredentialProto) {
        return mergeFrom((CredentialProto) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      CredentialProto parsedMessage = null;
      try {
        parsedMessage = CredentialProto.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        // e.a was filled by the parsing constructor's catch blocks with the partly read message.
        parsedMessage = (CredentialProto) e.a;
        throw e.g();
      } finally {
        // Runs after success and after failure, so strings read before an error still reach this
        // builder.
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
      return CredentialProto.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type16;
      table.a(CredentialProto.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor16;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
