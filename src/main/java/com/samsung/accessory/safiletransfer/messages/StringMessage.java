/*
 * Wraps a single string and turns it into a one-entry JSONObject through toJson, with its key
 * taken from StringDecoder.decodeWithOffset.
 */
package com.samsung.accessory.safiletransfer.messages;

import org.json.JSONException;
import org.json.JSONObject;
import util.text.decoding.StringDecoder;

public final class StringMessage {

  public String text;

  public StringMessage() {
  }

  public StringMessage(String text) {
    this.text = text;
  }

  public final JSONObject toJson() throws JSONException {
    try {
      JSONObject json = new JSONObject();
      // The key is built at runtime by StringDecoder.
      int off = StringDecoder.offsetSeed();
      // The first argument is "" when (off * 2) % off is 0. If text is null, put removes the key
      // and the object comes back empty.
      json.put(StringDecoder.decodeWithOffset(
              (off * 2) % off != 0 ? StringDecoder.decodeByIndex(111, "") : "", 1), text);
      return json;
    } catch (JSONException e) {
      return null;
    }
  }
}
