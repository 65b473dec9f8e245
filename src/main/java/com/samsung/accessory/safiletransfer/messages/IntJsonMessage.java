/*
 * Pairs an int code with a nested JSONObject payload and turns them into a two-entry JSONObject
 * through toJson. Both keys come from StringDecoder.decodeRange with their own rangeSeed values.
 */
package com.samsung.accessory.safiletransfer.messages;

import org.json.JSONException;
import org.json.JSONObject;
import util.text.decoding.StringDecoder;

public final class IntJsonMessage {

  public int code;

  public JSONObject payload;

  public IntJsonMessage() {
  }

  public IntJsonMessage(int code, JSONObject payload) {
    this.code = code;
    this.payload = payload;
  }

  public final JSONObject toJson() throws JSONException {
    try {
      JSONObject json = new JSONObject();
      // Keys are built at runtime by StringDecoder.
      int off = StringDecoder.rangeSeed();
      // The first argument is "" when (off * 2) % off is 0; with off = 3, 6 % 3 = 0 gives "".
      json.put(StringDecoder.decodeRange(
              (off * 2) % off != 0 ? StringDecoder.decodeSection(45, 15, "") : "", 4, 16), code);
      int off1 = StringDecoder.rangeSeed();
      // payload is nested as an object; if it is null, put removes the key, so the output then
      // holds only the code.
      json.put(StringDecoder.decodeRange(
              (off1 * 5) % off1 != 0 ? StringDecoder.decodeWithKey("", 93) :
                      "", 3, 52), payload);
      return json;
    } catch (JSONException e) {
      return null;
    }
  }
}
