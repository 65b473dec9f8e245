/*
 * Reads two ints out of a JSON text through parseJson, and exposes them through getFirst and
 * getSecond.
 */
package com.samsung.accessory.safiletransfer.messages;

import org.json.JSONException;
import org.json.JSONObject;
import util.text.decoding.StringDecoder;

public final class ParsedPair {

  /**
   * -1 marks a value that has not been read yet.
   */
  public int first = -1;

  public int second = -1;

  public final int getFirst() {
    return this.first;
  }

  /**
   * data must be a String, or the cast throws ClassCastException, which is not caught. A
   * JSONException is swallowed, and values read before it stay set.
   */
  public final void parseJson(Object data) throws JSONException {
    try {
      JSONObject json = new JSONObject((String) data);
      // Keys are built at runtime by StringDecoder.
      int off = StringDecoder.offsetSeed();
      this.first = json.getInt(StringDecoder.decodeWithOffset(
              (off * 4) % off == 0 ? "" : StringDecoder.decodeWithOffset("", 32), 3));
      int off1 = StringDecoder.offsetSeed();
      this.second = json.getInt(StringDecoder.decodeWithOffset(
              (off1 * 2) % off1 == 0 ? "" : StringDecoder.decodeWithKey("", 15), 5));
      int off2 = StringDecoder.offsetSeed();
      // The string is discarded; only a missing key matters, and because first and second are
      // already assigned, that failure leaves them set.
      json.getString(StringDecoder.decodeWithOffset(
              (off2 * 5) % off2 == 0 ? "" : StringDecoder.decodeWithMask("", 45, 14), 6));
    } catch (JSONException e) {
    }
  }

  public final int getSecond() {
    return this.second;
  }
}
