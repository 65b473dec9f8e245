package app.collect.internal;

import java.util.AbstractList;

/**
 * Base of the lists of repeated fields: mutable until made immutable, then every change fails.
 */
public abstract class BaseComponent<E> extends AbstractList<E> implements app.flags.ProtoList<E> {
    public boolean mutable = true;

    @Override
    public boolean isMutable() {
        return mutable;
    }

    @Override
    public final void makeImmutable() {
        mutable = false;
    }

    public void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
