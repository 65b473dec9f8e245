/*
 * Binder interface with two calls, each returning a RemoteCreator: one built from a bitmap and one
 * from a float.
 */
package remote.bitmap;

import android.graphics.Bitmap;
import android.os.IInterface;

import app.lifecycle.delegate.RemoteCreator;

public interface BitmapService extends IInterface {

    RemoteCreator createBitmapDescriptor(Bitmap bitmap);

    RemoteCreator createFloatDescriptor(float lineWidth);

}
