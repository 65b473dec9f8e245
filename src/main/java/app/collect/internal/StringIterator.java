/*
 * Iterates the owner's delegate through a read-only iterator: hasNext and next forward to the
 * delegate's iterator, which is created once at construction, and remove always throws
 * UnsupportedOperationException.
 */
package app.collect.internal;

import java.util.Iterator;

/** Implementation of Iterator. */
public final class StringIterator implements Iterator<String> {
    public final UnmodifiableStringList owner;
    public Iterator<String> iterator;

    public StringIterator(UnmodifiableStringList owner) {
        this.owner = owner;
        iterator = this.owner.delegate.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final String next() {
        return iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
