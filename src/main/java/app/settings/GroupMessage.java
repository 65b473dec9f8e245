/*
 * Reads a header and a repeated list of TokenMessage options from a tag stream and rebuilds or
 * combines them through the nested Builder. Parsing collects options in a list of its own and
 * seals it read-only at the end, and the Builder shares sealed lists with the groups it builds,
 * copying one only before it appends, with bit 1 of bitField0 telling which case holds. equals and
 * hashCode cover the header, the options in order and the unknown fields in b_4; the hash is
 * cached in a_5 with 0 meaning not computed.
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
 * A header (field 1) over its TokenMessage options (field 2).
 */
public final class GroupMessage extends a.e.e.p implements a.e.e.e0 {
  public static final GroupMessage DEFAULT_INSTANCE = new GroupMessage();
  public static final j0<GroupMessage> PARSER = new a.e.e.c_2<GroupMessage>() {
    @Override
    public GroupMessage a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new GroupMessage(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getHeader turns into its String once. */
  public volatile Object header_;
  /**
   * Field 2; the shared empty list until a parse or Builder.f() puts a read-only list here.
   */
  public List<TokenMessage> options_;

  public GroupMessage() {
    header_ = "";
    options_ = Collections.emptyList();
  }

  public GroupMessage(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public GroupMessage(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    // Starts from the empty header and list, so input without fields 1 or 2 leaves them empty.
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
            header_ = input.k();
            break;
          case 18:
            // Creates the ArrayList on the first tag 18 only, so a group whose input has no
            // options keeps the shared empty list and allocates nothing.
            if ((mutable_bitField0_ & 1) == 0) {
              options_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            options_.add(input.h(TokenMessage.PARSER, extensionRegistry));
            break;
          default:
            // Other tags go to y with the unknown-field builder; a false result stops reading as
            // tag 0 does.
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      // The partly read group rides on the exception for Builder.z to merge.
      e.a = this;
      throw e;
    } catch (IOException e) {
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // Runs on failure too, so a partial group also gets a read-only list and its unknown fields.
      if ((mutable_bitField0_ & 1) != 0) {
        options_ = Collections.unmodifiableList(options_);
      }
      this.b_4 = unknownFields.d_5();
    }
  }

  public String getHeader() {
    Object ref = header_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    header_ = s;
    return s;
  }

  public List<TokenMessage> getOptions() {
    return options_;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GroupMessage)) {
      return super.equals(obj);
    }
    GroupMessage other = (GroupMessage) obj;
    // Options compare by position, so [A, B] and [B, A] make two groups unequal.
    return getHeader().equals(other.getHeader())
        && options_.equals(other.options_)
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor32, 779, 37, 1, 53) + getHeader().hashCode();
    if (options_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 2, 53) + options_.hashCode();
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
    // The default instance gets a bare builder, since mergeFrom would return at once for it.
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
  public j0<GroupMessage> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type32;
    table.a(GroupMessage.class, Builder.class);
    return table;
  }

  /** Bit 1 of bitField0 set means that list is this builder's own copy; clear means it may be shared with a message. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public int bitField0;
    public Object header_ = "";
    public List<TokenMessage> options_ = Collections.emptyList();

    public Builder() {
      super(null);
    }

    @Override
    public GroupMessage f() {
      GroupMessage result = new GroupMessage(this);
      result.header_ = header_;
      // Seals the list and clears bit 1 before sharing it with the new group, so a later append in
      // mergeFrom copies rather than alters the group's list.
      if ((bitField0 & 1) != 0) {
        options_ = Collections.unmodifiableList(options_);
        bitField0 &= ~1;
      }
      result.options_ = options_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      GroupMessage result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(GroupMessage other) {
      if (other == GroupMessage.DEFAULT_INSTANCE) {
        return this;
      }
      if (!other.getHeader().isEmpty()) {
        header_ = other.header_;
        K();
      }
      if (!other.options_.isEmpty()) {
        // With an empty builder list, other's read-only list is taken as is; otherwise the builder
        // copies its list once if bit 1 is clear, then appends, so [A] merged with [B, C] gives
        // [A, B, C].
        if (options_.isEmpty()) {
          options_ = other.options_;
          bitField0 &= ~1;
        } else {
          if ((bitField0 & 1) == 0) {
            options_ = new ArrayList<>(options_);
            bitField0 |= 1;
          }
          options_.addAll(other.options_);
        }
        K();
      }
      // Unknown fields are merged even if other set no known field.
      mergeUnknownFields(other.b_4);
      K();
      return this;
    }

    public final Builder mergeUnknownFields(u0 unknownFields) {
      return (Builder) super.I_2(unknownFields);
    }

    @Override
    public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
      if (other instanceof GroupMessage) {
        return mergeFrom((GroupMessage) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      GroupMessage parsedMessage = null;
      try {
        parsedMessage = GroupMessage.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        // Recovers the partial group from e.a; a null there means nothing is merged.
        parsedMessage = (GroupMessage) e.a;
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
      return GroupMessage.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      // Entry 32, matching u() and the descriptor32 used by h() and hashCode.
      a.e.e.p.e_2 table = DescriptorTable.type32;
      table.a(GroupMessage.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor32;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
