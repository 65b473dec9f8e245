package app.flags;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import app.collect.internal.AbstractBuilder;
import app.collect.internal.GeneratedMessage;
import app.collect.internal.MessageLite2;
import app.strings.StringDecoder;

public final class ProtoUtil {
  public static final Charset CHARSET;
  public static final byte[] EMPTY;

  static {
    int guard = StringDecoder.guardKey();
    CHARSET = Charset
            .forName(StringDecoder.decodeValue(guard * 2 % guard == 0 ? ""
                    : StringDecoder.decodeChars(126, ""), 4, 31));
    int guard2 = StringDecoder.guardKey();
    Charset
            .forName(StringDecoder.decodeValue(guard2 * 5 % guard2 == 0 ? ""
                    : StringDecoder.decode("", 46), 2, 48));
    EMPTY = new byte[0];
    ByteBuffer.wrap(EMPTY);
    // Checks the bounds of the empty buffer.
    int length = EMPTY.length;
    int limit = length + 0;
    try {
      if (length < 0) {
        int guard3;
        throw new WireException(StringDecoder.decode((guard3 = StringDecoder.guardSeed()) * 3 % guard3 == 0
                ? ""
                : StringDecoder.decode("", 34), 4));
      }
      if (0 - 0 + length > Integer.MAX_VALUE) {
        throw WireException.sizeExceeded();
      }
      int end = limit + 0 + 0;
    } catch (WireException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** Decodes bytes with {@link #CHARSET}. */
  public static String decode(byte[] array) {
    return new String(array, CHARSET);
  }

  /**
   * Merges {@code source} into a builder of {@code target}.
   *
   * @param target the message being merged into
   * @param source the message being merged from
   * @return the merged message
   */
  public static Object mergeMessages(Object target, Object source) {
    return ((GeneratedMessage.GeneratedBuilder) ((AbstractBuilder)
            ((ProtoMessage) target).toBuilder())
            .mergeFrom((MessageLite2) source)).build();
  }

  /**
   * Hash code of a long.
   */
  public static int hashLong(long n) {
    return (int) (n ^ (n >>> 32));
  }

  /**
   * Hash code of a boolean.
   */
  public static int hashBoolean(boolean b) {
    return b ? 1231 : 1237;
  }

  /**
   * Computes a hash of a byte array; never returns 0.
   */
  public static int hashBytes(byte[] bytes) {
    final int size = bytes.length;
    final int hash = updateHash(size, bytes, 0, size);
    return hash == 0 ? 1 : hash;
  }

  /**
   * Computes a hash incrementally over {@code length} bytes of {@code buffer} starting at
   * {@code index}.
   */
  public static int updateHash(int hash, final byte[] buffer, final int index,
      final int length) {
    for (int i = index; i < index + length; i++) {
      hash = (hash*31) + buffer[i];
    }
    return hash;
  }

  /**
   * Checks that a specified object reference is not {@code null}.
   *
   * @param reference an object reference
   * @return the non-{@code null} reference that was validated
   * @throws NullPointerException if {@code reference} is {@code null}
   */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Checks that a specified object reference is not {@code null}.
   *
   * @param reference an object reference
   * @param errorMessage the exception message to use if the check fails
   * @return the non-{@code null} reference that was validated
   * @throws NullPointerException if {@code reference} is {@code null}
   */
  public static <T> T checkNotNull(T reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }
}
