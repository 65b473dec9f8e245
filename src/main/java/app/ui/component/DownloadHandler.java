package app.ui.component;

import android.webkit.DownloadListener;

/**
 * Download listener of an HTML area: a file that the page starts to download is registered, with
 * its type, in the download cache of the area so that the web view gets it from there.
 */
public class DownloadHandler implements DownloadListener {

    public final WebPageFragment owner;

    public DownloadHandler(WebPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (owner.downloadHelper == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                owner.fetchMimeType(url);
            }
        }).start();
    }
}
