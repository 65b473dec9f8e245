/*
 * Client-side RemoteMarker for a binder in another process. It has no calls of its own and only
 * keeps the binder and a descriptor for RemoteProxy's parcel helpers.
 */
package remote.bitmap;

import static util.text.codec.StringDecoder.translate;
import static util.text.codec.StringDecoder.translateSeed;
import static util.text.codec.StringDecoder.unwrap;

import android.os.IBinder;

/**
 * 远程代理, 由 {@link InterfaceStub#asInterface} 在跨进程时创建
 */
public final class LocalProxy extends RemoteProxy implements RemoteMarker {
    public LocalProxy(IBinder binder) {
        super(binder, interfaceDescriptor());
    }

    // 接口描述符
    private static String interfaceDescriptor() {
        int seed = translateSeed();
        return translate(2, seed * 4 % seed == 0 ? "" : unwrap("", 117, 77));
    }
}
