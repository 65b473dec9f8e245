package app.flags;

/**
 * Slices byte arrays.
 */
public interface ByteSlicer {
  public byte[] slice(final byte[] array, final int index, final int length);
}
