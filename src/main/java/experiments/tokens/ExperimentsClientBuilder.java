/*
 * Supplies the client factory that ExperimentsApi registers, creating a zze client from the
 * connection's context, looper, settings and callbacks.
 */
package experiments.tokens;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.internal.phenotype.zze;

public final class ExperimentsClientBuilder
  extends Api.AbstractClientBuilder
{
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener)
  {
    // The options argument is not passed on, which matches the NoOptions type the API is declared
    // with.
    return new zze(context, looper, settings, callbacks, listener);
  }
}
