/*
 * Adapter: a.f.a.a_2 is the obfuscated Animator of the NineOldAndroids animation library, a
 * back-port of android.animation. Only the members the app calls are here; g_2 hands them on to
 * the library's com.nineoldandroids.animation classes.
 */
package a.f.a;

import java.util.ArrayList;

public abstract class a_2 {
    /** The listeners (Animator.mListeners). */
    public ArrayList<a_3> a_5;

    /** Animator.AnimatorListener: a = end, b = start, c = cancel. */
    public interface a_3 {
        void a(a_2 animation);

        void b(a_2 animation);

        void c(a_2 animation);
    }
}
