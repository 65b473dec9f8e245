package app.collect.internal;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import app.flags.ExtendableMessage;
import lib.base.common.util.BaseDetector;
import lib.text.codec.StringDecoder;

/**
 * Base class for the generated messages.
 */
public abstract class MessageBase {
  /**
   * The serialized size stored by {@link #updateCachedSize()}; -1 until then.
   */
  public volatile int cachedSize = -1;

  /**
   * Computes the serialized size of the message. Subclasses add the size of their fields.
   *
   * @return the serialized size
   */
  public int computeSerializedSize() {
    return 0;
  }

  /**
   * Writes the fields of the message. Subclasses write their fields here.
   *
   * @param output the output stream
   */
  public void writeTo(CodedOutputStream output) throws IOException {}
  public abstract MessageBase mergeFrom(CodedInputStream input) throws IOException;

  public final int updateCachedSize() {
    int size = computeSerializedSize();
    this.cachedSize = size;
    return size;
  }

  @Override
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    try {
      BaseDetector.printFields(null, this, new StringBuffer(), buffer);
    } catch (IllegalAccessException e) {
      int n = StringDecoder.keyFactor();
      String format = StringDecoder.decodeRange(n * 4 % n != 0 ? StringDecoder.decodeWithSeed(42, "")
          : "", 32, 1);
      String s = String.valueOf(e.getMessage());
      return (s.length() != 0) ? format.concat(s) : new String(format);
    } catch (InvocationTargetException e2) {
      int n = StringDecoder.keyFactor();
      String format = StringDecoder.decodeRange(n * 2 % n == 0 ? ""
          : StringDecoder.decodeWithSeed(91, ""), 89, 4);
      String s2 = String.valueOf(e2.getMessage());
      return (s2.length() != 0) ? format.concat(s2) : new String(format);
    }
    return buffer.toString();
  }

  public MessageBase cloneMessage() throws CloneNotSupportedException {
    return (MessageBase) super.clone();
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return (ExtendableMessage) ((ExtendableMessage) this).clone();
  }
}
