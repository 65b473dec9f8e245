/*
 * Weak reference to a throwable that can serve as a map key. Hash and equality come from the
 * referent's identity, captured at construction, so the hash stays fixed after the referent is
 * collected.
 */
package throwable.suppression;

import static util.text.codec.StringDecoder.decode;
import static util.text.codec.StringDecoder.unmask;
import static util.text.codec.StringDecoder.unmaskSeed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakThrowableRef extends WeakReference<Throwable> {
    /**
     * Identity hash of the referent, kept because get() returns null once the referent has been
     * collected.
     */
    public final int identityHash;
    public WeakThrowableRef(Throwable referent, ReferenceQueue<Throwable> referenceQueue) {
        super(referent, referenceQueue);
        // Null referents are rejected, so every instance starts with a live throwable and a real
        // identity hash.
        if (null == referent) {
            int seed;
            throw new NullPointerException(unmask(109, 2, (seed = unmaskSeed()) * 2 % seed != 0 ? decode("", 47) : ""));
        }
        identityHash = System.identityHashCode(referent);
    }

    /**
     * Two references are equal when they have the same class, the same identity hash and the same
     * current referent. After clearing, get() returns null for both, so two cleared references
     * with equal hashes compare equal. A reference always equals itself.
     */
    @Override public final boolean equals(Object obj) {
        if(null == obj){
            return false;
        }

        if(obj.getClass() != getClass()){
            return false;
        }

        if(this == obj){
            return true;
        }

        WeakThrowableRef another = (WeakThrowableRef) obj;
        return identityHash == another.identityHash && get() == another.get();
    }

    @Override public final int hashCode() {
        return identityHash;
    }

}
