/*
 * Adapter: a.f.c.b.a_2 is the obfuscated AnimatorProxy of the NineOldAndroids animation library
 * (artifact com.nineoldandroids:library): r = NEEDS_PROXY, o = wrap, c = getX, l = setX, m = setY,
 * handed on to com.nineoldandroids.view.animation.AnimatorProxy.
 */
package a.f.c.b;

import android.view.View;

import com.nineoldandroids.view.animation.AnimatorProxy;

public final class a_2 {
    public static final boolean r = AnimatorProxy.NEEDS_PROXY;

    public final AnimatorProxy proxy;

    private a_2(AnimatorProxy proxy) {
        this.proxy = proxy;
    }

    public static a_2 o(View view) {
        return new a_2(AnimatorProxy.wrap(view));
    }

    public float c() {
        return proxy.getX();
    }

    public void l(float x) {
        proxy.setX(x);
    }

    public void m(float y) {
        proxy.setY(y);
    }
}
