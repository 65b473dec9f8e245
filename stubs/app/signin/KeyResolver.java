/* Stand-in for the sign-in SDK's API implementation object that AuthApi holds (not served here). */
package app.signin;

import signin.model.SignInItem;

public final class KeyResolver implements SignInItem {
}
