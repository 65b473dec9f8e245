/*
 * Client side of RemoteIdentity across processes. Each method builds a parcel headed by the
 * interface token and sends it synchronously with its own code (2, 16 or 17). It reads one value
 * from the reply and recycles the reply, while RemoteProxy recycles the request.
 */
package remote.bitmap;

import static util.text.codec.StringDecoder.resolve;
import static util.text.codec.StringDecoder.reveal;
import static util.text.codec.StringDecoder.revealSeed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * 远程代理, 由 {@link IdentityStub#asInterface} 在跨进程时创建
 */
public final class IdentityProxy extends RemoteProxy implements RemoteIdentity {
    @Override
    public final boolean equalsRemote(RemoteIdentity other) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, other);
        Parcel reply = transactAndRead(16,data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public IdentityProxy(IBinder binder) {
        super(binder, interfaceDescriptor());
    }

    // 接口描述符
    private static String interfaceDescriptor() {
        int seed = revealSeed();
        return reveal(2, 51, seed * 5 % seed == 0 ? "" : resolve("", 89, 100));
    }

    @Override
    public final int getVersion() {
        Parcel data = obtainParcel();
        Parcel reply = transactAndRead(17, data);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public final String getName() {
        Parcel data = obtainParcel();
        Parcel reply = transactAndRead(2, data);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

}
