/*
 * Holds ten descriptive fields of a file and turns them into a JSONObject with one entry per field
 * through toJson. The fields are public and can be set directly or through the ten-argument
 * constructor. toJson adds the entries in field order, and each key comes from
 * StringDecoder.decodeWithMask with a fresh maskSeed value for every key. The two timestamps are
 * stored as JSON numbers.
 */
package com.samsung.accessory.safiletransfer.messages;

import org.json.JSONException;
import org.json.JSONObject;
import util.text.decoding.StringDecoder;

public final class FileMetadata {

  public String name;

  public String owner;

  public String description;

  public String location;

  public long createdTime;

  public long modifiedTime;

  public String hash;

  public String extraOne;

  public String extraTwo;

  public String extraThree;

  /**
   * Leaves every field at its Java default: null strings and zero timestamps.
   */
  public FileMetadata() {
  }

  /**
   * The extra1, extra2 and extra3 arguments are stored in extraOne, extraTwo and extraThree, in
   * that order.
   */
  public FileMetadata(String name, String owner, String description, String location,
          long createdTime, long modifiedTime, String hash, String extra1, String extra2,
          String extra3) {
    this.name = name;
    this.owner = owner;
    this.description = description;
    this.location = location;
    this.createdTime = createdTime;
    this.modifiedTime = modifiedTime;
    this.hash = hash;
    this.extraOne = extra1;
    this.extraTwo = extra2;
    this.extraThree = extra3;
  }

  /**
   * A JSONException from any put is caught and turned into a null return, and keys already added
   * are lost with the discarded object.
   */
  public final JSONObject toJson() throws JSONException {
    try {
      JSONObject json = new JSONObject();
      // Keys are built at runtime by StringDecoder.
      int off = StringDecoder.maskSeed();
      json.put(StringDecoder.decodeWithMask(
              (off * 2) % off == 0 ? "" : StringDecoder.decodeRange("", 78, 95), 4, 71), name);
      int off1 = StringDecoder.maskSeed();
      json.put(StringDecoder.decodeWithMask(
              (off1 * 5) % off1 == 0 ? "" : StringDecoder.decodeSegment(11, 31, ""), 2, 118),
              owner);
      int off2 = StringDecoder.maskSeed();
      json.put(StringDecoder.decodeWithMask(
              (off2 * 4) % off2 == 0 ? "" : StringDecoder.decodeByIndex(54, ""), 2, 87),
              description);
      int off3 = StringDecoder.maskSeed();
      json.put(StringDecoder.decodeWithMask(
              (off3 * 3) % off3 == 0 ? "" : StringDecoder.decodeWithKey("", 21), 3, 48),
              location);
      int off4 = StringDecoder.maskSeed();
      json.put(StringDecoder.decodeWithMask(
              (off4 * 3) % off4 == 0 ? "" : StringDecoder.decodeByIndex(24, ""), 3, 26),
              createdTime);
      int off5 = StringDecoder.maskSeed();
      json.put(StringDecoder.decodeWithMask(
              (off5 * 2) % off5 == 0 ? "" : StringDecoder.decodeWithOffset("", 39), 5, 39),
              modifiedTime);
      int off6 = StringDecoder.maskSeed();
      json.put(StringDecoder.decodeWithMask(
              (off6 * 2) % off6 == 0 ? "" : StringDecoder.decodeWithShift("", 21, 72), 3, 70),
              hash);
      int off7 = StringDecoder.maskSeed();
      json.put(StringDecoder.decodeWithMask(
              (off7 * 3) % off7 == 0 ? "" : StringDecoder.decodeSection(26, 77, ""), 2, 51),
              extraOne);
      int off8 = StringDecoder.maskSeed();
      // This test is written the other way round: the decoded section is used only when the
      // remainder is nonzero, and "" otherwise, as in the other keys.
      json.put(StringDecoder.decodeWithMask(
              (off8 * 4) % off8 != 0 ? StringDecoder.decodeSection(83, 40, "") : "", 2, 78),
              extraTwo);
      int off9 = StringDecoder.maskSeed();
      json.put(StringDecoder.decodeWithMask(
              (off9 * 5) % off9 == 0 ? "" : StringDecoder.decodeSegment(3, 93, ""), 2, 75),
              extraThree);
      return json;
    } catch (JSONException e) {
      return null;
    }
  }
}
