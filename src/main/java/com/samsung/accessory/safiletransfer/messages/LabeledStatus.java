/*
 * Reads an int code, a label and a detail string out of a JSON text through parseJson, and exposes
 * them through getters. Each key comes from StringDecoder.decodeWithShift with its own shiftSeed
 * value.
 */
package com.samsung.accessory.safiletransfer.messages;

import org.json.JSONException;
import org.json.JSONObject;
import util.text.decoding.StringDecoder;

public final class LabeledStatus {

  public int code = 0;

  /**
   * The label and detail defaults are "", so the getters return non-null strings even before any
   * parse.
   */
  public String label = "";

  public String detail = "";

  public final int getCode() {
    return this.code;
  }

  /**
   * Fields are read in the order code, label, detail. A JSONException stops parsing silently, so
   * values read before the failure stay set and the others keep their previous values.
   */
  public final void parseJson(Object data) throws JSONException {
    try {
      JSONObject json = new JSONObject((String) data);
      // Keys are built at runtime by StringDecoder.
      int off = StringDecoder.shiftSeed();
      // The first argument is "" when (off * 5) % off is 0; with off = 2, 10 % 2 = 0 gives "".
      this.code = json.getInt(StringDecoder.decodeWithShift(
              (off * 5) % off == 0 ? "" : StringDecoder.decodeWithKey("", 62), 92, 5));
      int off1 = StringDecoder.shiftSeed();
      this.label = json.getString(StringDecoder.decodeWithShift(
              (off1 * 2) % off1 == 0 ? "" : StringDecoder.decodeWithOffset("", 122), 15, 4));
      int off2 = StringDecoder.shiftSeed();
      this.detail = json.getString(StringDecoder.decodeWithShift(
              (off2 * 5) % off2 == 0 ? "" : StringDecoder.decodeWithKey("", 6), 107, 3));
    } catch (JSONException e) {
    }
  }

  public final String getLabel() {
    return this.label;
  }

  public final String getDetail() {
    return this.detail;
  }
}
