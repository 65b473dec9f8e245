/*
 * Yields an iterable whose every iterator is the shared EmptyIterator.INSTANCE.
 */
package app.flags;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {

  @Override
  public final Iterator<Object> iterator() {
    return EmptyIterator.INSTANCE;
  }
}
