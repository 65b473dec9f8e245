package app.lifecycle.delegate;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

import util.strings.Strings;

/**
 * Loads a remote creator through the Google Play services remote context and caches it. This
 * class is not thread safe, so please synchronize externally if needed.
 */
@KeepForSdk
public abstract class RemoteLoader<T> {
    public final String creatorClassName;
    public T remoteCreator;

    @KeepForSdk
    public static class LoadException extends Exception {
        public LoadException(String message) {
            super(message);
        }

        public LoadException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    @KeepForSdk
    public RemoteLoader(String creatorClassName) {
        this.creatorClassName = creatorClassName;
    }

    /**
     * Turns the loaded binder instance into the remote creator.
     */
    @KeepForSdk
    public abstract T getRemoteCreator(IBinder iBinder);

    /**
     * Gets a reference to the remote creator. On the first call this loads the class named by
     * {@link #creatorClassName} from the remote context, instantiates it and passes it to
     * {@link #getRemoteCreator(IBinder)}. A {@link LoadException} is thrown undeclared on failure.
     */
    @KeepForSdk
    public final T getRemoteCreatorInstance(Context context) {
        try {
            if (this.remoteCreator == null) {
                Preconditions.checkNotNull(context);
                Context remoteContext = GooglePlayServicesUtilLight.getRemoteContext(context);
                if (remoteContext != null) {
                    try {
                        this.remoteCreator = getRemoteCreator((IBinder) remoteContext.getClassLoader().loadClass(
                                this.creatorClassName).newInstance());
                    } catch (ClassNotFoundException e) {
                        int key;
                        throw new LoadException(Strings.StringDecoder.decodeMessage((key = Strings.StringDecoder.loaderKey()) * 2 % key != 0?Strings.StringDecoder.decodeEntry("",115,77):"",3), e);
                    } catch (InstantiationException e2) {
                        int key;
                        throw new LoadException(Strings.StringDecoder.decodeMessage((key = Strings.StringDecoder.loaderKey()) * 4 % key != 0?Strings.StringDecoder.decode(100,13,""):"",5), e2);
                    } catch (IllegalAccessException e3) {
                        int key;
                        throw new LoadException(Strings.StringDecoder.decodeMessage((key = Strings.StringDecoder.loaderKey()) * 4 % key == 0?"":Strings.StringDecoder.decodeValue(93,66,""),2), e3);
                    }
                } else {
                    int key;
                    throw new LoadException(Strings.StringDecoder.decodeMessage((key = Strings.StringDecoder.loaderKey()) * 5 % key != 0?Strings.StringDecoder.decode(50,13,""):"",2));
                }
            }
            return this.remoteCreator;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows the given throwable without declaring checked exceptions. */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
