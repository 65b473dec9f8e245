/*
 * Base for the service side of the method-less RemoteMarker interface. Subclasses attach under
 * this descriptor. asInterface returns the local object in the same process, or wraps the binder
 * in a LocalProxy for another process.
 */
package remote.bitmap;

import static util.text.codec.StringDecoder.reveal;
import static util.text.codec.StringDecoder.revealSeed;
import static util.text.codec.StringDecoder.translate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InterfaceStub extends BinderBase implements RemoteMarker {
    /**
     * 同进程时返回 {@code obj} 的本地接口对象, 否则返回远程代理
     *
     * @param obj The binder.
     */

    public static RemoteMarker asInterface(IBinder obj) {
        if(null == obj){
            return null;
        }

        IInterface localInterface = obj.queryLocalInterface(descriptor());
        if (localInterface instanceof RemoteMarker) {
            //同进程时直接返回本地接口
            return (RemoteMarker)localInterface;
        }

        //在外部进程通过IPC远程连
        return new LocalProxy(obj);
    }

    protected InterfaceStub() {
        super(descriptor());
    }

    // 接口描述符, 与 asInterface 查找的相同
    private static String descriptor() {
        int seed = revealSeed();
        return reveal(0x03, 0x0C, seed * 5 % seed == 0 ? "" : translate(108, ""));
    }
}
