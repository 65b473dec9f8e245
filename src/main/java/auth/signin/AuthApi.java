/*
 * Holds the static Api descriptors for two Play services clients: a legacy one configured by
 * LegacyOptions and the sign-in one configured by GoogleSignInOptions. Each descriptor binds a
 * decoded name, a client builder and a ClientKey. Play services later uses these to create and
 * look up the matching client.
 */
package auth.signin;

import com.google.android.gms.auth.api.signin.internal.zbe;
import app.signin.KeyResolver;

import text.codec.Strings;

import client.service.ServiceClient;

import signin.annotation.SdkSignInMarker;
import signin.model.SignInItem;

import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

public final class AuthApi {
    public static final Api.ClientKey<ServiceClient> legacyClientKey;
    public static final Api.ClientKey<zbe> signInClientKey;
    public static final Api.AbstractClientBuilder<ServiceClient, LegacyOptions> legacyClientBuilder;
    public static final Api.AbstractClientBuilder<zbe, GoogleSignInOptions> signInClientBuilder;
    /**
     * Callers pass this descriptor when requesting the sign-in API. The static block binds it to
     * SignInClientBuilder and signInClientKey.
     */
    public static final Api<GoogleSignInOptions> SIGN_IN_API;
    public static final SignInItem signInApiImpl;

    /**
     * Options for the legacy client. enabled is copied from an OptionsBuilder, whose default is
     * false.
     */
    @Deprecated
    public static class LegacyOptions implements Api.ApiOptions.Optional {
        public final boolean enabled;

        static {
            OptionsBuilder builder = new OptionsBuilder();
            new LegacyOptions(builder);
        }

        public LegacyOptions(OptionsBuilder builder) {
            this.enabled = builder.enabled;
        }

        @Deprecated
        public static class OptionsBuilder {
            public Boolean enabled = Boolean.valueOf(false);
        }

        /**
         * Packs the options for the service: one decoded key is mapped to null, and a second
         * decoded key is mapped to enabled.
         */
        public final Bundle toBundle() {
            Bundle bundle = new Bundle();
            int seed = Strings.StringDecoder.bundleSeed();
            bundle.putString(Strings.StringDecoder.unrotate(5, seed * 5 % seed == 0 ? "" : Strings.StringDecoder.reveal("", 43)), null);
            seed = Strings.StringDecoder.bundleSeed();
            bundle.putBoolean(Strings.StringDecoder.unrotate(4, seed * 4 % seed != 0 ? Strings.StringDecoder.unrotate(121, "") : ""), this.enabled);
            return bundle;
        }
    }

    static {
        // The keys and builders must exist before the Api constructors below, because those
        // constructors take them as arguments.
        legacyClientKey = new Api.ClientKey();
        signInClientKey = new Api.ClientKey();
        legacyClientBuilder = new LegacyClientBuilder();
        signInClientBuilder = new SignInClientBuilder();
        // Reading these fields makes sure AuthConstants is initialized.
        Api<NoOptions> api = AuthConstants.api;
        int seed = Strings.StringDecoder.clientSeed();
        new Api(Strings.StringDecoder.reveal(seed * 2 % seed == 0 ? "" : Strings.StringDecoder.unrotate(40, ""), 2), legacyClientBuilder, legacyClientKey);
        seed = Strings.StringDecoder.clientSeed();
        SIGN_IN_API = new Api(Strings.StringDecoder.reveal(seed * 4 % seed != 0 ? Strings.StringDecoder.unscramble("", 48, 11) : "", 3), signInClientBuilder, signInClientKey);
        SdkSignInMarker sdkSignInMarker = AuthConstants.implementation;
        // signInApiImpl is typed as SignInItem but holds a KeyResolver.
        signInApiImpl = new KeyResolver();
    }
}
