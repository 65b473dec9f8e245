/*
 * Read-only ListIterator for an UnmodifiableStringList. Navigation calls pass straight to a list
 * iterator taken from the wrapped LazyStringList at startIndex. remove, set and add throw
 * UnsupportedOperationException, so the wrapped list cannot change through this iterator.
 */
package app.collect.internal;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    public final UnmodifiableStringList outer;
    public final int startIndex;

    public ListIterator<String> delegate;

    public StringListIterator(UnmodifiableStringList outer, final int startIndex) {
      this.outer = outer;
      this.startIndex = startIndex;
      // The iterator is taken from outer.delegate, the wrapped list, so its positions and elements
      // are those of the underlying list.
      delegate = outer.delegate.listIterator(this.startIndex);
    }

    @Override
    public boolean hasNext() {
      return delegate.hasNext();
    }

    @Override
    public Object next() {
      return delegate.next();
    }

    @Override
    public boolean hasPrevious() {
      return delegate.hasPrevious();
    }

    @Override
    public Object previous() {
      return delegate.previous();
    }

    @Override
    public int nextIndex() {
      return delegate.nextIndex();
    }

    @Override
    public int previousIndex() {
      return delegate.previousIndex();
    }

    @Override
    public void remove() {
      throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object element) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
      throw new UnsupportedOperationException();
    }
  }
