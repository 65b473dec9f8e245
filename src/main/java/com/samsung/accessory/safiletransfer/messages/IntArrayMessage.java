/*
 * Reads a JSON text into an int array and a total count through parseJson, and exposes both
 * through getters.
 */
package com.samsung.accessory.safiletransfer.messages;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import util.text.decoding.StringDecoder;

public final class IntArrayMessage {

  /**
   * values stays null and total stays -1 until a parse gets far enough to set them.
   */
  public int[] values = null;

  public int total = -1;

  /**
   * data must be a String; any other type fails the cast with ClassCastException, which is not
   * caught. A JSONException is swallowed, so the fields keep whatever was set before the failure.
   */
  public final void parseJson(Object data) throws JSONException {
    try {
      JSONObject json = new JSONObject((String) data);
      // Keys are built at runtime by StringDecoder.
      int off = StringDecoder.indexSeed();
      JSONArray array = json.getJSONArray(StringDecoder.decodeByIndex(4,
              (off * 5) % off == 0 ? "" : StringDecoder.decodeBySeed(114, "")));
      int off1 = StringDecoder.indexSeed();
      this.total = json.getInt(StringDecoder.decodeByIndex(3, (off1 * 5) % off1 == 0 ? "" :
              StringDecoder.decodeWithMask("", 71, 124)));
      int off2 = StringDecoder.indexSeed();
      // The result is discarded; the call only requires the key to be present, and if it is
      // missing parsing stops here, after total is set but before values is replaced.
      json.getString(StringDecoder.decodeByIndex(2, (off2 * 3) % off2 == 0 ? "" :
              StringDecoder.decodeBlock(56, 96, "")));
      // The new array is assigned before it is filled, so a getInt failure partway through leaves
      // values partly filled, with the remaining slots at 0.
      this.values = new int[array.length()];
      for (int i = 0; i < array.length(); i++) {
        this.values[i] = array.getInt(i);
      }
    } catch (JSONException e) {
    }
  }

  public final int[] getValues() {
    return this.values;
  }

  public final int getTotal() {
    return this.total;
  }
}
