/*
 * Pairs an int index with a name and an on/off flag and turns them into a three-entry JSONObject
 * through toJson. Each key comes from StringDecoder.decodeRange with its own rangeSeed value.
 */
package com.samsung.accessory.safiletransfer.messages;

import org.json.JSONException;
import org.json.JSONObject;
import util.text.decoding.StringDecoder;

public final class IndexedNamedFlag {

  public int index;

  public String name;

  public boolean enabled;

  public IndexedNamedFlag() {
  }

  /**
   * The active argument is stored in the enabled field.
   */
  public IndexedNamedFlag(int index, String name, boolean active) {
    this.index = index;
    this.name = name;
    this.enabled = active;
  }

  /**
   * Any JSONException from put makes this return null instead of an object.
   */
  public final JSONObject toJson() throws JSONException {
    try {
      JSONObject json = new JSONObject();
      // Keys are built at runtime by StringDecoder.
      int off = StringDecoder.rangeSeed();
      // The first argument is "" when (off * 2) % off is 0; with off = 4, 8 % 4 = 0 gives "".
      json.put(StringDecoder.decodeRange(
              (off * 2) % off == 0 ? "" : StringDecoder.decodeBlock(75, 1, ""), 2, 52), index);
      int off1 = StringDecoder.rangeSeed();
      json.put(StringDecoder.decodeRange(
              (off1 * 3) % off1 != 0 ? StringDecoder.decodeWithShift("", 14, 41) : "", 2, 20),
              name);
      int off2 = StringDecoder.rangeSeed();
      json.put(StringDecoder.decodeRange(
              (off2 * 3) % off2 == 0 ? "" : StringDecoder.decodeWithMask("", 86, 112),
              3, 45), enabled);
      return json;
    } catch (JSONException e) {
      return null;
    }
  }
}
