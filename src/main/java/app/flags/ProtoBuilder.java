package app.flags;

import app.strings.StringDecoder;

public final class ProtoBuilder {

  public final byte[] buffer;
  public final DragDropManager output;

  /**
   * Create a new {@code ProtoBuilder} with an exact number of bytes.
   */
  public ProtoBuilder(int initialCapacity, ConstructorTag tag) {
    buffer = new byte[initialCapacity];
    output = DragDropManager.wrap(buffer);
  }

  /**
   * Called when done adding fields and it is time to build the bytes.
   */
  public final AppEnvironment build() {
    if (output.spaceLeft() != 0) {
      int guard;
      throw new IllegalStateException(StringDecoder
          .decodeLiteral((guard = StringDecoder.guardFactor()) * 3 % guard != 0
              ? StringDecoder.decodeString("", 13, 37) : "", 4, 34));
    }
    return new ByteArrayAppEnvironment(buffer);
  }
}
