/*
 * Reads and writes list-valued message fields by raw offset through UnsafeUtil, so a caller can
 * get a list it may modify and the field can be frozen later. mutableListAt swaps an empty or
 * read-only field value for a mutable one and stores it back before returning it; getList and
 * mergeList both go through it. makeImmutableList goes the other way, freezing ProtoList instances
 * in place and wrapping other lists in unmodifiable views.
 */
package app.collect.internal;

import app.flags.Marker;
import app.flags.ProtoList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Logic used to manipulate fields with collection field types in a schema.
 */
public final class FullListSchema extends ListFieldSchema {

    /**
     * Runtime class of the wrapper that Collections.unmodifiableList returns here; lists of this
     * class or its subclasses are treated as read-only.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * The marker argument is ignored and the base class receives null.
     */
    public FullListSchema(EmptyMarker marker) {
        super(null);
    }

    /**
     * Get a mutable list from the message field. If the list is empty or immutable, the field
     * will be replaced by a mutable copy of the list.
     */
    @SuppressWarnings("unchecked")
    public static <L> List<L> mutableListAt(Object message, long offset, int additionalCapacity) {
        List<L> list = (List<L>) UnsafeUtil.getObject(message, offset);
        // Any empty list is replaced, even a mutable one, sized by additionalCapacity alone since
        // there is nothing to copy.
        if (list.isEmpty()) {
            if (list instanceof LazyStringList) {
                list = (List<L>) new LazyStringArrayList(additionalCapacity);
            } else if ((list instanceof Marker) && list instanceof ProtoList) {
                // Replace with a mutable list of the same implementation.
                ProtoList<L> protoList = (ProtoList<L>) list;
                list = protoList.mutableCopyWithCapacity(additionalCapacity);
            } else {
                list = new ArrayList<L>(additionalCapacity);
            }

            // Written back so the message field holds the new list and later reads see the same
            // object.
            UnsafeUtil.putObject(message, offset, list);
        } else {
            // Non-empty lists are copied only when read-only; a mutable non-empty list is returned
            // unchanged, without gaining capacity.
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                ArrayList<L> newList = new ArrayList<L>(list.size() + additionalCapacity);
                newList.addAll(list);
                list = newList;
                UnsafeUtil.putObject(message, offset, list);
            } else if (list instanceof UnmodifiableStringList) {
                LazyStringArrayList lslist =
                        new LazyStringArrayList(list.size() + additionalCapacity);
                // Fills the empty new list with the read-only string list's contents, with room
                // for the existing size plus the extra capacity.
                lslist.addAll(lslist.size(), (UnmodifiableStringList) list);
                list = (List<L>) lslist;
                UnsafeUtil.putObject(message, offset, list);
            } else if ((list instanceof Marker)
                    && (list instanceof ProtoList)
                    && !((ProtoList<L>) list).isMutable()) {
                ProtoList<L> protoList = (ProtoList<L>) list;
                ProtoList<L> mutableProtoList = protoList.mutableCopyWithCapacity(
                        list.size() + additionalCapacity);
                list = mutableProtoList;
                UnsafeUtil.putObject(message, offset, list);
            }
        }
        return list;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E> void mergeList(Object message, Object otherMessage, long offset) {
        List<E> other = (List<E>) UnsafeUtil.getObject(otherMessage, offset);
        // Reserves room in this message's field for all of the other message's elements.
        List<E> mine = mutableListAt(message, offset, other.size());
        int size = mine.size();
        int otherSize = other.size();
        // Appends only when both sides have elements; if this side is empty the field is pointed
        // at the other message's list itself, so both messages share that object, e.g. sizes 0 and
        // 3 leave both fields holding the same 3-element list.
        if (size > 0 && otherSize > 0) {
            mine.addAll(other);
        }
        UnsafeUtil.putObject(message, offset, size > 0 ? mine : other);
    }

    @Override
    public <L> List<L> getList(Object message, long offset) {
        // Ten is the extra room reserved when the field has to be replaced.
        return mutableListAt(message, offset, 10);
    }

    @Override
    public void makeImmutableList(Object message, long offset) {
        List<?> current = (List<?>) UnsafeUtil.getObject(message, offset);
        List<?> immutable;
        // Lazy string lists supply their own unmodifiable view, which is stored back in the field.
        if (current instanceof LazyStringList) {
            immutable = ((LazyStringList) current).getUnmodifiableView();
        } else {
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(current.getClass())) {
                // already unmodifiable
                return;
            } else if ((current instanceof Marker) & current instanceof ProtoList) {
                ProtoList<?> protoList = (ProtoList<?>) current;
                // ProtoList instances are frozen in place, so the field keeps the same object and
                // nothing is written back.
                if (protoList.isMutable()) {
                    protoList.makeImmutable();
                }
                return;
            } else {
                immutable = Collections.unmodifiableList(current);
            }
        }
        UnsafeUtil.putObject(message, offset, immutable);
    }

}
