/*
 * Adapts an ordinary java.util.List to the ProtoList contract: get and size go straight to the
 * wrapped list, while add, remove and set first call ensureMutable, then delegate and bump
 * modCount. Index checks are left to the wrapped list. EMPTY_LIST is one shared instance that is
 * frozen when the class loads.
 */
package app.collect.internal;

import app.flags.ProtoList;

import java.util.ArrayList;
import java.util.List;

/**
 * An implementation of {@link ProtoList} which delegates to an instance of {@link java.util.List}.
 */
public final class DelegatingList<E> extends BaseComponent<E> {

    public static final DelegatingList<Object> EMPTY_LIST = new DelegatingList<Object>();

    static {
        EMPTY_LIST.mutable = false;
    }

    /** The backing store that we delegate to. */
    public final List<E> delegate;

    public DelegatingList() {
        delegate = new ArrayList<E>(10);
    }

    /**
     * Wraps the given list itself, so changes made through either reference are visible through
     * both.
     */
    public DelegatingList(List<E> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void add(int index, E element) {
        ensureMutable();
        delegate.add(index, element);
        modCount++;
    }

    @Override
    public E get(int index) {
        return delegate.get(index);
    }

    @Override
    public ProtoList<E> mutableCopyWithCapacity(int capacity) {
        // The copy is a new ArrayList holding the same element references, so the elements
        // themselves are shared with this list.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        List<E> newDelegate = new ArrayList<E>(capacity);
        newDelegate.addAll(delegate);
        return new DelegatingList<E>(newDelegate);
    }

    @Override
    public E remove(int index) {
        ensureMutable();
        E val = delegate.remove(index);
        modCount++;
        return val;
    }

    @Override
    public E set(int index, E element) {
        ensureMutable();
        E val = delegate.set(index, element);
        modCount++;
        return val;
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
