package app.config.proto;

import a.e.e.j0;
import a.e.e.u0;
import app.common.HashMixer;

import java.io.IOException;

/**
 * One ConfigBlock item: name (field 1), value (field 2), kind (field 3), hint (field 4) and note (field 5).
 */
public final class ConfigItem extends a.e.e.p implements a.e.e.e0 {
  public static final ConfigItem DEFAULT_INSTANCE = new ConfigItem();
  public static final j0<ConfigItem> PARSER = new a.e.e.c_2<ConfigItem>() {
    @Override
    public ConfigItem a(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
      return new ConfigItem(input, extensionRegistry);
    }
  };
  public byte memoizedIsInitialized = -1;
  /** Holds a String, or an a.e.e.g_2 that getName turns into its String once. */
  public volatile Object name_;
  /** Holds a String, or an a.e.e.g_2 that getValue turns into its String once. */
  public volatile Object value_;
  /** Holds a String, or an a.e.e.g_2 that getKind turns into its String once. */
  public volatile Object kind_;
  /** Holds a String, or an a.e.e.g_2 that getHint turns into its String once. */
  public volatile Object hint_;
  /** Holds a String, or an a.e.e.g_2 that getNote turns into its String once. */
  public volatile Object note_;

  public ConfigItem() {
    name_ = "";
    value_ = "";
    kind_ = "";
    hint_ = "";
    note_ = "";
  }

  public ConfigItem(a.e.e.p.a_2 builder) {
    super(builder);
  }

  /** Reads tag/value pairs until tag 0; a later scalar replaces an earlier one, list items append in wire order. */
  public ConfigItem(a.e.e.h input, a.e.e.n extensionRegistry) throws a.e.e.s {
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
            name_ = input.k();
            break;
          case 18:
            value_ = input.k();
            break;
          case 26:
            kind_ = input.k();
            break;
          case 34:
            hint_ = input.k();
            break;
          case 42:
            note_ = input.k();
            break;
          default:
            if (!y(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (a.e.e.s e) {
      e.a = this;
      throw e;
    } catch (IOException e) {
      a.e.e.s wrapped = new a.e.e.s(e);
      wrapped.a = this;
      throw wrapped;
    } finally {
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

  public String getValue() {
    Object ref = value_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    value_ = s;
    return s;
  }

  public String getKind() {
    Object ref = kind_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    kind_ = s;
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

  public String getNote() {
    Object ref = note_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((a.e.e.g_2) ref).n();
    note_ = s;
    return s;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ConfigItem)) {
      return super.equals(obj);
    }
    ConfigItem other = (ConfigItem) obj;
    return getName().equals(other.getName())
        && getValue().equals(other.getValue())
        && getKind().equals(other.getKind())
        && getHint().equals(other.getHint())
        && getNote().equals(other.getNote())
        && b_4.equals(other.b_4);
  }

  @Override
  public int hashCode() {
    if (a_5 != 0) {
      return a_5;
    }
    // Each field mixes its number in ahead of its value; an empty list or map adds nothing.
    int hash = HashMixer.hashDescriptor(SettingsDescriptors.itemDescriptor, 779, 37, 1, 53) + getName().hashCode();
    hash = HashMixer.mixField(hash, 37, 2, 53) + getValue().hashCode();
    hash = HashMixer.mixField(hash, 37, 3, 53) + getKind().hashCode();
    hash = HashMixer.mixField(hash, 37, 4, 53) + getHint().hashCode();
    hash = HashMixer.mixField(hash, 37, 5, 53) + getNote().hashCode();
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
  public j0<ConfigItem> n() {
    return PARSER;
  }

  @Override
  public a.e.e.p.e_2 u() {
    a.e.e.p.e_2 table = SettingsDescriptors.itemFieldTable;
    table.a(ConfigItem.class, Builder.class);
    return table;
  }

  /** Builder of ConfigItem. */
  public static final class Builder extends a.e.e.p.a_2 implements a.e.e.e0 {
    public Object name_ = "";
    public Object value_ = "";
    public Object kind_ = "";
    public Object hint_ = "";
    public Object note_ = "";

    public Builder() {
      super(null);
    }

    @Override
    public ConfigItem f() {
      ConfigItem result = new ConfigItem(this);
      result.name_ = name_;
      result.value_ = value_;
      result.kind_ = kind_;
      result.hint_ = hint_;
      result.note_ = note_;
      J();
      return result;
    }

    @Override
    public a.e.e.b0 d() {
      ConfigItem result = f();
      if (!result.isInitialized()) {
        throw a.e.e.a_2.a_3.y(result);
      }
      return result;
    }

    public Builder mergeFrom(ConfigItem other) {
      if (other == ConfigItem.DEFAULT_INSTANCE) {
        return this;
      }
      if (!other.getName().isEmpty()) {
        name_ = other.name_;
        K();
      }
      if (!other.getValue().isEmpty()) {
        value_ = other.value_;
        K();
      }
      if (!other.getKind().isEmpty()) {
        kind_ = other.kind_;
        K();
      }
      if (!other.getHint().isEmpty()) {
        hint_ = other.hint_;
        K();
      }
      if (!other.getNote().isEmpty()) {
        note_ = other.note_;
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
      if (other instanceof ConfigItem) {
        return mergeFrom((ConfigItem) other);
      }
      return super.u_2(other);
    }

    /** Merges what was read before a failure too, then throws. */
    @Override
    public a.e.e.c0.a_2 z(a.e.e.h input, a.e.e.n extensionRegistry) throws IOException {
      ConfigItem parsedMessage = null;
      try {
        parsedMessage = ConfigItem.PARSER.a(input, extensionRegistry);
      } catch (a.e.e.s e) {
        parsedMessage = (ConfigItem) e.a;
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
      return ConfigItem.DEFAULT_INSTANCE;
    }

    @Override
    public a.e.e.p.e_2 F() {
      a.e.e.p.e_2 table = SettingsDescriptors.itemFieldTable;
      table.a(ConfigItem.class, Builder.class);
      return table;
    }

    @Override
    public a.e.e.j.b_2 h() {
      return SettingsDescriptors.itemDescriptor;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }
  }
}
