/*
 * Wraps an ArrayList whose elements stay as stored; get decodes ByteString elements as UTF-8 on
 * every read, while getRawElement and getUnderlyingList expose them undecoded.
 */
package app.collect.internal;

import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of strings that holds each element as given, a String or the ByteString of its UTF-8 bytes, and
 * reads it as a String.
 */
public final class LazyStringArrayList extends AbstractList implements LazyStringList {
    private final List<Object> list;

    public LazyStringArrayList(int capacity) {
        list = new ArrayList<>(capacity);
    }

    @Override
    public Object get(int index) {
        Object element = list.get(index);
        // The decoded String is not stored back, so reading the same ByteString element twice
        // decodes it twice.
        return element instanceof ByteString
                ? ((ByteString) element).bytes.toString(StandardCharsets.UTF_8) : element;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, Object element) {
        list.add(index, element);
        // Adds and removes bump modCount so AbstractList iterators fail fast; set changes no size
        // and leaves it alone.
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        return list.set(index, element);
    }

    @Override
    public Object remove(int index) {
        modCount++;
        return list.remove(index);
    }

    /**
     * Returns the backing list itself; changes made through it do not touch modCount.
     */
    @Override
    public List<?> getUnderlyingList() {
        return list;
    }

    @Override
    public void addBytes(ByteString value) {
        list.add(value);
        modCount++;
    }

    @Override
    public Object getRawElement(int index) {
        return list.get(index);
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        return new UnmodifiableStringList(this);
    }
}
