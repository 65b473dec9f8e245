/*
 * Walks the key names of an EventParams' underlying bundle by delegating hasNext and next to its
 * key set's iterator, and refuses removal so iterating cannot change the parameters.
 */
package app.measurement.internal;

import java.util.Iterator;

import util.text.Strings.StringDecoder;

public final class BundleKeyIterator implements Iterator<String> {
    public Iterator<String> keyIterator;
    public final EventParams bundle;

    public BundleKeyIterator(EventParams eventParams) {
        this.bundle = eventParams;
        // The key iterator is created once, at construction.
        this.keyIterator = this.bundle.bundle.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keyIterator.hasNext();
    }

    @Override // java.util.Iterator
    public final String next() {
        return this.keyIterator.next();
    }

    /**
     * Always throws UnsupportedOperationException.
     */
    @Override
    public final void remove() {
        int guard = StringDecoder.seedGuard();
        throw new UnsupportedOperationException(StringDecoder.decodeSeeded(3, guard * 3 % guard != 0 ? StringDecoder.decodeShifted("", 31) : ""));
    }
}
