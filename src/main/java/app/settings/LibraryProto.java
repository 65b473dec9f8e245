/*
 * Carries two lists of NameCount entries, filled either by the parsing constructor from an a.e.e.h
 * stream or by the nested Builder. Parsing appends entries in arrival order and wraps any list it
 * created in Collections.unmodifiableList once reading stops, whether or not it failed. The
 * Builder concatenates lists across mergeFrom calls and uses bitField0 to know when it must copy a
 * list before appending. As a result, a list already handed to a built LibraryProto is never
 * appended to. hashCode is cached in a_5 and, like equals, takes b_4 into account.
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
 * A ModuleSettings rule: primary (field 1) and secondary (field 2) NameCount entries.
 */
public final class LibraryProto extends a.e.e.p implements a.e.e.e0 {
  public static final LibraryProto defaultInstance = new LibraryProto();
  public static final j0<LibraryProto> parser = new a.e.e.c_2<LibraryProto>() {
    @Override
    public LibraryProto a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new LibraryProto(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  public List<NameCount> primaryEntries_;
  public List<NameCount> secondaryEntries_;

  public LibraryProto() {
    primaryEntries_ = Collections.emptyList();
    secondaryEntries_ = Collections.emptyList();
  }

  public LibraryProto(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public LibraryProto(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    u0.b_2 unknownFields = u0.e();
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // Tag 10 is field 1 (1*8+2) and tag 18 is field 2 (2*8+2); tag 0 ends the loop.
        int tag = input.l();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10:
            // The first field-1 entry swaps the immutable empty default for an ArrayList and sets
            // bit 1, so every later entry appends to that same list.
            if ((mutable_bitField0_ & 1) == 0) {
              primaryEntries_ = new ArrayList<>();
              mutable_bitField0_ |= 1;
            }
            primaryEntries_.add(input.h(NameCount.PARSER, extensionRegistry));
            break;
          case 18:
            if ((mutable_bitField0_ & 2) == 0) {
              secondaryEntries_ = new ArrayList<>();
              mutable_bitField0_ |= 2;
            }
            secondaryEntries_.add(input.h(NameCount.PARSER, extensionRegistry));
            break;
          default:
            // Unrecognised tags go to y along with unknownFields; when y returns false, reading
            // stops without an error.
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      // Attaching this lets Builder.z recover the entries read before the failure.
      e.a = this;
      throw e;
    } catch (IOException e) {
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
      // A bit is set only for a list that received at least one entry, so an absent field keeps
      // the shared empty default.
      if ((mutable_bitField0_ & 1) != 0) {
        primaryEntries_ = Collections.unmodifiableList(primaryEntries_);
      }
      if ((mutable_bitField0_ & 2) != 0) {
        secondaryEntries_ = Collections.unmodifiableList(secondaryEntries_);
      }
      this.b_4 = unknownFields.d_5();
    }
  }

  public List<NameCount> getPrimaryEntries() {
    return primaryEntries_;
  }

  public List<NameCount> getSecondaryEntries() {
    return secondaryEntries_;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof LibraryProto)) {
      return super.equals(obj);
    }
    LibraryProto other = (LibraryProto) obj;
    // Lists compare in order, so the same entries in a different sequence are not equal; b_4 must
    // match as well.
    return primaryEntries_.equals(other.primaryEntries_)
        && secondaryEntries_.equals(other.secondaryEntries_)
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    // a_5 holds the computed hash; a result of exactly 0 never counts as cached and is recomputed
    // each time.
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(DescriptorTable.descriptor24, 779, 1, 0, 1);
    if (primaryEntries_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 1, 53) + primaryEntries_.hashCode();
    }
    if (secondaryEntries_.size() > 0) {
      hash = HashMixer.mixField(hash, 37, 2, 53) + secondaryEntries_.hashCode();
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
    // Any other instance is merged into a new, empty builder, which therefore adopts both of its
    // lists as shared, with bitField0 left clear.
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
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final u0 j() {
    return b_4;
  }

  @Override
  public j0<LibraryProto> n() {
    return parser;
  }

  @Override
  public a.e.e.p.e_2 u() {
    // Registers both classes with DescriptorTable.type24 on each call and returns that shared
    // table.
    a.e.e.p.e_2 table = DescriptorTable.type24;
    table.a(LibraryProto.class, Builder.class);
    return table;
  }

  /** Bit 1/2 of bitField0 set means that list is this builder's own copy; clear means it may be shared with a message. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public int bitField0;
    public List<NameCount> primaryEntries_ = Collections.emptyList();
    public List<NameCount> secondaryEntries_ = Collections.emptyList();

    public Builder() {
      super(null);
    }

    @Override
    public LibraryProto f() {
      LibraryProto result = new LibraryProto(this);
      // The builder's own list is sealed and its bit cleared before it is handed over, so a later
      // merge copies it again instead of appending to the list the new instance holds.
      if ((bitField0 & 1) != 0) {
        primaryEntries_ = Collections.unmodifiableList(primaryEntries_);
        bitField0 &= ~1;
      }
      result.primaryEntries_ = primaryEntries_;
      if ((bitField0 & 2) != 0) {
        secondaryEntries_ = Collections.unmodifiableList(secondaryEntries_);
        bitField0 &= ~2;
      }
      result.secondaryEntries_ = secondaryEntries_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      // Calls f() and then the isInitialized check; a failure throws the exception built by
      // a.e.e.a_2.a_3.y.
      LibraryProto result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(LibraryProto other) {
      if (other == LibraryProto.defaultInstance) {
        return this;
      }
      // When primaryEntries_ is empty, the builder points at other's list and clears bit 1;
      // otherwise it makes sure it owns an ArrayList and appends. Example: [] merged with [x]
      // gives a shared [x]; merging [y, z] next copies to an owned [x], then appends to give [x,
      // y, z].
      if (!other.primaryEntries_.isEmpty()) {
        if (primaryEntries_.isEmpty()) {
          primaryEntries_ = other.primaryEntries_;
          bitField0 &= ~1;
        } else {
          if ((bitField0 & 1) == 0) {
            primaryEntries_ = new ArrayList<>(primaryEntries_);
            bitField0 |= 1;
          }
          primaryEntries_.addAll(other.primaryEntries_);
        }
        K();
      }
      if (!other.secondaryEntries_.isEmpty()) {
        if (secondaryEntries_.isEmpty()) {
          secondaryEntries_ = other.secondaryEntries_;
          bitField0 &= ~2;
        } else {
          if ((bitField0 & 2) == 0) {
            secondaryEntries_ = new ArrayList<>(secondaryEntries_);
            bitField0 |= 2;
          }
          secondaryEntries_.addAll(other.secondaryEntries_);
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
      if (other instanceof LibraryProto) {
        return mergeFrom((LibraryProto) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      // If PARSER.a throws anything other than a.e.e.s, parsedMessage stays null and nothing is
      // merged.
      LibraryProto parsedMessage = null;
      try {
        parsedMessage = LibraryProto.parser.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        parsedMessage = (LibraryProto) e.a;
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
      return LibraryProto.defaultInstance;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = DescriptorTable.type24;
      table.a(LibraryProto.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return DescriptorTable.descriptor24;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
