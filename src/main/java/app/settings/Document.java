/*
 * Holds a title, author and summary, an ordered list of StringMapEntry items and a footer. These
 * are read from a tagged binary stream, from a byte array through parseFrom, or put together
 * through the nested Builder. The parsing constructor fills fields in whatever order the tags
 * arrive, makes the list read-only and keeps unrecognised entries in b_4. Strings stay raw until a
 * getter converts and caches them. Builder.mergeFrom copies non-empty strings and appends items,
 * and Builder.f passes its list on without copying it.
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
 * A title (field 1), author (field 2) and summary (field 3) over StringMapEntry items (field 4), with a footer
 * (field 5).
 */
public final class Document extends a.e.e.p implements a.e.e.e0 {
  /**
   * Built by the no-argument constructor, so every string is empty and items is the immutable
   * empty list; a() and Builder.mergeFrom test for it by reference.
   */
  public static final Document DEFAULT_INSTANCE = new Document();
  public static final j0<Document> PARSER = new a.e.e.c_2<Document>() {
    @Override
    public Document a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new Document(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getTitle turns into its String once. */
  public volatile Object title_;
  /** Holds a String, or an a.e.e.g_2 that getAuthor turns into its String once. */
  public volatile Object author_;
  /** Holds a String, or an a.e.e.g_2 that getSummary turns into its String once. */
  public volatile Object summary_;
  public List<StringMapEntry> items_;
  /** Holds a String, or an a.e.e.g_2 that getFooter turns into its String once. */
  public volatile Object footer_;

  public Document() {
    title_ = "";
    author_ = "";
    summary_ = "";
    items_ = Collections.emptyList();
    footer_ = "";
  }

  public Document(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public Document(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    // Bit 1 records that items_ now holds a private ArrayList; the finally block wraps the list
    // only when this bit is set.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number times eight plus wire type 2: 10, 18 and 26 are fields 1 to
        // 3, 34 is one item of field 4, and 42 is the footer, field 5.
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            title_ = input.k();
            break;
          case 18:
            author_ = input.k();
            break;
          case 26:
            summary_ = input.k();
            break;
          case 34:
            // The first item replaces the shared empty list with a new ArrayList, so items keep
            // wire order even when footer or title tags come between them.
            if ((mutable_bitField0_ & 1) == 0) {
              items_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            items_.add(input.h(StringMapEntry.PARSER, extensionRegistry));
            break;
          case 42:
            footer_ = input.k();
            break;
          default:
            // A false result from y ends the loop just as tag 0 does, and the fields read so far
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
      // Runs on failure too, so a partial message reached through the exception also holds a
      // read-only list.
      if ((mutable_bitField0_ & 1) != 0) {
        items_ = Collections.unmodifiableList(items_);
      }
      this.b_4 = unknownFields.d_5();
    }
  }

  /**
   * Parsing goes through the same PARSER as Builder.z, and failures reach the caller as a.e.e.s.
   */
  public static Document parseFrom(byte[] data) throws a.e.e.s {
    return PARSER.d(data);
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

  public String getAuthor() {
    Object ref = author_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    author_ = s;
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

  public List<StringMapEntry> getItems() {
    return items_;
  }

  public String getFooter() {
    Object ref = footer_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    footer_ = s;
    return s;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Document)) {
      return super.equals(obj);
    }
    Document other = (Document) obj;
    return getTitle().equals(other.getTitle())
        && getAuthor().equals(other.getAuthor())
        && getSummary().equals(other.getSummary())
        && items_.equals(other.items_)
        && getFooter().equals(other.getFooter())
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
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor11, 779, 37, 1, 53) + getTitle().hashCode();
    hash = HashMixer.mixField(hash, 37, 2, 53) + getAuthor().hashCode();
    hash = HashMixer.mixField(hash, 37, 3, 53) + getSummary().hashCode();
    // Leaving out an empty list stays consistent with equals, which treats any two empty lists as
    // equal.
    if (items_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 4, 53) + items_.hashCode();
    }
    // The footer is mixed in whether or not the list was skipped, so field number 5 always enters
    // the hash.
    hash = HashMixer.mixField(hash, 37, 5, 53) + getFooter().hashCode();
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
    // Nothing here can fail, so the first call records 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final u0 j() {
    return b_4;
  }

  @Override
  public j0<Document> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type11;
    table.a(Document.class, Builder.class);
    return table;
  }

  /** Bit 1 of bitField0 set means that list is this builder's own copy; clear means it may be shared with a message. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public int bitField0;
    public Object title_ = "";
    public Object author_ = "";
    public Object summary_ = "";
    public List<StringMapEntry> items_ = Collections.emptyList();
    public Object footer_ = "";

    public Builder() {
      super(null);
    }

    @Override
    public Document f() {
      Document result = new Document(this);
      result.title_ = title_;
      result.author_ = author_;
      result.summary_ = summary_;
      // Wrapping the list and clearing bit 1 hands it over read-only, and a later mergeFrom copies
      // before appending, so the built message never changes.
      if ((bitField0 & 1) != 0) {
        items_ = Collections.unmodifiableList(items_);
        bitField0 &= ~1;
      }
      result.items_ = items_;
      result.footer_ = footer_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      Document result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(Document other) {
      if (other == Document.DEFAULT_INSTANCE) {
        return this;
      }
      // Only non-empty strings overwrite. Example: builder title "a" merged with an other whose
      // title is empty keeps "a".
      if (!other.getTitle().isEmpty()) {
        title_ = other.title_;
        K();
      }
      if (!other.getAuthor().isEmpty()) {
        author_ = other.author_;
        K();
      }
      if (!other.getSummary().isEmpty()) {
        summary_ = other.summary_;
        K();
      }
      // Builder [A] merged with other [B, C] gives [A, B, C]. An empty builder list instead takes
      // the other list by reference with bit 1 clear, so the first later append copies it.
      if (!other.items_.isEmpty()) {
        if (items_.isEmpty()) {
          items_ = other.items_;
          bitField0 &= ~1;
        } else {
          if ((bitField0 & 1) == 0) {
            items_ = new ArrayList<>(items_);
            bitField0 |= 1;
          }
          items_.addAll(other.items_);
        }
        K();
      }
      // The footer follows the same rule as the other strings: an empty footer in the other
      // message leaves the builder's footer untouched.
      if (!other.getFooter().isEmpty()) {
        footer_ = other.footer_;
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
      if (other instanceof Document) {
        return mergeFrom((Document) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      Document parsedMessage = null;
      try {
        parsedMessage = Document.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        // e.a was filled by the parsing constructor's catch blocks with the partly read message.
        parsedMessage = (Document) e.a;
        throw e.g();
      } finally {
        // Runs after success and after failure, so fields read before an error still reach this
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
      return Document.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type11;
      table.a(Document.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor11;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
