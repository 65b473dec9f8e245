/*
 * Returns a new array holding the len bytes of the input that start at index from, covering from
 * through from+len-1.
 */
package app.collect.internal;

import java.util.Arrays;

/**
 * Copies byte ranges with {@link Arrays#copyOfRange}.
 */
public final class ByteArrayCopier implements ByteCopier {
  public ByteArrayCopier(ByteIterator iterator) {
  }

  @Override
  public final byte[] copyRange(byte[] bytes, int from, int len) {
    return Arrays.copyOfRange(bytes, from, from + len);
  }
}
