/*
 * Sends Instance ID requests through a MessengerClient and turns the response bundles into tokens.
 * fetchToken, sendFlagged and sendUnflagged each pass a bundle to sendRequest. sendRequest adds
 * the fields every request needs, then schedules a SendRequestTask on the executor, which
 * completes a TaskCompletionSource with the messenger's reply. processResponse chains
 * ResultExtractor on the same executor so that extractToken reads the token from that reply. The
 * TokenStore is shared with the MessengerClient and supplies the code, label, state and cached
 * value that requests carry.
 */
package app.connection;

import com.google.firebase.FirebaseApp;
import app.maps.model.CollectionFilters;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.io.IOException;
import java.util.concurrent.Executor;

import util.text.Strings.Decoder;

public final class InstanceIdRpcClient implements ActionClickListener {

    public final FirebaseApp app;
    public final TokenStore store;
    public final Executor executor;
    /**
     * Built in the constructor from the app's application context and the same store;
     * SendRequestTask calls its send() from the executor's thread.
     */
    public final MessengerClient messenger;

    public InstanceIdRpcClient(FirebaseApp app, TokenStore store, Executor executor) {
        Context context = app.getApplicationContext();
        this.messenger = new MessengerClient(context, store);
        this.app = app;
        this.store = store;
        this.executor = executor;
    }

