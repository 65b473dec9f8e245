/*
 * Creates a NoOptionsClient for the options-free Api in AuthConstants, passing the context,
 * looper, settings and callbacks through unchanged. The options argument is cast to NoOptions, so
 * null passes and any other type throws ClassCastException.
 */
package auth.signin;

import android.content.Context;
import android.os.Looper;

import client.callback.NoOptionsClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class NoOptionsClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new NoOptionsClient(context, looper, clientSettings, (NoOptions) obj, connectionCallbacks, onConnectionFailedListener);
    }
}
