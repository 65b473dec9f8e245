/*
 * Defines a Play services Api descriptor that takes no options, built from NoOptionsClientBuilder
 * and its ClientKey, plus a shared CallbackHolder implementation. The key and builder are field
 * initializers that come before the static block, so both exist when the Api is constructed.
 */
package auth.signin;

import client.callback.CallbackHolder;
import client.callback.NoOptionsClient;

import signin.annotation.SdkSignInMarker;

import text.codec.Strings;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;

@KeepForSdk
public final class AuthConstants {
    public static final Api.ClientKey<NoOptionsClient> clientKey = new Api.ClientKey();
    public static final Api.AbstractClientBuilder<NoOptionsClient, NoOptions> clientBuilder = new NoOptionsClientBuilder();
    @KeepForSdk
    public static final Api<NoOptions> api;
    @KeepForSdk
    public static final SdkSignInMarker implementation;

    static {
        int seed = Strings.StringDecoder.apiSeed();
        api = new Api(Strings.StringDecoder.descramble(70, 4, seed * 5 % seed == 0 ? "" : Strings.StringDecoder.decipher(56, 71, "")), clientBuilder, clientKey);
        implementation = new CallbackHolder();
    }

}
