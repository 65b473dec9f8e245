/*
 * Read-only view over a LazyStringList. Reads and size pass to the wrapped list, addBytes throws
 * UnsupportedOperationException, and list iterators are StringListIterator instances that also
 * refuse changes. set, add and remove fall to the AbstractList defaults, which throw
 * UnsupportedOperationException.
 */
package app.collect.internal;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements LazyStringList, RandomAccess {
  public final LazyStringList delegate;

  public UnmodifiableStringList(LazyStringList delegate) {
    this.delegate = delegate;
  }

  @Override
  public List<?> getUnderlyingList() {
    return delegate.getUnderlyingList();
  }

  @Override
  public void addBytes(ByteString value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object getRawElement(int index) {
    return delegate.getRawElement(index);
  }

  @Override
  public ListIterator<String> listIterator(final int startIndex) {
    return new StringListIterator(this, startIndex);
  }

  @Override
  public Iterator<String> iterator() {
    return new StringIterator(this);
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public Object get(int index) {
    return (String) delegate.get(index);
  }

  @Override
  public LazyStringList getUnmodifiableView() {
    // The list is already read-only, so its unmodifiable view is the object itself.
    return this;
  }
}