    // Returns the token from a response bundle, or throws an IOException for an error response.
    public static String extractToken(Bundle bundle) {
        try {
            // A missing response bundle is reported as an IOException rather than a null token.
            if (bundle == null) {
                int seed = Decoder.baseSeed();
                throw new IOException(Decoder.decode(seed * 2 % seed == 0 ? "" : Decoder.decode("", 36), 4));
            }
            int seed = Decoder.baseSeed();
            // The token is looked up under a first key, then under a second key, before the
            // response is treated as an error.
            String string = bundle.getString(Decoder.decode(seed * 4 % seed != 0 ? Decoder.unmaskWithKey(63, "") : "", 1));
            if (string == null) {
                int seed2 = Decoder.baseSeed();
                string = bundle.getString(Decoder.decode(seed2 * 5 % seed2 != 0 ? Decoder.unscramble("", 43, 18) : "", 4));
                if (string == null) {
                    int seed3 = Decoder.baseSeed();
                    // With neither token key present, the error string decides the exception. One
                    // specific error value gets its own message, any other non-null error becomes
                    // the IOException message as is, and a bundle with no error entry still ends
                    // in an IOException.
                    String error = bundle.getString(Decoder.decode(seed3 * 4 % seed3 == 0 ? "" : Decoder.decodeIndexed(37, 3, ""), 5));
                    int seed4 = Decoder.baseSeed();
                    if (Decoder.decode(seed4 * 5 % seed4 != 0 ? Decoder.decodeWithKey(110, "") : "", 5).equals(error)) {
                        int seed5 = Decoder.baseSeed();
                        throw new IOException(Decoder.decode(seed5 * 3 % seed5 == 0 ? "" : Decoder.decodeOffset(81, 107, ""), 2));
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    int seed5 = Decoder.baseSeed();
                    Decoder.decode(seed5 * 3 % seed5 == 0 ? "" : Decoder.unmask("", 57), 4);
                    String.valueOf(bundle).length();
                    int seed6 = Decoder.baseSeed();
                    Decoder.decode(seed6 * 5 % seed6 == 0 ? "" : Decoder.decodeIndexed(15, 118, ""), 3);
                    new Throwable();
                    int seed7 = Decoder.baseSeed();
                    throw new IOException(Decoder.decode(seed7 * 4 % seed7 == 0 ? "" : Decoder.decodeKeyed(35, 10, ""), 5));
                }
            }
            // Reaching this return means one of the two lookups found a non-null token.
            return string;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final tasks.Task<Void> sendFlagged(String email, String scope, String name) {
        Bundle bundle = new Bundle();
        int n = Decoder.optionSeed();
        String key = Decoder.unmask(n * 3 %n !=0? Decoder.decodeWithKey(31, "")
                : "", 4);
        int n2 = Decoder.optionSeed();
        bundle.putString(key, String.valueOf(Decoder.unmask(n2 * 5 %n2 ==0? ""
                : Decoder.decodeWithKey(108, ""), 5)).concat(String.valueOf(name)));
        int n3 = Decoder.optionSeed();
        bundle.putString(Decoder.unmask(n3 * 3 %n3 ==0? ""
                : Decoder.decode("", 78), 4), "");
        int n4 = Decoder.optionSeed();
        return this.processResponse(sendRequest(email, scope, String.valueOf(Decoder.unmask(n4 * 2 %n4 !=0? Decoder.unscramble("", 50, 67)
                : "", 5)).concat(String.valueOf(name)), bundle)).continueWith(ThreadPools.DIRECT_EXECUTOR, new IgnoreResultContinuation());
    }

    @Override
    public final tasks.Task<Void> sendUnflagged(String email, String scope, String name) {
        Bundle bundle = new Bundle();
        int n = Decoder.baseSeed();
        String key = Decoder.decode(n * 4 %n !=0? Decoder.decodeKeyed(95, 35,"")
                : "", 3);
        int n2 = Decoder.baseSeed();
        bundle.putString(key, String.valueOf(Decoder.decode(n2 * 3 %n2 ==0? ""
                : Decoder.decodeWithKey(3, ""), 3)).concat(String.valueOf(name)));
        int n3 = Decoder.baseSeed();
        return this.processResponse(sendRequest(email, scope, String.valueOf(Decoder.decode(n3 * 4 %n3 !=0? Decoder.decodeRange("", 27, 74)
                : "", 5)).concat(String.valueOf(name)), bundle)).continueWith(
                ThreadPools.DIRECT_EXECUTOR,
                new IgnoreResultContinuation()
        );
    }

    /**
     * The continuation runs on this client's executor, not the caller's thread, and passes the
     * source task's Bundle result to extractToken.
     */
    public final tasks.Task<String> processResponse(tasks.Task<Bundle> from) {
        return from.continueWith(this.executor, new ResultExtractor(this));
    }

    /**
     * Fills the caller's bundle in place and then hands that same object to SendRequestTask, so
     * callers must not change it after this returns. The added fields are requester, scope under
     * two keys, appid, the FirebaseApp's application ID, the store's code, the device SDK level,
     * the store's label, the store's cached value and one constant entry.
     */
    public final tasks.Task<Bundle> sendRequest(String appid, String scope,String requester, Bundle bs) {
        int n = Decoder.paramSeed();
        bs.putString(Decoder.decodeKeyed(5, 116, n * 3 % n == 0 ? "" : Decoder.decodeWithKey(45, "")), requester);
        n = Decoder.paramSeed();
        bs.putString(Decoder.decodeKeyed(1, 25,n * 5 %n ==0? "" : Decoder.decode("", 122)), scope);
        n = Decoder.paramSeed();
        bs.putString(Decoder.decodeKeyed(5, 56, n *5 %n !=0? Decoder.decodeIndexed(90, 105,""):""), scope);
        n = Decoder.paramSeed();
        bs.putString(Decoder.decodeKeyed(4, 11, n*5 %n !=0? Decoder.decode("", 109):""), appid);
        n = Decoder.paramSeed();
        String appKey = Decoder.decodeKeyed(3, 24,n * 3 %n !=0? Decoder.decodeKeyed(35, 33, ""):"");
        FirebaseApp app = this.app;
        bs.putString(appKey, app.getOptions().getApplicationId());
        n = Decoder.paramSeed();
        bs.putString(Decoder.decodeKeyed(3, 88, n * 3 % n == 0 ? "" : Decoder.unshift("", 24, 64)), Integer.toString(store.code()));
        n = Decoder.paramSeed();
        bs.putString(Decoder.decodeKeyed(2, 11, n * 3 % n != 0 ? Decoder.decodeWithKey(124, "") : ""), Integer.toString(Build.VERSION.SDK_INT));
        n = Decoder.paramSeed();
        bs.putString(Decoder.decodeKeyed(1, 99, n * 4 % n == 0 ? "" : Decoder.decode("", 20)), store.label());
        n = Decoder.paramSeed();
        String valueKey = Decoder.decodeKeyed(5, 22, n * 4 % n != 0 ? Decoder.unmaskWithKey(119, "") : "");
        TokenStore store = this.store;
        String cachedValue;
        // The value is loaded once under the store's lock.
        synchronized (store) {
            // loadValue runs only while nothing is cached. Because the check and the read happen
            // under the store's monitor, two concurrent requests cannot both load, provided other
            // code that touches cachedValue locks the same object.
            if (store.cachedValue == null) {
                store.loadValue();
            }
            cachedValue = store.cachedValue;
        }
        bs.putString(valueKey, cachedValue);
        n = Decoder.paramSeed();
        String lastKey = Decoder.decodeKeyed(1, 98, n * 2 % n != 0 ? Decoder.decodeKeyed(22, 44, "") : "");
        n = Decoder.paramSeed();
        bs.putString(lastKey, Decoder.decodeKeyed(4, 43, n * 4 % n != 0 ? Decoder.unscramble("", 50, 68) : ""));
        // The task is returned before the request has run; SendRequestTask later sets its result
        // or exception from the executor's thread.
        tasks.TaskCompletionSource src = new tasks.TaskCompletionSource<>();
        executor.execute(new SendRequestTask(this, bs, src));
        return src.task;
    }

    @Override
    public final boolean isReady(){
        return true;
    }

    @Override
    public final tasks.Task<Void> clear(String email, String subtype) {
        return CollectionFilters.forResult(null);
    }

    @Override
    public final tasks.Task<String> fetchToken(String email, String category, String scope, String requester) {
        return processResponse(sendRequest(email, scope, requester, new Bundle()));
    }

    @Override
    public final boolean hasState() {
        return store.state() !=0;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates as is; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
