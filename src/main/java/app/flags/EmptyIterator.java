/*
 * An iterator with no elements: hasNext is always false and next always throws.
 */
package app.flags;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over nothing ({@link EmptyIterable}).
 */
public final class EmptyIterator implements Iterator<Object> {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
