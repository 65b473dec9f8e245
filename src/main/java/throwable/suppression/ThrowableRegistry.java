/*
 * Keeps suppressed-exception lists for throwables without keeping the throwables alive. Keys are
 * weak references compared by identity, and each lookup first drops entries whose throwable has
 * been collected.
 */
package throwable.suppression;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableRegistry {
    /**
     * Throwable弱引用到其压制异常列表的映射
     */
    public final ConcurrentHashMap<WeakThrowableRef, List<Throwable>>
            referenceMap = new ConcurrentHashMap<>(16, 0.75f, 10);
    /**
     * {@link #referenceMap} 的引用队列, 非空时将会先 {@link ReferenceQueue#poll} 去除其在Map内对应的关系
     */
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public ThrowableRegistry() {
    }

    /**
     * 获取指定Throwable对应的压制异常列表, 不存在时创建
     */
    public final List getSuppressedList(Throwable throwable) {
        while (true) {
            Reference<? extends Throwable> ref = referenceQueue.poll();
            if (ref == null) {
                break;
            } else {
                // The polled reference is the key object stored earlier, so it still equals itself
                // after its referent is cleared and the removal finds it.
                referenceMap.remove(ref);
            }
        }
        // This lookup key is not registered with the queue, so it is never enqueued; it matches a
        // stored key by identity hash and referent.
        WeakThrowableRef key = new WeakThrowableRef(throwable, (ReferenceQueue) null);
        List<Throwable> systemSource = referenceMap.get(key);
        if (systemSource != null) {
            return systemSource;
        }

        // A Vector, so concurrent add calls on one list are synchronized; it starts with room for
        // two entries.
        List<Throwable> createSource = new Vector<>(2);
        systemSource = referenceMap.putIfAbsent(new WeakThrowableRef(throwable, referenceQueue), createSource);
        // If another thread inserted first, its list is returned and the one created here is
        // dropped.
        return systemSource == null ? createSource : systemSource;
    }
}
