/*
 * Holds a count, a host, a label and an active flag and turns them into a four-entry JSONObject
 * through toJson. Each key comes from StringDecoder.decodeSection, with a sectionSeed value
 * deciding its third argument.
 */
package com.samsung.accessory.safiletransfer.messages;

import org.json.JSONException;
import org.json.JSONObject;
import util.text.decoding.StringDecoder;

public final class NamedEndpoint {

  public int count;

  public String host;

  public String label;

  public boolean active;

  public NamedEndpoint() {
  }

  /**
   * The fields are independent, so the order of assignment has no effect.
   */
  public NamedEndpoint(int count, String host, String label, boolean active) {
    this.count = count;
    this.host = host;
    this.active = active;
    this.label = label;
  }

  /**
   * A JSONException from put is caught and turned into a null return.
   */
  public final JSONObject toJson() throws JSONException {
    try {
      JSONObject json = new JSONObject();
      // Keys are built at runtime by StringDecoder.
      int off = StringDecoder.sectionSeed();
      // The third argument is "" when (off * 4) % off is 0; with off = 9, 36 % 9 = 0 gives "". The
      // first two ints are passed as given.
      json.put(StringDecoder.decodeSection(45, 2,
              (off * 4) % off == 0 ? "" : StringDecoder.decodeSection(85, 112, "")), count);
      int off1 = StringDecoder.sectionSeed();
      json.put(StringDecoder.decodeSection(118, 2,
              (off1 * 4) % off1 != 0 ? StringDecoder.decodeSection(17, 73, "") : ""), host);
      int off2 = StringDecoder.sectionSeed();
      json.put(StringDecoder.decodeSection(6, 3,
              (off2 * 4) % off2 == 0 ? "" : StringDecoder.decodeBySeed(100, "")), label);
      int off3 = StringDecoder.sectionSeed();
      // active is stored as a JSON boolean.
      json.put(StringDecoder.decodeSection(68, 3, (off3 * 3) % off3 != 0
              ? StringDecoder.decodeBlock(49, 38, "") : ""), active);
      return json;
    } catch (JSONException e) {
      return null;
    }
  }
}
