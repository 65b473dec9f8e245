/*
 * Adapter: a.f.c.a_2 is the obfuscated ViewHelper of the NineOldAndroids animation library
 * (artifact com.nineoldandroids:library): c = getY, handed on to com.nineoldandroids.view.ViewHelper.
 */
package a.f.c;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public final class a_2 {
    public static float c(View view) {
        return ViewHelper.getY(view);
    }
}
