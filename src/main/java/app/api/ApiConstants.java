/*
 * Holds the static registration objects for an API whose clients are SignInClient instances: the
 * Api descriptor and the client keys and builders it is made from. Java runs static initializers
 * in textual order, so clientKey and clientBuilder are already set when the static block builds
 * api; moving that block above them would pass nulls. The framework uses clientBuilder to create a
 * client for api and clientKey to find that client again.
 */
package app.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ShowFirstParty;

import app.api.client.SignInClient;

public final class ApiConstants {
    public static final Api<DefaultOptions> api;
    public static final Api.ClientKey<SignInClient> clientKey = new Api.ClientKey<>();
    @ShowFirstParty
    public static final Api.ClientKey<SignInClient> firstPartyClientKey = new Api.ClientKey<>();
    public static final Api.AbstractClientBuilder<SignInClient, DefaultOptions> clientBuilder = new DefaultClientBuilder();
    /**
     * Building a client through this builder always throws NoSuchMethodError, as
     * UnsupportedClientBuilder shows.
     */
    public static final Api.AbstractClientBuilder<SignInClient, Object> firstPartyClientBuilder = new UnsupportedClientBuilder();

    static {
        int firstScopeSeed = util.text.Strings.StringDecoder.step();
        new Scope(util.text.Strings.StringDecoder.decodeRotated(1, (0 + firstScopeSeed) * 4 % firstScopeSeed != 0 ? util.text.Strings.StringDecoder.decodeMasked(41, "") : ""));
        int secondScopeSeed = util.text.Strings.StringDecoder.step();
        new Scope(util.text.Strings.StringDecoder.decodeRotated(4, (0 + secondScopeSeed) * 4 % secondScopeSeed != 0 ? util.text.Strings.StringDecoder.decodeWrapped("", 59) : ""));
        int apiSeed = util.text.Strings.StringDecoder.step();
        api = new Api(util.text.Strings.StringDecoder.decodeRotated(5, (0 + apiSeed) * 2 % apiSeed == 0 ? "" : util.text.Strings.StringDecoder.decodeSwapped("", 37, 99)), clientBuilder, clientKey);
        int firstPartyApiSeed = util.text.Strings.StringDecoder.step();
        new Api(util.text.Strings.StringDecoder.decodeRotated(5, (0 + firstPartyApiSeed) * 3 % firstPartyApiSeed == 0 ? "" : util.text.Strings.StringDecoder.decodeRotated(84, "")), firstPartyClientBuilder, firstPartyClientKey);
    }
}
