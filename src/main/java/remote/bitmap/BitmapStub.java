/*
 * Base for the service side of BitmapService. Subclasses register under the descriptor computed
 * here. asInterface turns a binder into a BitmapService: the object itself when it is local,
 * otherwise a BitmapServiceProxy.
 */
package remote.bitmap;

import static util.text.codec.StringDecoder.resolve;
import static util.text.codec.StringDecoder.unmask;
import static util.text.codec.StringDecoder.unmaskSeed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapStub extends BinderBase implements BitmapService {
    /**
     * 同进程时返回 {@code obj} 的本地接口对象, 否则返回远程代理
     *
     * @param obj The binder.
     */

    public static BitmapService asInterface(IBinder obj) {
        if (obj == null) {
            return null;
        }

        IInterface localInterface = obj.queryLocalInterface(descriptor());
        if (localInterface instanceof BitmapService) {
            //同进程时直接返回本地接口
            return (BitmapService) localInterface;
        }

        //在外部进程通过IPC远程连
        return new BitmapServiceProxy(obj);
    }

    protected BitmapStub() {
        super(descriptor());
    }

    // 接口描述符, 与 asInterface 查找的相同
    private static String descriptor() {
        int seed = unmaskSeed();
        return unmask(60, 3, seed * 5 % seed != 0 ? resolve("", 28, 1) : "");
    }
}
