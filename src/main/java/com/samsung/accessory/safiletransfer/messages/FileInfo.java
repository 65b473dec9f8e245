/*
 * Holds one file's descriptive fields and turns them into a JSONObject with one entry per field
 * through toJson. Callers fill the public fields directly or through the seven-argument
 * constructor, and toJson only reads them, so its output reflects whatever values are set when it
 * is called. Each key string is produced by a StringDecoder call, so the keys cannot be read from
 * this code.
 */
package com.samsung.accessory.safiletransfer.messages;

import org.json.JSONException;
import org.json.JSONObject;
import util.text.decoding.StringDecoder;

public final class FileInfo {

  public String title;

  public String artist;

  public String album;

  public String path;

  public long size;

  public String mimeType;

  public String checksum;

  /**
   * Leaves every field at its Java default: null strings and a size of 0.
   */
  public FileInfo() {
  }

  public FileInfo(String title, String artist, String album, String path, long size,
          String mimeType, String checksum) {
    this.title = title;
    this.artist = artist;
    this.album = album;
    this.path = path;
    this.size = size;
    this.mimeType = mimeType;
    this.checksum = checksum;
  }

  /**
   * Despite the throws clause, a JSONException from any put is caught and turned into a null
   * return, so callers must check the result for null.
   */
  public final JSONObject toJson() throws JSONException {
    try {
      JSONObject json = new JSONObject();
      // Keys are built at runtime by StringDecoder.
      int off = StringDecoder.indexSeed();
      // The second argument is "" when (off * 5) % off is 0 and a decoded section otherwise; with
      // off = 7, 35 % 7 = 0 gives "". A null field value makes put drop that key instead of
      // storing it.
      json.put(StringDecoder.decodeByIndex(4, (off * 5) % off != 0
              ? StringDecoder.decodeSection(61, 40, "") : ""), title);
      int off1 = StringDecoder.indexSeed();
      json.put(StringDecoder.decodeByIndex(4, (off1 * 4) % off1 == 0 ? "" :
              StringDecoder.decodeWithKey("", 71)), artist);
      int off2 = StringDecoder.indexSeed();
      json.put(StringDecoder.decodeByIndex(2, (off2 * 2) % off2 != 0
              ? StringDecoder.decodeByIndex(13, "") : ""), album);
      int off3 = StringDecoder.indexSeed();
      json.put(StringDecoder.decodeByIndex(3, (off3 * 4) % off3 == 0 ? "" :
              StringDecoder.decodeByIndex(43, "")), path);
      int off4 = StringDecoder.indexSeed();
      // size is stored as a JSON number, not as a string.
      json.put(StringDecoder.decodeByIndex(3, (off4 * 2) % off4 == 0 ? "" :
              StringDecoder.decodeSection(24, 49, "")), size);
      int off5 = StringDecoder.indexSeed();
      json.put(StringDecoder.decodeByIndex(5, (off5 * 5) % off5 == 0 ? "" :
              StringDecoder.decodeBySeed(111, "")), mimeType);
      int off6 = StringDecoder.indexSeed();
      json.put(StringDecoder.decodeByIndex(5, (off6 * 4) % off6 != 0
              ? StringDecoder.decodeByIndex(124, "") : ""), checksum);
      return json;
    } catch (JSONException e) {
      return null;
    }
  }
}
