/*
 * Adapter: a.e.e.k0 is protobuf's RepeatedFieldBuilderV3 (com.google.protobuf.RepeatedFieldBuilderV3) for the
 * records' repeated message fields. a = the parent builder told of changes (dropped by setting null),
 * d() = build, f() = isEmpty, b(values) = addAllMessages.
 */
package a.e.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class k0<M, B, I> {
    public p.BuilderParent a;
    private List<M> messages;
    private boolean isMessagesListMutable;
    private boolean isClean;

    public k0(List<M> messages, boolean isMessagesListMutable, p.BuilderParent parent, boolean isClean) {
        this.messages = messages;
        this.isMessagesListMutable = isMessagesListMutable;
        this.a = parent;
        this.isClean = isClean;
    }

    public List<M> d() {
        isClean = true;
        if (!isMessagesListMutable) {
            return messages;
        }
        return Collections.unmodifiableList(messages);
    }

    public boolean f() {
        return messages.isEmpty();
    }

    public k0<M, B, I> b(Iterable<? extends M> values) {
        for (M value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
        }
        if (!isMessagesListMutable) {
            messages = new ArrayList<>(messages);
            isMessagesListMutable = true;
        }
        for (M value : values) {
            messages.add(value);
        }
        if (isClean && a != null) {
            a.markDirty();
            isClean = false;
        }
        return this;
    }
}
