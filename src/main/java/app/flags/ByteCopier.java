/*
 * Implements the collect library's ByteCopier by copying length bytes, starting at start in
 * source, into a new array. The constructor argument is ignored.
 */
package app.flags;

public final class ByteCopier implements app.collect.internal.ByteCopier {
  public ByteCopier(Placeholder placeholder) {
  }

  @Override // app.collect.internal.ByteCopier
  public final byte[] copyRange(byte[] source, int start, int length) {
    byte[] copy = new byte[length];
    // System.arraycopy throws IndexOutOfBoundsException when start plus length runs past the end
    // of source. A negative length fails even earlier, when the array is allocated.
    System.arraycopy(source, start, copy, 0, length);
    return copy;
  }
}
