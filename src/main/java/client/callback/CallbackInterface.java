/*
 * Declares a binder interface type that adds no methods to IInterface.
 */
package client.callback;

import android.os.IInterface;

public abstract interface CallbackInterface extends IInterface {}
