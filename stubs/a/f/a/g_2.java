/*
 * Adapter: a.f.a.g_2 is the obfuscated ObjectAnimator of the NineOldAndroids animation library.
 * It hands on to the library's com.nineoldandroids.animation.ObjectAnimator (artifact
 * com.nineoldandroids:library), with only the members the app
 * calls: t = setFloatValues, s = setDuration, p = start (p(true) plays it backwards).
 */
package a.f.a;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class g_2 extends a_2 {
    public final ObjectAnimator animator;

    public g_2(Object target, String propertyName) {
        animator = new ObjectAnimator();
        animator.setTarget(target);
        animator.setPropertyName(propertyName);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for (a_3 listener : listeners()) listener.b(g_2.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                for (a_3 listener : listeners()) listener.a(g_2.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                for (a_3 listener : listeners()) listener.c(g_2.this);
            }
        });
    }

    private ArrayList<a_3> listeners() {
        return a_5 == null ? new ArrayList<a_3>() : new ArrayList<a_3>(a_5);
    }

    public void t(float[] values) {
        animator.setFloatValues(values);
    }

    public void s(long duration) {
        animator.setDuration(duration);
    }

    public void p(boolean playBackwards) {
        if (playBackwards) {
            animator.reverse();
        } else {
            animator.start();
        }
    }
}
