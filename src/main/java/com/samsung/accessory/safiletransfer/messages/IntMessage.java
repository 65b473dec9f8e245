/*
 * Wraps a single int and turns it into a one-entry JSONObject through toJson. Its key comes from
 * StringDecoder.decodeByIndex.
 */
package com.samsung.accessory.safiletransfer.messages;

import org.json.JSONException;
import org.json.JSONObject;
import util.text.decoding.StringDecoder;

public final class IntMessage {

  public int number;

  public IntMessage() {
  }

  public IntMessage(int number) {
    this.number = number;
  }

  /**
   * A JSONException from put is caught and turned into a null return.
   */
  public final JSONObject toJson() throws JSONException {
    try {
      JSONObject json = new JSONObject();
      // The key is built at runtime by StringDecoder.
      int off = StringDecoder.indexSeed();
      // The second argument is "" when (off * 4) % off is 0; with off = 5, 20 % 5 = 0 gives "".
      json.put(StringDecoder.decodeByIndex(1,
              (off * 4) % off != 0 ? StringDecoder.decodeBlock(28, 58, "") : ""),
              number);
      return json;
    } catch (JSONException e) {
      return null;
    }
  }
}
