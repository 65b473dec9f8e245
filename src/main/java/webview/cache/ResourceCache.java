/*
 * Maps URLs to cached sources and answers WebView requests with WebResourceResponse objects built
 * from them. register must run for a URL before getResponse can serve it. Unknown URLs and sources
 * that cannot be opened both give null.
 */
package webview.cache;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ResourceCache {
    public final Map<String, ResourceSource> sources = new HashMap<>();
    public final File cacheDir;
    public final Context context;

    public ResourceCache(Context ctx) {
        this.context = ctx;
        cacheDir = ctx.getFilesDir();
    }

    public WebResourceResponse getResponse(String url) {
        ResourceSource source = sources.get(url);
        if (source == null) {
            return null;
        }
        InputStream stream = source.open(context);
        return stream == null ? null : new WebResourceResponse(source.getDescriptor().mimeType, source.getDescriptor().encoding, stream);
    }

    public void register(String url, String fileName, String spec) {
        // url must be non-null. An empty url is skipped, and registering the same URL again
        // replaces the earlier source.
        if (!url.isEmpty()) {
            final ResourceDescriptor descriptor = new ResourceDescriptor(url, fileName, spec);
            sources.put(url, new CachedResourceSource(cacheDir.getPath(), descriptor));
        }
    }
}
