/*
 * Reads an int status and a long timestamp out of a JSON text through parseJson, and exposes both
 * through getters.
 */
package com.samsung.accessory.safiletransfer.messages;

import org.json.JSONException;
import org.json.JSONObject;
import util.text.decoding.StringDecoder;

public final class TimedStatus {

  /**
   * status is -1 and timestamp is 0 until a parse sets them.
   */
  public int status = -1;

  public long timestamp = 0;

  public final int getStatus() {
    return this.status;
  }

  /**
   * status is read first, so a failure on the timestamp key keeps the new status next to the old
   * timestamp. JSONException is swallowed.
   */
  public final void parseJson(Object data) throws JSONException {
    try {
      JSONObject json = new JSONObject((String) data);
      // Keys are built at runtime by StringDecoder.
      int off = StringDecoder.shiftSeed();
      this.status = json.getInt(StringDecoder.decodeWithShift(
              (off * 3) % off == 0 ? "" : StringDecoder.decodeWithKey("", 87), 120, 2));
      int off1 = StringDecoder.shiftSeed();
      // getLong reads the timestamp as a long, so values beyond the int range are kept.
      this.timestamp = json.getLong(StringDecoder.decodeWithShift(
              (off1 * 4) % off1 == 0 ? "" : StringDecoder.decodeByIndex(19, ""), 75, 5));
    } catch (JSONException e) {
    }
  }

  public final long getTimestamp() {
    return this.timestamp;
  }
}
