/*
 * Adapter: a.d.a.a.e_2 is the obfuscated GifImageView of the gifimageview library
 * (com.felipecsl:gifimageview), an ImageView that plays an animation on its own thread. The
 * registry serves no version of that library, so this is a stand-in with only the members the
 * app touches, on the platform ImageView:
 * d = animating, e = shouldClear, f_3 = animation thread, c = main-thread handler,
 * k = clean-up runnable (drops the shown image once the animation has stopped).
 */
package a.d.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class e_2 extends ImageView {
    public boolean d;
    public boolean e;
    public Thread f_3;
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Runnable k = new Runnable() {
        @Override
        public void run() {
            setImageDrawable(null);
            f_3 = null;
            e = false;
        }
    };

    public e_2(Context context) {
        super(context);
    }
}
