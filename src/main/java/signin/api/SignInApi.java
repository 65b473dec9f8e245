/*
 * Defines the static Api descriptor, built from a client key and SignInClientBuilder, for a client
 * that takes no options. SignInApi is an abstract GoogleApi base whose subclasses are constructed
 * from an Activity. Connections made through this descriptor are FlagServiceClient instances.
 */
package signin.api;

import app.rpc.service.FlagServiceClient;

import android.app.Activity;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public abstract class SignInApi extends GoogleApi<Api.ApiOptions.NoOptions> {

    public static final Api.ClientKey<FlagServiceClient> clientKey;
    public static final Api.AbstractClientBuilder<FlagServiceClient, Api.ApiOptions.NoOptions> clientBuilder;
    public static final Api<Api.ApiOptions.NoOptions> api;

    static {
        // Identifies the connected client when GoogleApi looks it up.
        clientKey = new Api.ClientKey<>();
        clientBuilder = new SignInClientBuilder();
        // the API name is decoded at run time
        int seed;
        // The Api name comes from StringDecoder and is fixed once, in the static initializer.
        api = new Api<>(util.text.Strings.StringDecoder.fromTable(118, 3,
                (seed = util.text.Strings.StringDecoder.tableSeed()) * 3 % seed != 0
                        ? util.text.Strings.StringDecoder.unmask("", 49)
                        : ""), clientBuilder, clientKey);
    }

    public SignInApi(Activity activity) {
        // Null is the NoOptions value. ApiExceptionMapper turns failed results into ApiException
        // for callers.
        super(activity, api, null, new ApiExceptionMapper());
    }
}
