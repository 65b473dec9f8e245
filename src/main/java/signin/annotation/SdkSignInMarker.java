/*
 * Empty interface marked KeepForSdk; it declares no members.
 */
package signin.annotation;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface SdkSignInMarker {
}
