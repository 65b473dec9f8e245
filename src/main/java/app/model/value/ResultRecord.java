/*
 * Record of eleven final fields, six of them required: name, tag, sequence, enabled, header and
 * count; limit, footer, body, extras and items may be null. ResultRecord.Builder holds every field
 * in a nullable form, can start empty or as a copy of an existing record, and build() checks the
 * required fields before calling the constructor. equals, hashCode and toString all walk the
 * fields in declaration order, and equals and hashCode read the same fields, so equal records hash
 * alike.
 */
package app.model.value;

import app.model.value.Models.Model;
import common.text.Strings;

public final class ResultRecord extends Model {
  public final String name;
  public final String tag;
  public final long sequence;
  /**
   * Boxed so an absent limit can be told apart from zero; equals and hashCode treat null as its
   * own value.
   */
  public final Long limit;
  public final boolean enabled;
  public final LinkBase header;
  public final Key footer;
  public final Format body;
  public final Session extras;
  public final ItemList<Transfer> items;
  public final int count;

  public ResultRecord(String name, String tag, long sequence, Long limit, boolean enabled, LinkBase header, Key footer,
      Format body, Session extras, ItemList<Transfer> items, int count) {
    this.name = name;
    this.tag = tag;
    this.sequence = sequence;
    this.limit = limit;
    this.enabled = enabled;
    this.header = header;
    this.footer = footer;
    this.body = body;
    this.extras = extras;
    this.items = items;
    this.count = count;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Model) {
      ResultRecord other = (ResultRecord) o;
      // name, tag and header are dereferenced without a null guard, matching the builder's
      // required fields; sequence, enabled and count are primitives compared with ==.
      return name.equals(other.name)
          && tag.equals(other.tag)
          && sequence == other.sequence
          && (limit == null ? other.limit == null : limit.equals(other.limit))
          && enabled == other.enabled
          && header.equals(other.header)
          && (footer == null ? other.footer == null : footer.equals(other.footer))
          && (body == null ? other.body == null : body.equals(other.body))
          && (extras == null ? other.extras == null : extras.equals(other.extras))
          && (items == null ? other.items == null : items.equals(other.items))
          && count == other.count;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-and-XOR fold as Link; the long sequence is reduced to an
    // int by XORing its high and low halves, so sequence 4294967301 (2^32 + 5) gives 1 ^
    // 4294967301 = 4294967300, whose low 32 bits are 4, and enabled contributes 1231 or 1237, the
    // values Boolean.hashCode uses.
    return ((((((((((name.hashCode() ^ 0xf4243) * 1000003 ^ tag.hashCode()) * 1000003 ^ (int) (sequence >>> 32 ^ sequence)) * 1000003
        ^ (limit == null ? 0 : limit.hashCode())) * 1000003 ^ (enabled ? 1231 : 1237)) * 1000003 ^ header.hashCode()) * 1000003
        ^ (footer == null ? 0 : footer.hashCode())) * 1000003 ^ (body == null ? 0 : body.hashCode())) * 1000003
        ^ (extras == null ? 0 : extras.hashCode())) * 1000003 ^ (items != null ? items.hashCode() : 0)) * 1000003 ^ count;
  }

  @Override
  public String toString() {
    // Each value is preceded by a label from a Strings.StringDecoder call; null fields print as
    // "null".
    StringBuilder sb = new StringBuilder();
    int key = Strings.StringDecoder.h0keyT();
    sb.append(Strings.StringDecoder.h0decodeE(3, key * 4 % key == 0 ? "" : Strings.StringDecoder.h0decodeD(67, ""))).append(name);
    int key1 = Strings.StringDecoder.h0keyT();
    sb.append(Strings.StringDecoder.h0decodeE(1, key1 * 4 % key1 == 0 ? "" : Strings.StringDecoder.h0decodeD(62, ""))).append(tag);
    int key2 = Strings.StringDecoder.h0keyT();
    sb.append(Strings.StringDecoder.h0decodeE(3, key2 * 4 % key2 != 0 ? Strings.StringDecoder.h0decodeF("", 54, 34) : "")).append(sequence);
    int key3 = Strings.StringDecoder.h0keyT();
    sb.append(Strings.StringDecoder.h0decodeE(5, key3 * 2 % key3 == 0 ? "" : Strings.StringDecoder.h0decodeE(86, ""))).append(limit);
    int key4 = Strings.StringDecoder.h0keyT();
    sb.append(Strings.StringDecoder.h0decodeE(4, key4 * 5 % key4 != 0 ? Strings.StringDecoder.h0decodeC(32, 80, "") : "")).append(enabled);
    int key5 = Strings.StringDecoder.h0keyT();
    sb.append(Strings.StringDecoder.h0decodeE(5, key5 * 2 % key5 == 0 ? "" : Strings.StringDecoder.h0decodeD(22, ""))).append(header);
    int key6 = Strings.StringDecoder.h0keyT();
    sb.append(Strings.StringDecoder.h0decodeE(4, key6 * 5 % key6 == 0 ? "" : Strings.StringDecoder.h0decodeF("", 14, 26))).append(footer);
    int key7 = Strings.StringDecoder.h0keyT();
    sb.append(Strings.StringDecoder.h0decodeE(5, key7 * 3 % key7 == 0 ? "" : Strings.StringDecoder.h0decodeH("", 92, 101))).append(body);
    int key8 = Strings.StringDecoder.h0keyT();
    sb.append(Strings.StringDecoder.h0decodeE(6, key8 * 2 % key8 == 0 ? "" : Strings.StringDecoder.h0decodeE(21, ""))).append(extras);
    int key9 = Strings.StringDecoder.h0keyT();
    sb.append(Strings.StringDecoder.h0decodeE(3, key9 * 3 % key9 == 0 ? "" : Strings.StringDecoder.h0decodeC(60, 8, ""))).append(items);
    int key10 = Strings.StringDecoder.h0keyT();
    sb.append(Strings.StringDecoder.h0decodeE(3, key10 * 5 % key10 != 0 ? Strings.StringDecoder.h0decodeH("", 42, 31) : "")).append(count);
    sb.append("");
    return sb.toString();
  }

