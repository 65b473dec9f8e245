/*
 * Holds a task message made of three strings and a list of string items, read tag by tag from an
 * a.e.e.h input or assembled by its Builder. The parsing constructor grows the item list in its
 * own ArrayList and makes it read-only on every exit. On failure it attaches the partial message
 * to the exception, so Builder.z can merge it before rethrowing. Builder.mergeFrom shares another
 * message's read-only list while its own is empty and copies into a fresh ArrayList once it must
 * append. f() makes that copy read-only before handing it to the message.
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
 * A name (field 1), attributes (field 2) and title (field 3) over a list of string items (field 4).
 */
public final class TaskProto extends a.e.e.p implements a.e.e.e0 {
  /**
   * Shared empty message: a() on it gives a blank Builder, and mergeFrom skips it.
   */
  public static final TaskProto DEFAULT_INSTANCE = new TaskProto();
  public static final j0<TaskProto> PARSER = new a.e.e.c_2<TaskProto>() {
    @Override
    public TaskProto a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new TaskProto(input, extensionRegistry);
    }
  };
  /**
   * -1 until isInitialized first runs, 1 afterwards.
   */
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getName turns into its String once. */
  public volatile Object name_;
  /** Holds a String, or an a.e.e.g_2 that getAttributes turns into its String once. */
  public volatile Object attributes_;
  /** Holds a String, or an a.e.e.g_2 that getTitle turns into its String once. */
  public volatile Object title_;
  /**
   * Outside the parsing loop and the Builder this holds either the empty list or a list wrapped by
   * Collections.unmodifiableList.
   */
  public List<String> items_;

  public TaskProto() {
    name_ = "";
    attributes_ = "";
    title_ = "";
    // An immutable empty list, so a message without items allocates nothing, and parsing must
    // replace it before adding.
    items_ = Collections.emptyList();
  }

  public TaskProto(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public TaskProto(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number times eight plus the wire type: 10, 18, 26 and 34 are fields 1
        // to 4, all of type 2, and 0 ends the input.
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            name_ = input.k();
            break;
          case 18:
            attributes_ = input.k();
            break;
          case 26:
            title_ = input.k();
            break;
          case 34:
            // The first tag 34 swaps the shared empty list for this parse's own ArrayList, and bit
            // 1 records that so later items reuse it.
            if ((mutable_bitField0_ & 1) == 0) {
              items_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            items_.add(input.k());
            break;
          default:
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      // The partial message travels on the exception for Builder.z to merge.
      e.a = this;
      throw e;
    } catch (IOException e) {
      // An I/O failure becomes a.e.e.s carrying the same partial message.
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // The list is wrapped here even when parsing failed, so the partial message handed out never
      // exposes a growable list.
      if ((mutable_bitField0_ & 1) != 0) {
        items_ = Collections.unmodifiableList(items_);
      }
      this.b_4 = unknownFields.d_5();
    }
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

  public String getAttributes() {
    Object ref = attributes_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    attributes_ = s;
    return s;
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

  public List<String> getItems() {
    // Returns the field as held, with no copy.
    return items_;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof TaskProto)) {
      return super.equals(obj);
    }
    TaskProto other = (TaskProto) obj;
    // Strings compare through their getters, so the a.e.e.g_2 and String forms of one text match;
    // items compare with List.equals, element by element and in order.
    return getName().equals(other.getName())
        && getAttributes().equals(other.getAttributes())
        && getTitle().equals(other.getTitle())
        && items_.equals(other.items_)
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    // a_5 caches the hash, and 0 means not yet computed.
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor28, 779, 37, 1, 53) + getName().hashCode();
    hash = HashMixer.mixField(hash, 37, 2, 53) + getAttributes().hashCode();
    hash = HashMixer.mixField(hash, 37, 3, 53) + getTitle().hashCode();
    if (items_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 4, 53) + items_.hashCode();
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
    // Any other message seeds its Builder by merging in its own values.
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
  public j0<TaskProto> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = DescriptorTable.type28;
    table.a(TaskProto.class, Builder.class);
    return table;
  }

  /** Bit 1 of bitField0 set means that list is this builder's own copy; clear means it may be shared with a message. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    /**
     * Only bit 1 is used: set means items_ is this builder's own ArrayList.
     */
    public int bitField0;
    public Object name_ = "";
    public Object attributes_ = "";
    public Object title_ = "";
    /**
     * Starts as the shared immutable empty list with bit 1 clear, so the first append must copy.
     */
    public List<String> items_ = Collections.emptyList();

    public Builder() {
      super(null);
    }

    @Override
    public TaskProto f() {
      TaskProto result = new TaskProto(this);
      result.name_ = name_;
      result.attributes_ = attributes_;
      result.title_ = title_;
      // Wrapping the builder's own list and clearing bit 1 means a later mergeFrom copies again
      // instead of growing the list this result now holds.
      if ((bitField0 & 1) != 0) {
        items_ = Collections.unmodifiableList(items_);
        bitField0 &= ~1;
      }
      result.items_ = items_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      TaskProto result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(TaskProto other) {
      if (other == TaskProto.DEFAULT_INSTANCE) {
        return this;
      }
      // Empty strings in other never clear a value already set here.
      if (!other.getName().isEmpty()) {
        name_ = other.name_;
        K();
      }
      if (!other.getAttributes().isEmpty()) {
        attributes_ = other.attributes_;
        K();
      }
      if (!other.getTitle().isEmpty()) {
        title_ = other.title_;
        K();
      }
      if (!other.items_.isEmpty()) {
        // With nothing of its own to keep, the builder takes other's read-only list as it stands
        // and marks it shared.
        if (items_.isEmpty()) {
          items_ = other.items_;
          bitField0 &= ~1;
        } else {
          // A shared list is copied before appending. For example, a builder holding a shared [a]
          // merged with [b, c] copies to a new ArrayList [a], sets bit 1, and addAll gives [a, b,
          // c].
          if ((bitField0 & 1) == 0) {
            items_ = new ArrayList<>(items_);
            bitField0 |= 1;
          }
          items_.addAll(other.items_);
        }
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
      if (other instanceof TaskProto) {
        return mergeFrom((TaskProto) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      TaskProto parsedMessage = null;
      try {
        parsedMessage = TaskProto.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        // e.a holds what the parsing constructor read before failing, with its list already
        // read-only; the finally block merges it, and then what e.g() returns is thrown.
        parsedMessage = (TaskProto) e.a;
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
      return TaskProto.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type28;
      table.a(TaskProto.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor28;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
