/*
 * Declares a binder interface with one call that takes a Bundle and returns a Bundle.
 */
package app.collect.internal;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleService extends IInterface {
    Bundle callWithBundle(Bundle bundleIn);
}
