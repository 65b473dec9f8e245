// Adapter: obfuscated name of the Play services internal Handler base class (a Handler bound to a
// Looper); hands on to android.os.Handler.
package a.e.a.b.g.h;

import android.os.Handler;
import android.os.Looper;

public class a_2 extends Handler {
    public a_2(Looper looper) {
        super(looper);
    }
}
