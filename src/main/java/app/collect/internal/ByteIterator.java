/*
 * Walks a ByteString one byte at a time, from index 0 up to the size read once at construction.
 * next boxes whatever nextByte returns, and remove always throws.
 */
package app.collect.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over a {@link ByteString}. */
public final class ByteIterator implements Iterator {
  public final ByteString source;

  public int position;

  public final int size;

  public final boolean hasNext() {
        return position < size;
    }

    public Object next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public ByteIterator(ByteString byteString) {
    this.source = byteString;
    this.position = 0;
    this.size = byteString.size();
    }

  public final byte nextByte() {
    int idx = position;
    // Once position reaches the size captured at construction, every later call throws instead of
    // advancing, so position never passes size.
    if (idx >= size) {
      throw new NoSuchElementException();
    }
    position++;
    return source.byteAt(idx);
  }
}
