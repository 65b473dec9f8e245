/*
 * Request whose result type is Bundle, always built with serial 1 and the given type and payload.
 */
package app.connection;

import android.os.Bundle;

public final class BundleRequest extends Request<Bundle> {
  public BundleRequest(int type, Bundle data) {
    super(type, 1, data);
  }
}
