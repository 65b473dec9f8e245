/*
 * Client builder for the first-party key in ApiConstants; it never produces a client.
 */
package app.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import app.api.client.SignInClient;

public final class UnsupportedClientBuilder extends Api.AbstractClientBuilder {
    public UnsupportedClientBuilder() {
    }

    /**
     * NoSuchMethodError is an Error, so catch blocks for Exception do not stop it.
     */
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        throw new NoSuchMethodError();
    }
}
