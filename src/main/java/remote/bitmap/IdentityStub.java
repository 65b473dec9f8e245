/*
 * Base for the service side of RemoteIdentity. Subclasses attach themselves under the descriptor
 * computed here. asInterface returns the local object for a binder in this process, or an
 * IdentityProxy otherwise.
 */
package remote.bitmap;

import static util.text.codec.StringDecoder.decode;
import static util.text.codec.StringDecoder.decodeSeed;
import static util.text.codec.StringDecoder.restore;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IdentityStub extends BinderBase implements RemoteIdentity {
    /**
     * 同进程时返回 {@code obj} 的本地接口对象, 否则返回远程代理
     *
     * @param obj The binder.
     */

    public static RemoteIdentity asInterface(IBinder obj) {
        if(null == obj){
            return null;
        }

        IInterface localInterface = obj.queryLocalInterface(descriptor());
        if (localInterface instanceof RemoteIdentity) {
            //同进程时直接返回本地接口
            return (RemoteIdentity)localInterface;
        }

        //在外部进程通过IPC远程连
        return new IdentityProxy(obj);
    }

    protected IdentityStub() {
        super(descriptor());
    }

    // 接口描述符, 与 asInterface 查找的相同
    private static String descriptor() {
        int seed = decodeSeed();
        return decode(seed * 5 % seed == 0 ? "" : restore("", 0x5D), 0x02);
    }
}
