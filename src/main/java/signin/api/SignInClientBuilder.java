/*
 * Supplies the connection client for SignInApi's descriptor: each buildClient call returns a new
 * FlagServiceClient wired to the given context, looper, settings and callbacks.
 */
package signin.api;

import app.rpc.service.FlagServiceClient;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class SignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object o, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options object o is not passed on, which fits an Api declared with NoOptions.
        return new FlagServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
