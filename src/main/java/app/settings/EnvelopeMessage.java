/*
 * Reads one message from a tag-value stream into an index, two texts and two nested messages,
 * serves them through getters, and rebuilds or combines values through the nested Builder. PARSER
 * hands every input to the stream constructor, which starts from empty defaults, fills fields by
 * tag and keeps unmatched tags in b_4. Builder.mergeFrom copies only the fields the other message
 * sets and merges the nested messages recursively, and f() copies the builder's fields into a new
 * message. equals and hashCode walk the same fields plus b_4, and hashCode caches its result in
 * a_5.
 */
package app.settings;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;

/**
 * One ContainerMessage item: index (field 1), label (field 2), an optional ConfigMessage element (field 3),
 * text (field 4) and an optional GroupMessage group (field 5).
 */
public final class EnvelopeMessage extends a.e.e.p implements a.e.e.e0 {
  /**
   * Shared message with every field at its default; a() and Builder.mergeFrom compare against it
   * by reference and skip all copying for it.
   */
  public static final EnvelopeMessage DEFAULT_INSTANCE = new EnvelopeMessage();
  public static final j0<EnvelopeMessage> PARSER = new a.e.e.c_2<EnvelopeMessage>() {
    @Override
    public EnvelopeMessage a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new EnvelopeMessage(input, extensionRegistry);
    }
  };
  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * Field 1; Builder.mergeFrom treats 0 as unset, so a merge never writes 0 over a builder's
   * index.
   */
  public int index_;
  /** Holds a String, or an a.e.e.g_2 that getLabel turns into its String once. */
  public volatile Object label_;
  /**
   * Field 3; null means absent, which hasElement reports and getElement hides behind the
   * ConfigMessage default.
   */
  public ConfigMessage element_;
  /** Holds a String, or an a.e.e.g_2 that getText turns into its String once. */
  public volatile Object text_;
  public GroupMessage group_;

  public EnvelopeMessage() {
    label_ = "";
    text_ = "";
  }

  public EnvelopeMessage(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public EnvelopeMessage(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    // Sets the empty defaults first, so a field missing from the input still reads as 0, "" or
    // absent.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number times 8 plus the wire type: 8 is field 1 as a varint (1 × 8 +
        // 0), 18 and 34 are fields 2 and 4 as length-delimited text, and 26 and 42 are fields 3
        // and 5 as nested messages.
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8:
            index_ = input.j();
            break;
          case 18:
            label_ = input.k();
            break;
          case 26: {
            // If field 3 appears twice, the second copy is merged into the first rather than
            // replacing it: the old element seeds a builder, the new one is merged in and f()
            // builds the result, so a value set only in the first copy survives.
            ConfigMessage.ConfigBuilder subBuilder = element_ != null ? element_.a() : null;
            element_ = input.h(ConfigMessage.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(element_);
              element_ = subBuilder.f();
            }
            break;
          }
          case 34:
            text_ = input.k();
            break;
          case 42: {
            GroupMessage.Builder subBuilder = group_ != null ? group_.a() : null;
            group_ = input.h(GroupMessage.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(group_);
              group_ = subBuilder.f();
            }
            break;
          }
          default:
            // Tags not matched above go to y with the unknown-field builder; a false result ends
            // the loop just as tag 0 does.
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      // Attaches the partly filled message, and the IOException branch below does the same after
      // wrapping, so Builder.z can still merge what was read before the failure.
      e.a = this;
      throw e;
    } catch (IOException e) {
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // Runs on failure too, so a partial message also keeps the unknown fields gathered so far.
      this.b_4 = unknownFields.d_5();
    }
  }

  public int getIndex() {
    return index_;
  }

  public String getLabel() {
    Object ref = label_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    label_ = s;
    return s;
  }

  public boolean hasElement() {
    return element_ != null;
  }

  public ConfigMessage getElement() {
    return element_ == null ? ConfigMessage.DEFAULT_INSTANCE : element_;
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

  public boolean hasGroup() {
    return group_ != null;
  }

  public GroupMessage getGroup() {
    return group_ == null ? GroupMessage.DEFAULT_INSTANCE : group_;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof EnvelopeMessage)) {
      return super.equals(obj);
    }
    EnvelopeMessage other = (EnvelopeMessage) obj;
    // Presence is compared before content, so an element set to an empty ConfigMessage differs
    // from no element, even though getElement returns an equal value for both.
    return index_ == other.index_
        && getLabel().equals(other.getLabel())
        && hasElement() == other.hasElement()
        && (!hasElement() || getElement().equals(other.getElement()))
        && getText().equals(other.getText())
        && hasGroup() == other.hasGroup()
        && (!hasGroup() || getGroup().equals(other.getGroup()))
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    // 0 means not computed yet; a hash that truly works out to 0 is recomputed on every call.
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor3, 779, 37, 1, 53) + index_;
    hash = HashMixer.mixField(hash, 37, 2, 53) + getLabel().hashCode();
    if (hasElement()) {
      hash = HashMixer.mixField(hash, 37, 3, 53) + getElement().hashCode();
    }
    hash = HashMixer.mixField(hash, 37, 4, 53) + getText().hashCode();
    if (hasGroup()) {
      hash = HashMixer.mixField(hash, 37, 5, 53) + getGroup().hashCode();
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
  public j0<EnvelopeMessage> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type3;
    table.a(EnvelopeMessage.class, Builder.class);
    return table;
  }

  /** Builder of EnvelopeMessage. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public int index_;
    public Object label_ = "";
    public ConfigMessage element_;
    public Object text_ = "";
    public GroupMessage group_;

    public Builder() {
      super(null);
    }

    @Override
    public EnvelopeMessage f() {
      // The new message shares element_ and group_ with this builder; mergeFrom later builds new
      // nested objects and reassigns them rather than changing the shared ones.
      EnvelopeMessage result = new EnvelopeMessage(this);
      result.index_ = index_;
      result.label_ = label_;
      result.element_ = element_;
      result.text_ = text_;
      result.group_ = group_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      EnvelopeMessage result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(EnvelopeMessage other) {
      if (other == EnvelopeMessage.DEFAULT_INSTANCE) {
        return this;
      }
      // Only non-default values are copied, so a merge can set or replace a field but not clear
      // it: with label "a" here, a merged label "" keeps "a" while "b" replaces it.
      if (other.index_ != 0) {
        index_ = other.index_;
        K();
      }
      if (!other.getLabel().isEmpty()) {
        label_ = other.label_;
        K();
      }
      if (other.hasElement()) {
        // Without an element of its own the builder takes other's object as is; otherwise the two
        // are merged into a new ConfigMessage.
        element_ = element_ == null ? other.element_ : element_.a().mergeFrom(other.element_).f();
        K();
      }
      if (!other.getText().isEmpty()) {
        text_ = other.text_;
        K();
      }
      if (other.hasGroup()) {
        group_ = group_ == null ? other.group_ : group_.a().mergeFrom(other.group_).f();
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
      if (other instanceof EnvelopeMessage) {
        return mergeFrom((EnvelopeMessage) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      EnvelopeMessage parsedMessage = null;
      try {
        parsedMessage = EnvelopeMessage.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        // e.a holds the partial message the stream constructor attached; the finally block merges
        // it before the exception leaves this method.
        parsedMessage = (EnvelopeMessage) e.a;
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
      return EnvelopeMessage.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type3;
      table.a(EnvelopeMessage.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor3;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
