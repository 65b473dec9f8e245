/*
 * Extends Api.Client with the calls a sign-in client adds: connect, revoke access, set an account
 * accessor with a flag and register a sign-in callback.
 */
package app.api;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;

import app.api.client.FormatResult;

public interface ConnectableClient extends Api.Client {
    void connect();

    void revokeAccess();

    void setAccountAccessor(IAccountAccessor accountAccessor, boolean enabled);

    void setSignInCallback(FormatResult formatResult);
}
