package app.collect.internal;

import java.util.List;

/**
 * Reads, merges and freezes the list fields of messages, found at their offsets in the message objects.
 */
public abstract class ListFieldSchema {
    protected ListFieldSchema(EmptyMarker marker) {
    }

    public abstract <E> void mergeList(Object message, Object otherMessage, long offset);

    public abstract <L> List<L> getList(Object message, long offset);

    public abstract void makeImmutableList(Object message, long offset);
}
