/*
 * Play services calls this builder to create the legacy ServiceClient, passing the context,
 * looper, settings and callbacks through unchanged. The options object is cast to
 * AuthApi.LegacyOptions, so null passes but any other type throws ClassCastException.
 */
package auth.signin;

import client.service.ServiceClient;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class LegacyClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new ServiceClient(context, looper, clientSettings, (AuthApi.LegacyOptions) obj, connectionCallbacks, onConnectionFailedListener);
    }
}
