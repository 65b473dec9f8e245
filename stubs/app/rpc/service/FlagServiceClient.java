/* Stand-in for the Play services client behind SignInApi (not served here): the same never-connecting client. */
package app.rpc.service;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import client.callback.NoOptionsClient;

public class FlagServiceClient extends NoOptionsClient {
    public FlagServiceClient(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, settings, null, callbacks, listener);
    }
}
