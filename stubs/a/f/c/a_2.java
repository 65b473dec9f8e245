/*
 * Adapter: a.f.c.a_2 is the obfuscated ViewHelper of the NineOldAndroids animation library.
 * c = getY, handed on to the platform View.
 */
package a.f.c;

import android.view.View;

public final class a_2 {
    public static float c(View view) {
        return view.getY();
    }
}
