package app.collect.internal;

import java.util.List;

/**
 * A list of strings whose elements may be held as bytes until read.
 */
public interface LazyStringList extends List {
    List<?> getUnderlyingList();

    void addBytes(ByteString value);

    Object getRawElement(int index);

    LazyStringList getUnmodifiableView();
}
