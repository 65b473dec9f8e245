/*
 * Holds a listing of four strings, two lists of LinkMessage and two lists of StringPair, and turns
 * it into objects from its wire form and back. The stream constructor reads fields by tag, PARSER
 * calls that constructor, and Builder collects or merges values before f hands them to a new
 * message. Each of the four lists has its own bit, 1, 2, 4 or 8, in a mask that says whether the
 * current holder owns that list; a list that is not owned is copied before anything is added to
 * it. Strings may keep their read form until a getter converts and stores them.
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
 * A listing: title (field 1), summary (field 2), url (field 3), image url (field 4), left and right LinkMessage
 * items (fields 5 and 6) and left and right StringPair entries (fields 7 and 8).
 */
public final class CatalogProto extends a.e.e.p implements a.e.e.e0 {
  /**
   * The shared empty message: mergeFrom skips it, and a() answers it with a bare builder.
   */
  public static final CatalogProto DEFAULT_INSTANCE = new CatalogProto();
  /**
   * Parsing calls the stream constructor, so a failed read surfaces with what was read so far
   * attached to the exception.
   */
  public static final j0<CatalogProto> PARSER = new a.e.e.c_2<CatalogProto>() {
    @Override
    public CatalogProto a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new CatalogProto(input, extensionRegistry);
    }
  };
  /**
   * Starts at -1, meaning unchecked; isInitialized sets it to 1 on its first call and takes the
   * fast branch after that.
   */
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getTitle turns into its String once. */
  public volatile Object title_;
  /** Holds a String, or an a.e.e.g_2 that getSummary turns into its String once. */
  public volatile Object summary_;
  /** Holds a String, or an a.e.e.g_2 that getUrl turns into its String once. */
  public volatile Object url_;
  /** Holds a String, or an a.e.e.g_2 that getImageUrl turns into its String once. */
  public volatile Object imageUrl_;
  /**
   * Each of the four lists is the shared empty list, an unmodifiable wrapper, or a list taken as
   * it is from a builder, and it may be shared with builders.
   */
  public List<LinkMessage> leftItems_;
  public List<LinkMessage> rightItems_;
  public List<StringPair> leftEntries_;
  public List<StringPair> rightEntries_;

  /**
   * All eight fields start empty, so fields that are missing from the input read as empty strings
   * and empty lists.
   */
  public CatalogProto() {
    title_ = "";
    summary_ = "";
    url_ = "";
    imageUrl_ = "";
    leftItems_ = Collections.emptyList();
    rightItems_ = Collections.emptyList();
    leftEntries_ = Collections.emptyList();
    rightEntries_ = Collections.emptyList();
  }

  /**
   * The fields stay null here; f fills all eight of them right after this call.
   */
  public CatalogProto(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public CatalogProto(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    this();
    // A null registry is refused before anything is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    // There is one bit per list: 1 for leftItems_, 2 for rightItems_, 4 for leftEntries_ and 8 for
    // rightEntries_. A set bit means the default empty list has already been replaced by a new
    // ArrayList.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Each tag is the field number times 8 plus 2, so fields 1 to 4 give 10, 18, 26 and 34;
          // each is stored in its read form.
          case 10:
            title_ = input.k();
            break;
          case 18:
            summary_ = input.k();
            break;
          case 26:
            url_ = input.k();
            break;
          case 34:
            imageUrl_ = input.k();
            break;
          // Fields 5 to 8 give 42, 50, 58 and 66, and each occurrence adds one element; for
          // example, three tag-42 entries give leftItems_ three LinkMessages in wire order.
          case 42:
            if ((mutable_bitField0_ & 1) == 0) {
              leftItems_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            leftItems_.add(input.h(LinkMessage.PARSER, extensionRegistry));
            break;
          case 50:
            if ((mutable_bitField0_ & 2) == 0) {
              rightItems_ = new ArrayList<>();
              mutable_bitField0_ |= 2;
            }
            rightItems_.add(input.h(LinkMessage.PARSER, extensionRegistry));
            break;
          case 58:
            if ((mutable_bitField0_ & 4) == 0) {
              leftEntries_ = new ArrayList<>();
              mutable_bitField0_ |= 4;
            }
            leftEntries_.add(input.h(StringPair.PARSER, extensionRegistry));
            break;
          case 66:
            if ((mutable_bitField0_ & 8) == 0) {
              rightEntries_ = new ArrayList<>();
              mutable_bitField0_ |= 8;
            }
            rightEntries_.add(input.h(StringPair.PARSER, extensionRegistry));
            break;
          default:
            // A false result from y ends the read, as tag 0 would; otherwise the loop goes on to
            // the next tag.
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      // Attaching this lets Builder.z recover the fields read before the failure and merge them.
      e.a = this;
      throw e;
    } catch (IOException e) {
      // An IOException is wrapped in a.e.e.s carrying the same partial message, so callers catch a
      // single type.
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // This runs whether the read ended normally or failed: each list that was replaced is
      // wrapped unmodifiable, and lists left untouched stay the immutable default.
      if ((mutable_bitField0_ & 1) != 0) {
        leftItems_ = Collections.unmodifiableList(leftItems_);
      }
      if ((mutable_bitField0_ & 2) != 0) {
        rightItems_ = Collections.unmodifiableList(rightItems_);
      }
      if ((mutable_bitField0_ & 4) != 0) {
        leftEntries_ = Collections.unmodifiableList(leftEntries_);
      }
      if ((mutable_bitField0_ & 8) != 0) {
        rightEntries_ = Collections.unmodifiableList(rightEntries_);
      }
      // b_4 is filled from the collected unknownFields even when the read failed.
      this.b_4 = unknownFields.d_5();
    }
  }

  public String getTitle() {
    Object ref = title_;
    if (ref instanceof String) {
      return (String) ref;
    }
    // When the field holds bytes, n converts them and the String replaces the field; title_ is
    // volatile, so other threads see the replacement.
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

  public String getUrl() {
    Object ref = url_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    url_ = s;
    return s;
  }

  public String getImageUrl() {
    Object ref = imageUrl_;
    if (ref instanceof String) {
      return (String) ref;
    }
    // This is the same convert-once step as getTitle, applied to imageUrl_.
    String s = ((a.e.e.g_2) ref).n();
    imageUrl_ = s;
    return s;
  }

  /**
   * The getters hand out the held lists without copying them.
   */
  public List<LinkMessage> getLeftItems() {
    return leftItems_;
  }

  public List<LinkMessage> getRightItems() {
    return rightItems_;
  }

  public List<StringPair> getLeftEntries() {
    return leftEntries_;
  }

  public List<StringPair> getRightEntries() {
    return rightEntries_;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof CatalogProto)) {
      // Anything that is not a CatalogProto is decided by the superclass.
      return super.equals(obj);
    }
    CatalogProto other = (CatalogProto) obj;
    // The string fields are compared through their getters, which converts stored bytes on both
    // sides; each list must match element by element in order.
    return getTitle().equals(other.getTitle())
        && getSummary().equals(other.getSummary())
        && getUrl().equals(other.getUrl())
        && getImageUrl().equals(other.getImageUrl())
        && leftItems_.equals(other.leftItems_)
        && rightItems_.equals(other.rightItems_)
        && leftEntries_.equals(other.leftEntries_)
        && rightEntries_.equals(other.rightEntries_)
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    // a_5 holds the cached hash, and a computed value of 0 cannot be told apart from unset, so it
    // is computed again on each call.
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor23, 779, 37, 1, 53) + getTitle().hashCode();
    hash = HashMixer.mixField(hash, 37, 2, 53) + getSummary().hashCode();
    hash = HashMixer.mixField(hash, 37, 3, 53) + getUrl().hashCode();
    hash = HashMixer.mixField(hash, 37, 4, 53) + getImageUrl().hashCode();
    if (leftItems_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 5, 53) + leftItems_.hashCode();
    }
    if (rightItems_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 6, 53) + rightItems_.hashCode();
    }
    if (leftEntries_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 7, 53) + leftEntries_.hashCode();
    }
    if (rightEntries_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 8, 53) + rightEntries_.hashCode();
    }
    // The value from b_4 is mixed in last, with factor 29, before the result is cached.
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
    // A non-default message is copied in through mergeFrom, which takes its non-empty lists by
    // reference and leaves their bits clear.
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
  public j0<CatalogProto> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    // The message and the builder hand the same two classes to the shared DescriptorTable.type23
    // entry.
    a.e.e.p.e_2 table = DescriptorTable.type23;
    table.a(CatalogProto.class, Builder.class);
    return table;
  }

  /** Bit 1/2/4/8 of bitField0 set means that list is this builder's own copy; clear means it may be shared with a message. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    /**
     * Bits 1, 2, 4 and 8 belong to leftItems_, rightItems_, leftEntries_ and rightEntries_, in the
     * same order as the parsing mask.
     */
    public int bitField0;
    public Object title_ = "";
    public Object summary_ = "";
    public Object url_ = "";
    public Object imageUrl_ = "";
    public List<LinkMessage> leftItems_ = Collections.emptyList();
    public List<LinkMessage> rightItems_ = Collections.emptyList();
    public List<StringPair> leftEntries_ = Collections.emptyList();
    public List<StringPair> rightEntries_ = Collections.emptyList();

    public Builder() {
      super(null);
    }

    @Override
    public CatalogProto f() {
      // The four strings move over unconverted; each list is then handed over by the steps below.
      CatalogProto result = new CatalogProto(this);
      result.title_ = title_;
      result.summary_ = summary_;
      result.url_ = url_;
      result.imageUrl_ = imageUrl_;
      // An owned list is wrapped and its bit cleared before handover, so the builder keeps the
      // same list object as the message, and any later addition copies the list first.
      if ((bitField0 & 1) != 0) {
        leftItems_ = Collections.unmodifiableList(leftItems_);
        bitField0 &= ~1;
      }
      result.leftItems_ = leftItems_;
      if ((bitField0 & 2) != 0) {
        rightItems_ = Collections.unmodifiableList(rightItems_);
        bitField0 &= ~2;
      }
      result.rightItems_ = rightItems_;
      if ((bitField0 & 4) != 0) {
        leftEntries_ = Collections.unmodifiableList(leftEntries_);
        bitField0 &= ~4;
      }
      result.leftEntries_ = leftEntries_;
      if ((bitField0 & 8) != 0) {
        rightEntries_ = Collections.unmodifiableList(rightEntries_);
        bitField0 &= ~8;
      }
      result.rightEntries_ = rightEntries_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      // The check on f's result decides whether a.e.e.a_2.a_3.y raises.
      CatalogProto result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(CatalogProto other) {
      // This is an identity test against the default instance, and merging that instance is a
      // no-op.
      if (other == CatalogProto.DEFAULT_INSTANCE) {
        return this;
      }
      // Each string overwrites only when other's value is non-empty, so an empty title in other
      // leaves this builder's title in place; getTitle has just stored the converted String, so
      // that String is what gets copied.
      if (!other.getTitle().isEmpty()) {
        title_ = other.title_;
        K();
      }
      if (!other.getSummary().isEmpty()) {
        summary_ = other.summary_;
        K();
      }
      if (!other.getUrl().isEmpty()) {
        url_ = other.url_;
        K();
      }
      if (!other.getImageUrl().isEmpty()) {
        imageUrl_ = other.imageUrl_;
        K();
      }
      // The step is adopt or append: an empty builder list takes other's list by reference and
      // clears bit 1; otherwise a shared list is copied first and other's items are appended.
      if (!other.leftItems_.isEmpty()) {
        if (leftItems_.isEmpty()) {
          leftItems_ = other.leftItems_;
          bitField0 &= ~1;
        } else {
          // Example: the builder's leftItems_ is [A], shared with a message, and other has [B].
          // The list is copied to a new ArrayList [A], bit 1 is set, and the append gives [A, B]
          // while the message keeps [A].
          if ((bitField0 & 1) == 0) {
            leftItems_ = new ArrayList<>(leftItems_);
            bitField0 |= 1;
          }
          leftItems_.addAll(other.leftItems_);
        }
        K();
      }
      // This is the same adopt-or-append step for rightItems_, using bit 2.
      if (!other.rightItems_.isEmpty()) {
        if (rightItems_.isEmpty()) {
          rightItems_ = other.rightItems_;
          bitField0 &= ~2;
        } else {
          if ((bitField0 & 2) == 0) {
            rightItems_ = new ArrayList<>(rightItems_);
            bitField0 |= 2;
          }
          rightItems_.addAll(other.rightItems_);
        }
        K();
      }
      // This is the same adopt-or-append step for leftEntries_, using bit 4.
      if (!other.leftEntries_.isEmpty()) {
        if (leftEntries_.isEmpty()) {
          leftEntries_ = other.leftEntries_;
          bitField0 &= ~4;
        } else {
          if ((bitField0 & 4) == 0) {
            leftEntries_ = new ArrayList<>(leftEntries_);
            bitField0 |= 4;
          }
          leftEntries_.addAll(other.leftEntries_);
        }
        K();
      }
      // This is the same adopt-or-append step for rightEntries_, using bit 8.
      if (!other.rightEntries_.isEmpty()) {
        if (rightEntries_.isEmpty()) {
          rightEntries_ = other.rightEntries_;
          bitField0 &= ~8;
        } else {
          if ((bitField0 & 8) == 0) {
            rightEntries_ = new ArrayList<>(rightEntries_);
            bitField0 |= 8;
          }
          rightEntries_.addAll(other.rightEntries_);
        }
        K();
      }
      // other's b_4 goes through mergeUnknownFields after the declared fields.
      mergeUnknownFields(other.b_4);
      K();
      return this;
    }

    public final Builder mergeUnknownFields(u0 unknownFields) {
      return (Builder) super.I_2(unknownFields);
    }

    @Override
    public a.e.e.a_2.a_3 u_2(a.e.e.b0 other) {
      if (other instanceof CatalogProto) {
        // Only a CatalogProto takes the typed merge; any other message type goes to the
        // superclass.
        return mergeFrom((CatalogProto) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      CatalogProto parsedMessage = null;
      try {
        // Parsing runs through PARSER, so a new message is built first and merged in afterwards,
        // rather than being read into the builder directly.
        parsedMessage = CatalogProto.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        // On failure, e.a holds the partial message set by the parsing constructor; the finally
        // block merges it, and then the exception from e.g() propagates.
        parsedMessage = (CatalogProto) e.a;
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
      return CatalogProto.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type23;
      table.a(CatalogProto.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor23;
    }

    @Override
    public final boolean isInitialized() {
      // The builder's own check returns true without looking at any field.
      return true;
    }
  }
}
