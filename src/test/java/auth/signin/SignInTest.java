/*
 * Tests three sign-in pieces built on Google Play services types under Robolectric. The first is
 * the extra request arguments the legacy client builder puts in, with and without options. The
 * second is the parcel round trip of SignInResponse. The third is GoogleSignInCache saving options
 * and then clearing them. CALLBACKS and LISTENER do nothing; they exist only because buildClient
 * takes both.
 */
package auth.signin;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.signin.GoogleSignInCache;
import client.service.ServiceClient;
import signin.response.SignInResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final GoogleApiClient.ConnectionCallbacks CALLBACKS = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
        }

        @Override
        public void onConnectionSuspended(int cause) {
        }
    };
    private static final GoogleApiClient.OnConnectionFailedListener LISTENER = result -> { };

    // The request's option keys are hidden names (""): the flag is the last value put under "".
    @Test
    public void legacyClientBuildsItsRequestFromTheOptions() {
        Context context = RuntimeEnvironment.getApplication();
        AuthApi.LegacyOptions.OptionsBuilder builder = new AuthApi.LegacyOptions.OptionsBuilder();
        // The only option set, so the request's extra arguments should hold this one true value.
        builder.enabled = true;

        ServiceClient client = (ServiceClient) AuthApi.legacyClientBuilder.buildClient(context, Looper.getMainLooper(),
                ClientSettings.createDefault(context), new AuthApi.LegacyOptions(builder), CALLBACKS, LISTENER);

        Bundle request = client.getGetServiceRequestExtraArgs();
        assertTrue(request.getBoolean(""));
        // Exactly one entry, so the builder adds nothing beyond the flag.
        assertEquals(1, request.size());
        // With null options the builder puts no extra arguments in the request.
        ServiceClient plain = (ServiceClient) AuthApi.legacyClientBuilder.buildClient(context, Looper.getMainLooper(),
                ClientSettings.createDefault(context), null, CALLBACKS, LISTENER);
        assertTrue(plain.getGetServiceRequestExtraArgs().isEmpty());
    }

    @Test
    public void signInResponseIsParsedFromItsParcel() {
        Parcel parcel = Parcel.obtain();
        // Writes version 1, a SIGN_IN_REQUIRED connection result and a null account response.
        new SignInResponse(1, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null).writeToParcel(parcel, 0);
        // Rewinds to the start before reading; otherwise createFromParcel would begin after the
        // written data.
        parcel.setDataPosition(0);

        // CREATOR reads the fields back in the order writeToParcel wrote them.
        SignInResponse response = SignInResponse.CREATOR.createFromParcel(parcel);

        assertEquals(1, response.version);
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, response.connectionResult.getErrorCode());
        // The null account response stays null through the round trip.
        assertNull(response.resolveAccountResponse);
    }

    // Account and options are stored under keys made of hidden names, so the options written last are what reads back.
    @Test
    public void signInCacheKeepsTheOptionsUntilCleared() {
        GoogleSignInCache cache = GoogleSignInCache.getInstance(RuntimeEnvironment.getApplication());
        // A fixed account built with the library's factory, with one email scope.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1", "token", "user@example.com", "User", "U", "Ser",
                null, 4000000000L, "obfuscated", Collections.singleton(new Scope("email")));
        // Default sign-in options plus an email request; these are compared by value after they
        // are read back.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

        cache.saveAccountAndOptions(account, options);

        assertEquals(options, cache.getSavedOptions());
        // After removeSavedEntries, reading the options gives null.
        cache.removeSavedEntries();
        assertNull(cache.getSavedOptions());
    }
}
