/* Stand-in for the sign-in SDK's implementation object that the auth constants hold (not served here). */
package client.callback;

import signin.annotation.SdkSignInMarker;

public final class CallbackHolder implements SdkSignInMarker {
}
