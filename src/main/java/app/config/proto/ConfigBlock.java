/*
 * Holds one parsed message made of a name, a list of ConfigItem entries, and the unknown-field
 * data kept in b_4. The stream constructor, reached through PARSER, reads tags until it gets 0 or
 * y returns false. It then freezes the item list and stores the unknown fields, even when parsing
 * throws. Builder collects name and items and shares a merged message's list until it has to
 * append, when bit 0 of bitField0_ marks a private mutable copy. Both classes take their field
 * table from SettingsDescriptors.groupFieldTable.
 */
package app.config.proto;

import a.e.e.b0;
import a.e.e.c0;
import a.e.e.e0;
import a.e.e.j0;
import a.e.e.k0;
import a.e.e.n;
import a.e.e.p;
import a.e.e.s;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBlock extends p
  implements e0
{
  /**
   * Shared empty message: i(), l() and Builder.i() return it, and mergeFrom recognises it by
   * identity and treats it as a no-op source.
   */
  public static final ConfigBlock DEFAULT_INSTANCE = new ConfigBlock();
  /**
   * Every parse goes through the stream constructor, so a failing parse carries the partly filled
   * message out on the thrown s.
   */
  public static final j0<ConfigBlock> PARSER = new a.e.e.c_2()
  {
    @Override
    public Object a(a.e.e.h input, n extensionRegistry)
    {
      return new ConfigBlock(input, extensionRegistry);
    }
  };
  /**
   * -1 means not yet computed, and isInitialized records 1 on its first call. A 0 stored from
   * outside would make isInitialized and the Builder's d() and d_5() fail.
   */
  public byte memoizedIsInitialized = -1;
  /**
   * Holds either a String or the a.e.e.g_2 read from the input. getName replaces the latter with
   * its decoded String, and volatile makes that swap visible to other threads.
   */
  public volatile Object name;
  /**
   * Unmodifiable after stream parsing. Builder.mergeFrom may adopt this same list object instead
   * of copying it.
   */
  public List<ConfigItem> items;

  private ConfigBlock(a.e.e.h input, n extensionRegistry)
  {
    try {
      // Defaults are set first, so a message left behind by a failing parse still has a non-null
      // name and list.
      this.name = "";
      this.items = Collections.emptyList();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }

      u0.b_2 unknownFields = u0.e();
      // Records whether items has been swapped for a private ArrayList, since the shared
      // Collections.emptyList() cannot be added to.
      boolean mutable_bitField0_ = false;

      try {
        boolean done = false;
        while (!done) {
          try {
            // Wire tags: 10 is the name, 18 an item.
            int tag = input.l();
            // Each tag is the field number shifted left by three, OR'd with the wire type: 10 is
            // 1<<3|2 and 18 is 2<<3|2, so both fields are length-delimited.
            switch (tag) {
            case 0:
              done = true;
              break;
            default:
              // Any other tag is handed to y together with unknownFields, and a false result stops
              // the loop just as a tag of 0 does.
              if (!y(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            case 10:
              // Stored as returned by input.k(); getName decodes it only if it is not already a
              // String.
              this.name = input.k();
              break;
            case 18:
              if (!mutable_bitField0_) {
                this.items = new ArrayList();
                mutable_bitField0_ |= true;
              }
              // Each nested item is parsed through ConfigItem.PARSER with the same registry and
              // kept in the order it appears.
              this.items.add(input.h(ConfigItem.PARSER, extensionRegistry));
              break;
            }
          } catch (s e) {
            // Attaching this lets Builder.mergeFromStream recover the fields read before the
            // failure.
            e.a = this;
            throw e;
          } catch (IOException e) {
            // I/O errors are wrapped in s, so callers see one exception type that carries the
            // partial message.
            s wrapped = new s(e);
            wrapped.a = this;
            throw wrapped;
          }
        }
      } finally {
        // Runs on success and failure alike, so even a partial message never exposes a mutable
        // items list.
        if (mutable_bitField0_) {
          this.items = Collections.unmodifiableList(this.items);
        }
        this.b_4 = unknownFields.d_5();
      }
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Called only from Builder.f(), which fills in name and items itself after this call.
   */
  private ConfigBlock(p.a_2 builder) {
    super(builder);
  }

  /**
   * Leaves name empty and items as the shared empty list; DEFAULT_INSTANCE is built this way.
   */
  public ConfigBlock() {
    this.name = "";
    this.items = Collections.emptyList();
  }

  /**
   * Returns a constant false, and Builder's constructor calls it and ignores the result.
   */
  public static boolean isLegacyFormat()
  {
    return false;
  }

  @Override
  public p.e_2 u() {
    // Fetches the table and calls a(ConfigBlock.class, Builder.class) on it on every call, the
    // same as Builder.F().
    p.e_2 table = SettingsDescriptors.groupFieldTable;
    table.a(ConfigBlock.class, Builder.class);

    return table;
  }

  /**
   * Example: after parsing, name holds a g_2. The first call decodes it with n() and stores the
   * String, so later calls return at the first branch.
   */
  public String getName() {
    Object ref = this.name;
    if ((ref instanceof String)) {
      return (String)ref;
    }

    a.e.e.g_2 bytes = (a.e.e.g_2)ref;
    String str = bytes.n();
    this.name = str;
    return str;
  }

  @Override
  public final boolean isInitialized() {
    // Only the -1 case falls through, and it is recorded as 1 so later calls return early.
    byte b = this.memoizedIsInitialized;
    if (b == 1)
      return true;
    if (b == 0) {
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public boolean equals(Object paramObject) {
    if (paramObject == this) {
      return true;
    }
    // An argument that is not a ConfigBlock goes to super.equals instead of returning false
    // outright.
    if (!(paramObject instanceof ConfigBlock)) {
      return super.equals(paramObject);
    }
    ConfigBlock other = (ConfigBlock)paramObject;

    // Compares decoded names, so a String name and an undecoded name with the same text are equal;
    // either side may be decoded as a side effect.
    if (!getName().equals(other.getName())) {
      return false;
    }
    // List equality is element-wise and ordered, so the same items in a different order are
    // unequal.
    if (!this.items.equals(other.items)) {
      return false;
    }
    // Unknown fields count too, so two blocks that differ only in unrecognised data are unequal.
    if (!this.b_4.equals(other.b_4))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // a_5 caches the hash, with 0 meaning not yet computed, so a hash that comes out as 0 is
    // recomputed on every call.
    if (this.a_5 != 0) {
      return this.a_5;
    }
    int i = HashMixer.hashDescriptor(SettingsDescriptors.groupDescriptor, 779, 37, 1, 53);
    i = getName().hashCode() + i;
    // Items add to the hash only when the list is non-empty.
    if (this.items.size() > 0) {
      i = HashMixer.mixField(i, 37, 2, 53);
      i = this.items.hashCode() + i;
    }
    // Unknown fields are folded in last, after scaling by 29.
    i = i * 29;
    return this.a_5 = this.b_4.hashCode() + i;
  }

  @Override
  public b0 i() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public b0.a_2 l() {
    return DEFAULT_INSTANCE.a();
  }

  @Override
  public Builder a() {
    Builder builder;
    // The default instance yields a fresh empty Builder; any other instance is copied into the new
    // one through mergeFrom.
    if (this == DEFAULT_INSTANCE) {
      builder = new Builder();
    } else {
      builder = new Builder();
      builder.mergeFrom(this);
    }
    return builder;
  }

  @Override
  public final u0 j() {
    return this.b_4;
  }

  @Override
  public j0<ConfigBlock> n()
  {
    return PARSER;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Erasure makes the cast to T unchecked at run time, so the original throwable propagates
    // unchanged. The RuntimeException return type exists only so that callers can write throw.
    throw (T) thrown;
  }

  /**
   * When bit 0 of bitField0_ is set, items is an ArrayList owned by this builder; when it is
   * clear, the list may be shared and is copied before anything is added. A non-null itemsBuilder_
   * is used for items instead of the items field.
   */
  public static final class Builder extends p.a_2 implements e0 {
    public int bitField0_;
    public k0<ConfigItem, ConfigItem.Builder, Object> itemsBuilder_;
    public Object name = "";
    public List<ConfigItem> items = Collections.emptyList();

    public Builder() {
      super(null);
      ConfigBlock.isLegacyFormat();
    }

    @Override
    public p.e_2 F()
    {
      p.e_2 table = SettingsDescriptors.groupFieldTable;
      table.a(ConfigBlock.class, Builder.class);

      return table;
    }

    @Override
    public final boolean isInitialized()
    {
      return true;
    }

    @Override
    public a.e.e.j.b_2 h()
    {
      return SettingsDescriptors.groupDescriptor;
    }

    @Override
    public b0 i() {
      return ConfigBlock.DEFAULT_INSTANCE;
    }

    @Override
    public ConfigBlock f() {
      ConfigBlock result = new ConfigBlock(this);
      result.name = this.name;
      if (this.itemsBuilder_ == null) {
        // Freezing the list and clearing bit 0 lets the message and the builder share it, because
        // a later append in mergeFrom copies the list first instead of changing the built message.
        if ((this.bitField0_ & 0x1) != 0) {
          this.items = Collections.unmodifiableList(this.items);
          this.bitField0_ &= -2;
        }
        result.items = this.items;
      }
      else {
        result.items = this.itemsBuilder_.d();
      }
      J();
      return result;
    }

    public Builder mergeFromStream(a.e.e.h input, n extensionRegistry)
    {
      try
      {
        // Stays null if PARSER.a fails with anything other than s, and then nothing is merged.
        ConfigBlock parsedMessage = null;
        try {
          parsedMessage = ConfigBlock.PARSER.a(input, extensionRegistry);
        } catch (s e) {
          // The partial message attached by the constructor is merged in the finally block before
          // the exception returned by e.g() is thrown.
          parsedMessage = (ConfigBlock)e.a;
          throw e.g();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage);
        }
      }
      catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
      }return this;
    }

    public Builder mergeFrom(ConfigBlock other) {
      if (other == ConfigBlock.DEFAULT_INSTANCE) {
        return this;
      }
      // A block with an empty name never clears a name already set on this builder.
      if (!other.getName().isEmpty()) {
        // getName above has already replaced other.name with its String, so the builder receives a
        // decoded name.
        this.name = other.name;
        K();
      }
      if (this.itemsBuilder_ == null) {
        if (!other.items.isEmpty()) {
          // Example: merging blocks of 2 and then 3 items first adopts the 2-item list uncopied
          // with bit 0 clear. The second merge copies that list, sets bit 0 and appends, giving 5
          // items.
          if (this.items.isEmpty()) {
            this.items = other.items;
            this.bitField0_ &= -2;
          } else {
            if ((this.bitField0_ & 0x1) == 0) {
              this.items = new ArrayList(this.items);
              this.bitField0_ |= 1;
            }
            this.items.addAll(other.items);
          }
          K();
        }
      } else if (!other.items.isEmpty()) {
        // When itemsBuilder_.f() is true, the item builder is dropped and other's list is adopted
        // as in the plain case; otherwise the items go to itemsBuilder_.b.
        if (this.itemsBuilder_.f()) {
          this.itemsBuilder_.a = null;
          this.itemsBuilder_ = null;
          this.items = other.items;
          this.bitField0_ &= -2;
          this.itemsBuilder_ = null;
        } else {
          this.itemsBuilder_.b(other.items);
        }
      }
      mergeUnknownFields(other.b_4);
      K();
      return this;
    }

    @Override
    public b0 d() {
      // Builds through f(), the same as d_5(), then throws whatever a.e.e.a_2.a_3.y returns if
      // isInitialized is false.
      ConfigBlock result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    @Override
    public c0 d_5()
    {
      ConfigBlock result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    @Override
    public Builder clone()
    {
      return ((Builder)super.clone());
    }

    @Override
    public a.e.e.a_2.a_3 s_3() {
      return clone();
    }

    @Override
    public b0.a_2 f0(u0 unknownFields)
    {
      // Replaces the unknown fields outright by assigning c, unlike I_2, x and mergeUnknownFields,
      // which pass them to super.I_2.
      this.c = unknownFields;
      K();
      return this;
    }

    @Override
    public p.a_2 N_2(u0 unknownFields) {
      this.c = unknownFields;
      K();
      return this;
    }

    @Override
    public p.a_2 I_2(u0 unknownFields) {
      return ((Builder)super.I_2(unknownFields));
    }

    @Override
    public a.e.e.a_2.a_3 x(u0 unknownFields) {
      return ((Builder)super.I_2(unknownFields));
    }

    public final Builder mergeUnknownFields(u0 unknownFields) {
      return ((Builder)super.I_2(unknownFields));
    }

    @Override
    public a.e.e.a_2.a_3 u_2(b0 other) {
      // ConfigBlock arguments take the field-wise mergeFrom path; anything else goes to super.u_2,
      // which C also uses.
      if ((other instanceof ConfigBlock)) {
        mergeFrom((ConfigBlock)other);
      } else {
        super.u_2(other);
      }
      return this;
    }

    @Override
    public b0.a_2 C(b0 other) {
      if ((other instanceof ConfigBlock)) {
        mergeFrom((ConfigBlock)other);
      } else {
        super.u_2(other);
      }
      return this;
    }

    /**
     * r, t_3 and z all delegate to mergeFromStream, so they share its partial-merge behaviour on
     * failure.
     */
    @Override
    public a.e.e.b_2.a_2 r(a.e.e.h input, n extensionRegistry) {
      mergeFromStream(input, extensionRegistry);
      return this;
    }

    @Override
    public a.e.e.a_2.a_3 t_3(a.e.e.h input, n extensionRegistry) {
      mergeFromStream(input, extensionRegistry);
      return this;
    }

    @Override
    public c0.a_2 z(a.e.e.h input, n extensionRegistry) {
      mergeFromStream(input, extensionRegistry);
      return this;
    }

    /**
     * All four setters look up the field's accessor in the table from F(): M_2 and b end in
     * e(this, value), and A_2 and g end in b(this, value).
     */
    @Override
    public p.a_2 M_2(a.e.e.j.g_2 field, Object value) {
      F().b(field).e(this, value);
      return this;
    }

    @Override
    public b0.a_2 b(a.e.e.j.g_2 field, Object value) {
      F().b(field).e(this, value);
      return this;
    }

    @Override
    public p.a_2 A_2(a.e.e.j.g_2 field, Object value) {
      F().b(field).b(this, value);
      return this;
    }

    @Override
    public b0.a_2 g(a.e.e.j.g_2 field, Object value) {
      F().b(field).b(this, value);
      return this;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
