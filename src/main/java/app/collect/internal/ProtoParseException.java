/*
 * IOException subclass for malformed serialized input. Each static factory method builds an
 * instance for one kind of parse failure, and MessageSchema.parseFrom throws the invalid-end-tag
 * one when a message-set item does not close with the expected tag.
 */
package app.collect.internal;

import java.io.IOException;

import lib.text.codec.StringDecoder;

public final class ProtoParseException extends IOException {

  public ProtoParseException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying exception as the cause.
   */
  public ProtoParseException(String message, Exception cause) {
    super(message, cause);
  }

  public static ProtoParseException invalidUtf8() {
    int n;
    return new ProtoParseException(StringDecoder.decode((n = StringDecoder.keySeed()) * 3 % n == 0
        ? "" : StringDecoder.decodeRange("", 28, 90), 4));
  }

  public static ProtoParseException truncatedMessage() {
    int n;
    return new ProtoParseException(StringDecoder.decodeSpan((n = StringDecoder.keyOffset()) * 5 % n != 0
        ? StringDecoder.decodeWithKey(40, "") : "", 5, 24));
  }

  public static ProtoParseException invalidEndTag() {
    int n;
    return new ProtoParseException(StringDecoder.decodeWindow((n = StringDecoder.keyStep()) * 4 % n == 0
        ? "" : StringDecoder.decodeWithKeys(61, 17, ""), 4, 92));
  }

  public static ProtoParseException invalidWireType() {
    int n;
    return new ProtoParseException(StringDecoder.decodeWindow((n = StringDecoder.keyStep()) * 2 % n == 0
        ? "" : StringDecoder.decodeWithKeys(84, 38, ""), 3, 125));
  }
}
