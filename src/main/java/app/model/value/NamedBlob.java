/*
 * Pairs a required text label with a byte array and compares blobs by array contents rather than
 * identity. NamedBlob.Builder gathers both values, refuses to build while either is null, and its
 * setters reject null up front.
 */
package app.model.value;

import app.model.value.Models.Blob.BlobBase;
import common.text.Strings;
import java.util.Arrays;

public final class NamedBlob extends BlobBase {
  public final String label;
  public final byte[] bytes;

  public NamedBlob(String label, byte[] bytes) {
    this.label = label;
    // The caller's array is stored as is, so later writes to it change what equals, hashCode and
    // toString see.
    this.bytes = bytes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BlobBase) {
      NamedBlob other = (NamedBlob) o;
      // Arrays.equals compares length and each byte, so two blobs holding separate arrays with the
      // same bytes are equal.
      return label.equals(other.label) && Arrays.equals(bytes, other.bytes);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode is content-based, keeping the hash consistent with equals; for example the
    // bytes {1, 2} give (31*1+1)*31+2 = 994 before being combined with the label's hash.
    return (label.hashCode() ^ 0xf4243) * 1000003 ^ Arrays.hashCode(bytes);
  }

  @Override
  public String toString() {
    int key = Strings.StringDecoder.h0keyH();
    StringBuilder buf = new StringBuilder().append(Strings.StringDecoder.h0decodeA(5, 4, key * 4 % key == 0 ? "" : Strings.StringDecoder.h0decodeD(108, ""))).append(label);
    int key1 = Strings.StringDecoder.h0keyH();
    // Arrays.toString renders the bytes as a bracketed, comma-separated list of signed decimals,
    // such as [1, -2].
    buf.append(Strings.StringDecoder.h0decodeA(4, 75, key1 * 2 % key1 != 0 ? Strings.StringDecoder.h0decodeA(29, 118, "") : "")).append(Arrays.toString(bytes)).append("");
    return buf.toString();
  }

  public static final class Builder extends BlobBase.Builder {
    public String label;
    public byte[] bytes;

    @Override
    public BlobBase build() {
      // Collects a piece of text for each missing field so one IllegalStateException names both
      // when both are absent.
      String message = "";
      if (label == null) {
        int key = Strings.StringDecoder.h0keyP();
        message += Strings.StringDecoder.h0decodeF(key * 4 % key == 0 ? "" : Strings.StringDecoder.h0decodeG("", 121, 13), 2, 12);
      }
      if (bytes == null) {
        int key = Strings.StringDecoder.h0keyP();
        message += Strings.StringDecoder.h0decodeF(key * 4 % key == 0 ? "" : Strings.StringDecoder.h0decodeB(33, 6, ""), 5, 23);
      }
      if (!message.isEmpty()) {
        int key = Strings.StringDecoder.h0keyP();
        throw new IllegalStateException(Strings.StringDecoder.h0decodeF(key * 3 % key != 0 ? Strings.StringDecoder.h0decodeI("", 65) : "", 1, 38) + message);
      }
      return new NamedBlob(label, bytes);
    }

    @Override
    public BlobBase.Builder bytes(byte[] bytes) {
      if (bytes == null) {
        int key = Strings.StringDecoder.h0keyP();
        throw new NullPointerException(Strings.StringDecoder.h0decodeF(key * 5 % key != 0 ? Strings.StringDecoder.h0decodeG("", 38, 26) : "", 3, 47));
      }
      this.bytes = bytes;
      return this;
    }

    @Override
    public BlobBase.Builder label(String label) {
      if (label == null) {
        int key = Strings.StringDecoder.h0keyN();
        throw new NullPointerException(Strings.StringDecoder.h0decodeI(key * 5 % key != 0 ? Strings.StringDecoder.h0decodeI("", 92) : "", 4));
      }
      this.label = label;
      return this;
    }
  }
}