  public static final class Builder extends Model.Builder {
    public String name;
    public String tag;
    /**
     * sequence, enabled and count are boxed here, unlike in the record, so null can mean "not set
     * yet" and build() can report it.
     */
    public Long sequence;
    public Long limit;
    public Boolean enabled;
    public LinkBase header;
    public Key footer;
    public Format body;
    public Session extras;
    public ItemList<Transfer> items;
    public Integer count;

    /**
     * Copies every field from an existing record so a caller can change a few and build again; the
     * argument must be a ResultRecord or the cast throws ClassCastException.
     */
    public Builder(Model model) {
      ResultRecord record = (ResultRecord) model;
      this.name = record.name;
      this.tag = record.tag;
      // Autoboxing turns the record's primitive sequence, enabled and count into non-null
      // wrappers, so a copied builder already passes those checks.
      this.sequence = record.sequence;
      this.limit = record.limit;
      this.enabled = record.enabled;
      this.header = record.header;
      this.footer = record.footer;
      this.body = record.body;
      this.extras = record.extras;
      this.items = record.items;
      this.count = record.count;
    }

    public Builder() { }

    @Override
    public Model build() {
      // Gathers one piece of text for each unset required field, so the thrown
      // IllegalStateException lists them all together.
      String missing = "";
      if (this.name == null) {
        int key = Strings.StringDecoder.h0keyL();
        missing += Strings.StringDecoder.h0decodeB(103, 2, key * 4 % key == 0 ? "" : Strings.StringDecoder.h0decodeI("", 37));
      }
      if (this.tag == null) {
        int key = Strings.StringDecoder.h0keyL();
        missing += Strings.StringDecoder.h0decodeB(14, 2, key * 5 % key != 0 ? Strings.StringDecoder.h0decodeF("", 29, 60) : "");
      }
      if (this.sequence == null) {
        int key = Strings.StringDecoder.h0keyL();
        missing += Strings.StringDecoder.h0decodeB(78, 1, key * 2 % key == 0 ? "" : Strings.StringDecoder.h0decodeA(23, 88, ""));
      }
      if (this.enabled == null) {
        int key = Strings.StringDecoder.h0keyL();
        missing += Strings.StringDecoder.h0decodeB(14, 5, key * 4 % key != 0 ? Strings.StringDecoder.h0decodeI("", 74) : "");
      }
      if (this.header == null) {
        int key = Strings.StringDecoder.h0keyL();
        missing += Strings.StringDecoder.h0decodeB(54, 2, key * 5 % key != 0 ? Strings.StringDecoder.h0decodeC(13, 77, "") : "");
      }
      if (this.count == null) {
        int key = Strings.StringDecoder.h0keyL();
        missing += Strings.StringDecoder.h0decodeB(86, 4, key * 3 % key == 0 ? "" : Strings.StringDecoder.h0decodeJ("", 32));
      }
      if (!missing.isEmpty()) {
        int key = Strings.StringDecoder.h0keyL();
        throw new IllegalStateException(Strings.StringDecoder.h0decodeB(48, 2, key * 3 % key == 0 ? "" : Strings.StringDecoder.h0decodeB(98, 74, "")) + missing);
      }
      // The null checks above are what make the unboxing of sequence, enabled and count into the
      // constructor's primitives safe; without them a missing value would throw
      // NullPointerException here.
      return new ResultRecord(
          this.name,
          this.tag,
          this.sequence,
          this.limit,
          this.enabled,
          this.header,
          this.footer,
          this.body,
          this.extras,
          this.items,
          this.count);
    }

    @Override
    public Model.Builder header(LinkBase header) {
      // Unlike name and tag, header accepts null here; a null header is only caught later by
      // build().
      this.header = header;
      return this;
    }

    @Override
    public Model.Builder enabled(boolean enabled) {
      // The primitive argument is boxed, so after this call enabled counts as set.
      this.enabled = enabled;
      return this;
    }

    @Override
    public Model.Builder name(String name) {
      // Null is refused immediately with NullPointerException rather than waiting for build().
      if (name == null) {
        int key = Strings.StringDecoder.h0keyH();
        throw new NullPointerException(Strings.StringDecoder.h0decodeA(3, 29, key * 5 % key == 0 ? "" : Strings.StringDecoder.h0decodeC(45, 88, "")));
      }
      this.name = name;
      return this;
    }

    @Override
    public Model.Builder tag(String tag) {
      if (tag == null) {
        int key = Strings.StringDecoder.h0keyP();
        throw new NullPointerException(Strings.StringDecoder.h0decodeF(key * 5 % key == 0 ? "" : Strings.StringDecoder.h0decodeE(37, ""), 4, 46));
      }
      this.tag = tag;
      return this;
    }
  }
}
