/*
 * Empty options type for an Api that accepts no configuration.
 */
package auth.signin;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;

@KeepForSdk
public final class NoOptions implements Api.ApiOptions.Optional {
}
