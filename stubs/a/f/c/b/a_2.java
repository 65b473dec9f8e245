/*
 * Adapter: a.f.c.b.a_2 is the obfuscated AnimatorProxy of the NineOldAndroids animation library.
 * r = NEEDS_PROXY (false: the platform animates views itself since API 11), o = wrap,
 * c = getX, l = setX, m = setY, handed on to the platform View.
 */
package a.f.c.b;

import android.view.View;

public final class a_2 {
    public static final boolean r = false;

    public final View view;

    private a_2(View view) {
        this.view = view;
    }

    public static a_2 o(View view) {
        return new a_2(view);
    }

    public float c() {
        return view.getX();
    }

    public void l(float x) {
        view.setX(x);
    }

    public void m(float y) {
        view.setY(y);
    }
}
