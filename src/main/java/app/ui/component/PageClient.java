/*
 * Ties an HTML area's page loads to its owner. The loading indicator shows when a page starts and
 * hides when it finishes, and then the owner's web view runs its pending script. Any request the
 * download helper answers is served from it.
 */
package app.ui.component;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHTMLArea;

/**
 * Web view client of an HTML area: the loading indicator shows while a page loads, and a page
 * whose file was registered for download is answered from the download cache.
 */
public class PageClient extends WebViewClient {

    public final WebPageFragment owner;
    public final ConfigurationVisualComponentVTHTMLArea config;

    public PageClient(WebPageFragment owner, ConfigurationVisualComponentVTHTMLArea config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Both indicator steps are skipped when the owner has no indicator.
        if (owner.loadingIndicator != null) {
            owner.loadingIndicator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (owner.loadingIndicator != null) {
            owner.loadingIndicator.setVisibility(View.GONE);
        }
        owner.webView.runPendingScript();
    }

    @SuppressWarnings("deprecation")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (owner.downloadHelper != null) {
            // A null response, or no helper at all, falls back to the default, which lets the web
            // view load the URL itself.
            WebResourceResponse response = owner.downloadHelper.getResponse(url);
            if (response != null) {
                return response;
            }
        }
        return super.shouldInterceptRequest(view, url);
    }
}
