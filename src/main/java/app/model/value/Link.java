/*
 * Value object holding a required name and address plus optional path, query, fragment and title;
 * the parent slot is always null because the constructor drops its argument. Link.Builder collects
 * fields, checks that name and address are set, and only then calls the constructor, so instances
 * from build() never carry a null name or address. equals and hashCode read the same seven fields,
 * so two equal links always hash alike, and toString prints every field, nulls included.
 */
package app.model.value;

import app.model.value.Models.Model.LinkBase;
import common.text.Strings;

public final class Link extends LinkBase {
  public final String name;
  public final String address;
  public final String path;
  public final NullPart parent;
  public final String query;
  public final String fragment;
  public final String title;

  public Link(String name, String address, String path, NullPart parent, String query, String fragment, String title) {
    this.name = name;
    this.address = address;
    this.path = path;
    // the given parent is not kept
    this.parent = null;
    this.query = query;
    this.fragment = fragment;
    this.title = title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LinkBase) {
      Link other = (Link) o;
      // name and address are dereferenced without a null guard, so a Link constructed directly
      // with either one null throws NullPointerException here; the remaining fields use null-safe
      // comparison, where two nulls count as equal.
      return name.equals(other.name)
          && address.equals(other.address)
          && (path == null ? other.path == null : path.equals(other.path))
          && (parent == null ? other.parent == null : parent.equals(other.parent))
          && (query == null ? other.query == null : query.equals(other.query))
          && (fragment == null ? other.fragment == null : fragment.equals(other.fragment))
          && (title == null ? other.title == null : title.equals(other.title));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields left to right: each step multiplies the running value by 1000003 and XORs
    // in the next field's hash, using 0 for a null field, so the order of fields changes the
    // result.
    return ((((((name.hashCode() ^ 0xf4243) * 1000003 ^ address.hashCode()) * 1000003 ^ (path == null ? 0 : path.hashCode()))
        * 1000003 ^ (parent == null ? 0 : parent.hashCode())) * 1000003 ^ (query == null ? 0 : query.hashCode())) * 1000003
        ^ (fragment == null ? 0 : fragment.hashCode())) * 1000003 ^ (title != null ? title.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Each field value follows a label produced by a Strings.StringDecoder call; null fields print
    // as "null".
    StringBuilder sb = new StringBuilder();
    int key = Strings.StringDecoder.h0keyF();
    sb.append(Strings.StringDecoder.h0decodeG(key * 4 % key != 0 ? Strings.StringDecoder.h0decodeC(99, 106, "") : "", 17, 5)).append(name);
    int key1 = Strings.StringDecoder.h0keyF();
    sb.append(Strings.StringDecoder.h0decodeG(key1 * 5 % key1 != 0 ? Strings.StringDecoder.h0decodeG("", 58, 52) : "", 4, 1)).append(address);
    int key2 = Strings.StringDecoder.h0keyF();
    sb.append(Strings.StringDecoder.h0decodeG(key2 * 4 % key2 == 0 ? "" : Strings.StringDecoder.h0decodeH("", 53, 91), 14, 4)).append(path);
    int key3 = Strings.StringDecoder.h0keyF();
    sb.append(Strings.StringDecoder.h0decodeG(key3 * 2 % key3 != 0 ? Strings.StringDecoder.h0decodeA(106, 100, "") : "", 24, 4)).append(parent);
    int key4 = Strings.StringDecoder.h0keyF();
    sb.append(Strings.StringDecoder.h0decodeG(key4 * 4 % key4 == 0 ? "" : Strings.StringDecoder.h0decodeF("", 1, 48), 75, 2)).append(query);
    int key5 = Strings.StringDecoder.h0keyF();
    sb.append(Strings.StringDecoder.h0decodeG(key5 * 4 % key5 != 0 ? Strings.StringDecoder.h0decodeD(38, "") : "", 92, 4)).append(fragment);
    int key6 = Strings.StringDecoder.h0keyF();
    sb.append(Strings.StringDecoder.h0decodeG(key6 * 2 % key6 != 0 ? Strings.StringDecoder.h0decodeB(52, 16, "") : "", 27, 3)).append(title).append("");
    return sb.toString();
  }

  public static final class Builder extends LinkBase.Builder {
    public String name;
    public String address;
    public String path;
    public String query;
    public String fragment;
    public String title;

    @Override
    public LinkBase build() {
      // Accumulates one piece of text per missing required field so that a single exception
      // reports every missing field at once, not just the first.
      String message = "";
      if (name == null) {
        int key = Strings.StringDecoder.h0keyC();
        message += Strings.StringDecoder.h0decodeC(49, 1, key * 2 % key == 0 ? "" : Strings.StringDecoder.h0decodeF("", 18, 70));
      }
      if (address == null) {
        int key = Strings.StringDecoder.h0keyC();
        message += Strings.StringDecoder.h0decodeC(76, 2, key * 4 % key == 0 ? "" : Strings.StringDecoder.h0decodeJ("", 121));
      }
      if (!message.isEmpty()) {
        int key = Strings.StringDecoder.h0keyC();
        throw new IllegalStateException(Strings.StringDecoder.h0decodeC(119, 5, key * 5 % key == 0 ? "" : Strings.StringDecoder.h0decodeA(26, 77, "")) + message);
      }
      // Only name and address are checked; path, query, fragment and title may still be null when
      // passed on.
      return new Link(name, address, path, null, query, fragment, title);
    }

    @Override
    public LinkBase.Builder name(String name) {
      // Rejects null at the setter with NullPointerException, while the public field can still be
      // assigned null directly, which build() then reports.
      if (name == null) {
        int key = Strings.StringDecoder.h0keyJ();
        throw new NullPointerException(Strings.StringDecoder.h0decodeH(key * 5 % key == 0 ? "" : Strings.StringDecoder.h0decodeI("", 1), 5, 102));
      }
      this.name = name;
      return this;
    }

    @Override
    public LinkBase.Builder address(String address) {
      if (address == null) {
        int key = Strings.StringDecoder.h0keyA();
        throw new NullPointerException(Strings.StringDecoder.h0decodeJ(key * 5 % key == 0 ? "" : Strings.StringDecoder.h0decodeH("", 46, 119), 3));
      }
      this.address = address;
      return this;
    }
  }
}
