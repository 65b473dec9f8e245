/*
 * Declares an empty binder interface that ServiceClient returns as its service object.
 */
package client.service;

import android.os.IInterface;

public abstract interface ServiceInterface extends IInterface {}
