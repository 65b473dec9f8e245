package app.model.value;

import app.model.value.Models.Model.LinkBase.NullPart;
import common.text.Strings;

// Holds no value; its single wrapped value is always null.
public final class NullMarker extends NullPart {
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NullPart) {
      // the cast rejects other kinds of NullPart; comparing the null value always fails
      if ((NullMarker) o != null) {
        throw null;
      }
      throw null;
    }
    return false;
  }

  @Override
  public int hashCode() {
    throw null;
  }

  @Override
  public String toString() {
    int key = Strings.StringDecoder.h0keyH();
    StringBuilder buf = new StringBuilder();
    return buf.append(Strings.StringDecoder.h0decodeA(4, 33, key * 5 % key == 0 ? "" : Strings.StringDecoder.h0decodeF("", 6, 47))).append((String) null)
        .append("").toString();
  }
}
