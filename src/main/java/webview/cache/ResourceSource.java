/*
 * Declares how a cached web resource is opened as a stream and described.
 */
package webview.cache;

import android.content.Context;

import java.io.InputStream;

public interface ResourceSource {
    InputStream open(Context context);

    ResourceDescriptor getDescriptor();
}
