/*
 * Supplies the Google Play services API framework with the logging client. When the framework asks
 * for a client, buildClient passes its context, looper, settings and connection callbacks to a new
 * ClearcutClient; the API options argument is not passed on.
 */
package app.logging;

import app.flags.ClearcutClient;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClearcutClientBuilder extends Api.AbstractClientBuilder {

	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
		return new ClearcutClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
	}
}
