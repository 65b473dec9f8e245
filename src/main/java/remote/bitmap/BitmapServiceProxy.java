/*
 * Client side of BitmapService for a binder in another process. Each call writes the interface
 * token and its argument into a parcel and sends it synchronously with a fixed code through
 * RemoteProxy. It then turns the binder in the reply into a RemoteCreator.
 */
package remote.bitmap;

import static util.text.codec.StringDecoder.unscramble;
import static util.text.codec.StringDecoder.unscrambleSeed;
import static util.text.codec.StringDecoder.unwrap;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;

import app.lifecycle.delegate.RemoteCreator;

/**
 * 远程代理, 由 {@link BitmapStub#asInterface} 在跨进程时创建
 */
public final class BitmapServiceProxy extends RemoteProxy implements BitmapService {
    public BitmapServiceProxy(IBinder binder) {
        super(binder, interfaceDescriptor());
    }

    // 接口描述符
    private static String interfaceDescriptor() {
        int seed = unscrambleSeed();
        return unscramble(126, 4, seed * 5 % seed == 0 ? "" : unwrap("", 118, 14));
    }

    @Override
    public final RemoteCreator createBitmapDescriptor(Bitmap bitmap) {
        // obtainParcel has already written the interface token, which the receiving BinderBase
        // checks.
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, bitmap);
        // transactAndRead recycles data itself; the reply belongs to this method and is recycled
        // once the binder has been read from it.
        Parcel reply = transactAndRead(6,data);
        RemoteCreator result = RemoteCreator.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final RemoteCreator createFloatDescriptor(final float index) {
        Parcel data = obtainParcel();
        data.writeFloat(index);
        // Code 5 carries the float; code 6 above carries the bitmap.
        Parcel reply = transactAndRead(5,data);
        RemoteCreator result = RemoteCreator.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

}
