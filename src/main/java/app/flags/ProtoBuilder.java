package app.flags;

import app.collect.internal.ByteString;
import app.collect.internal.CodedOutputStream;
import app.strings.StringDecoder;

public final class ProtoBuilder {

  public final byte[] buffer;
  public final CodedOutputStream output;

  /**
   * Create a new {@code ProtoBuilder} with an exact number of bytes.
   */
  public ProtoBuilder(int initialCapacity, Placeholder tag) {
    buffer = new byte[initialCapacity];
    output = CodedOutputStream.newInstance(buffer, buffer.length);
  }

  /**
   * Called when done adding fields and it is time to build the bytes.
   */
  public final ByteString build() {
    if (output.spaceLeft() != 0) {
      int guard;
      throw new IllegalStateException(StringDecoder
          .decodeLiteral((guard = StringDecoder.guardFactor()) * 3 % guard != 0
              ? StringDecoder.decodeString("", 13, 37) : "", 4, 34));
    }
    return new ByteString(buffer);
  }
}
