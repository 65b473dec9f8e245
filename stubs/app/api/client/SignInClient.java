/*
 * Adapter under the name the sign-in API's builder uses for Play services' sign-in client: it is the served
 * com.google.android.gms.signin.internal.SignInClientImpl, built from the client settings as the served
 * builder builds it.
 */
package app.api.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

public class SignInClient extends SignInClientImpl {
    public SignInClient(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, true, settings, SignInClientImpl.createBundleFromClientSettings(settings), callbacks, listener);
    }
}
