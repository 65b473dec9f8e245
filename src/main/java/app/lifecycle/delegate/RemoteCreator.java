/*
 * Defines a binder interface whose local side is Stub, which ObjectWrapper extends, and whose
 * remote side is Proxy. asInterface prefers the local object that queryLocalInterface returns and
 * otherwise wraps the binder in a Proxy.
 */
package app.lifecycle.delegate;

import android.os.IBinder;
import android.os.IInterface;

import remote.proxy.BinderStub;
import remote.proxy.RemoteProxy;

import util.strings.Strings;

/**
 * Binder interface through which a wrapped object is passed.
 */
public interface RemoteCreator extends IInterface {


    class Stub extends BinderStub implements RemoteCreator {



        public Stub(){
            super(stubDescriptor());
        }

        /**
         * Descriptor handed to BinderStub, built from the shared string decoder at run time.
         */
        private static String stubDescriptor() {
            int key = Strings.StringDecoder.commonKey();
            return Strings.StringDecoder.decode(74, 2, key * 5 % key == 0?"":Strings.StringDecoder.decodeToken("",17,9));
        }

        public static RemoteCreator asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            int key = Strings.StringDecoder.lookupKey();
            IInterface queryLocalInterface = iBinder.queryLocalInterface(Strings.StringDecoder.decodeText(key * 3 % key == 0?"":Strings.StringDecoder.decodeWord(16,""),94,6));
            // A binder in the same process yields its own interface object, so calls skip
            // marshalling; only other binders get a Proxy.
            if (queryLocalInterface instanceof RemoteCreator) {
                return (RemoteCreator) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static final class Proxy extends RemoteProxy  implements RemoteCreator {
            public Proxy(IBinder iBinder) {
                super(iBinder, proxyDescriptor());
            }

            private static String proxyDescriptor() {
                int key = Strings.StringDecoder.proxyKey();
                return Strings.StringDecoder.decodeLabel(1,40, key * 5 % key == 0?"":Strings.StringDecoder.decode(65,57,""));
            }
        }
    }
}
