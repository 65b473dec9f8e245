/*
 * Hosts a KeyboardWebView as a configurable screen component. init first lays a hidden, centred,
 * indeterminate progress bar over the web view. It then applies WebView settings chosen from
 * component attributes, attaches PageClient, DownloadHandler and ChromeClientFactory, and loads
 * the start page unless a saved state bundle exists for cacheId. loadStartPage expands the
 * configured target and chooses one of four paths: a local resource file, inline content loaded on
 * first layout, a form POST, or a plain URL load. isEnabledFor maps events to a full reset and
 * reload, a visibility update, or back, forward and reload navigation, while generate hands out
 * increasing ids from sizeLimit.
 */
package app.ui.component;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.layout.component.KeyboardWebView;
import app.maps.model.CollectionFilters;
import app.resolve.PlaceholderExpander;
import app.web.chrome.ChromeClientFactory;
import app.web.chrome.IdGenerator;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHTMLArea;
import webview.cache.ResourceCache;
import shared.util.web.widget.state.helper.WidgetHelper;

public class WebPageFragment extends BaseComponent implements IdGenerator {
    /**
     * Created in the constructor, so it exists before init runs; getView returns this same
     * instance.
     */
    public KeyboardWebView webView;
    /**
     * Set only in init, when the cache attribute does not match its comparison value; otherwise it
     * stays null and the register call in fetchMimeType throws, which that method's catch absorbs.
     */
    public ResourceCache downloadHelper;

    /**
     * Built in init and left GONE; nothing in this class changes its visibility afterwards.
     */
    public ProgressBar loadingIndicator;
    /**
     * Counter behind generate; starting at 0, the first id handed out is 0, then 1, 2 and so on.
     */
    public int sizeLimit = 0;

    public WebPageFragment(ConfigurationActivity activity) {
        this.activity = activity;
        webView = new KeyboardWebView(this);
    }

    @Override
    public void init(InterfaceView scope) {
        super.init(scope);
        resetState();
        Bundle savedState = null;
        // A saved bundle is looked up only when cacheId is non-empty and WidgetHelper.savedStates
        // holds that key; the result is used only to decide whether the start page loads.
        if (cacheId != null && !cacheId.isEmpty() && WidgetHelper.savedStates != null && WidgetHelper.savedStates.containsKey(cacheId)) {
            savedState = WidgetHelper.savedStates.getBundle(cacheId);
        }
        Bundle bundle = savedState;

        // The indicator sits in an inner centred RelativeLayout, which sits in an outer
        // MATCH_PARENT layout added to the web view itself, so the bar overlays the middle of the
        // page.
        loadingIndicator = new ProgressBar(webView.getContext(), null, android.R.attr.progressBarStyleLarge);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        loadingIndicator.setLayoutParams(params);
        loadingIndicator.setVisibility(View.GONE);
        loadingIndicator.setIndeterminate(true);
        final RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        RelativeLayout relativeLayout2 = new RelativeLayout(webView.getContext());
        relativeLayout2.setGravity(Gravity.CENTER);
        relativeLayout2.addView(loadingIndicator);
        final RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        final RelativeLayout relativeLayout = new RelativeLayout(webView.getContext());
        relativeLayout.setGravity(Gravity.CENTER);
        relativeLayout.addView(relativeLayout2, params1);

        webView.addView(relativeLayout, params2);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        int h = b.r.a_2.a_3.h();
        String storageAttribute = component.getAttribute(b.r.a_2.a_3.i(2, 102,
                h * 3 % h == 0 ? "" : b.r.a_2.a_3.i(41, 108, "")));

        int h1 = b.r.a_2.a_3.h();
        String storageValue = b.r.a_2.a_3.i(3, 39,
                h1 * 4 % h1 != 0 ? b.r.a_2.a_3.m(86, 97, "") : "");
        // equalsIgnoreCase returns false for a null argument, so a missing attribute enables DOM
        // storage and the database; only a case-insensitive match with the fixed value keeps them
        // off.
        if (!storageValue.equalsIgnoreCase(storageAttribute)) {
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
        }

        // With LOAD_NO_CACHE the WebView skips its HTTP cache; resources are instead kept by
        // ResourceCache when the next check creates it.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        int h2 = b.r.a_2.a_3.h();
        String cacheAttribute = component.getAttribute(b.r.a_2.a_3.i(2, 56,
                h2 * 4 % h2 == 0 ? "" : b.r.a_2.a_3.m(76, 67, "")));
        int h3 = b.r.a_2.a_3.h();
        String cacheValue = b.r.a_2.a_3.i(2, 76, h3 * 2 % h3 != 0 ? b.r.a_2.a_3.u(28, "") : "");
        if (!cacheValue.equalsIgnoreCase(cacheAttribute)) {
            downloadHelper = new ResourceCache(webView.getContext());
        }

        int h4 = b.r.a_2.a_3.h();
        // On devices reporting the queried system feature, the on-screen zoom buttons are hidden,
        // while pinch zoom from setBuiltInZoomControls stays available.
        if (activity.getPackageManager().hasSystemFeature(b.r.a_2.a_3.i(2, 58,
                h4 * 5 % h4 == 0 ? "" : b.r.a_2.a_3.q("", 53, 119))))
            webView.getSettings().setDisplayZoomControls(false);
        else
            webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        // The cast requires component to be a ConfigurationVisualComponentVTHTMLArea; any other
        // type throws ClassCastException here.
        ConfigurationVisualComponentVTHTMLArea finalConfig = (ConfigurationVisualComponentVTHTMLArea) component;
        webView.setWebViewClient(new PageClient(this, finalConfig));
        // With a saved bundle the start page is not loaded here, and overview mode is set only on
        // this fresh-load path.
        if (bundle == null) {
            loadStartPage();
            webView.getSettings().setLoadWithOverviewMode(true);
        }

        webView.setDownloadListener(new DownloadHandler(this));
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        int h5 = b.r.a_2.a_3.h();
        String fileAccessAttribute = component.getAttribute(b.r.a_2.a_3.i(1, 78,
                h5 * 2 % h5 != 0 ? b.r.a_2.a_3.i(36, 122, "") : ""));
        int h6 = b.r.a_2.a_3.h();
        String fileAccessValue = b.r.a_2.a_3.i(4, 31, h6 * 5 % h6 == 0 ? "" : b.r.a_2.a_3.u(45, ""));
        // Unlike the storage and cache checks, a match here turns the setting on, so a missing
        // attribute leaves file-URL access from file URLs off.
        if (fileAccessValue.equalsIgnoreCase(fileAccessAttribute)) {
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        }

        int h7 = b.r.a_2.a_3.h();
        String mediaAttribute = component.getAttribute(b.r.a_2.a_3.i(3, 16,
                h7 * 3 % h7 == 0 ? "" : b.r.a_2.a_3.m(21, 37, "")));
        int h8 = b.r.a_2.a_3.h();
        String mediaValue = b.r.a_2.a_3.i(1, 93, h8 * 4 % h8 != 0 ? b.r.a_2.a_3.b("", 92) : "");
        // A match allows media to autoplay without a user gesture; any other value, including
        // null, requires one.
        if (mediaValue.equalsIgnoreCase(mediaAttribute))
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        else
            webView.getSettings().setMediaPlaybackRequiresUserGesture(true);

        webView.setWebChromeClient(new ChromeClientFactory(this, activity, new WebChromeClient()));
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                    }
                });
    }

    @Override
    public int generate() {
        // Post-increment returns the current value and then advances it, so every call yields a
        // new id until the int overflows.
        return sizeLimit++;
    }

    /**
     * Copies one attribute under a second key, then reapplies alignment, size, padding, visibility
     * and margins from the component's attributes.
     */
    public final void resetState() {
        int h = b.r.a_2.a_3.h();
        final String copiedAttribute = this.component.getAttribute(b.r.a_2.a_3.i(4, 61,
                h * 3 % h != 0 ? b.r.a_2.a_3.g("", 19, 47) : ""));
        // When the source attribute is absent, the target key is left as it was rather than being
        // cleared.
        if (copiedAttribute != null) {
            int h1 = b.r.a_2.a_3.h();
            component.putAttribute(b.r.a_2.a_3.i(4, 15, h1 * 5 % h1 != 0 ? b.r.a_2.a_3.o("", 82) : ""),
                    copiedAttribute);
        }
        applyInnerAlignment();
        applyVerticalAlignment();
        // context.update runs only when a context has been attached, so a reset before that skips
        // it.
        if (context != null) {
            int h1 = b.r.a_2.a_3.h();
            b.r.a_2.a_3.i(6, 116,
                    h1 * 4 % h1 != 0
                    ? b.r.a_2.a_3.d(110, 33, "")
                    : "");
            int h2 = b.r.a_2.a_3.h();
            b.r.a_2.a_3.i(5, 118,
                    h2 * 2 % h2 == 0 ? ""
                    : b.r.a_2.a_3.g("", 118, 98));
            context.update();
        }
        applyWidth();
        applyHeight();
        applyPadding();
        applyAttributeVisibility();
        applyMargins();
    }

    public final void loadStartPage() {
        final ConfigurationVisualComponentVTHTMLArea config = (ConfigurationVisualComponentVTHTMLArea) component;
        int f1 = b.r.a_2.a_3.f();
        b.r.a_2.a_3.g(f1 * 3 % f1 != 0 ? b.r.a_2.a_3.g("", 2, 91)
                : "", 44, 5);
        int f2 = b.r.a_2.a_3.f();
        b.r.a_2.a_3.g(f2 * 3 % f2 != 0 ? b.r.a_2.a_3.i(112, 43, "")
                : "", 37, 4);
        int f3 = b.r.a_2.a_3.f();
        // The target attribute is expanded against scope; if the result is not a URL according to
        // CollectionFilters.isUrl, nothing is loaded.
        final String target = PlaceholderExpander.expandFull(scope, config.getAttribute(b.r.a_2.a_3.g(f3 * 5 % f3 == 0 ? ""
                : b.r.a_2.a_3.s(22, ""), 50, 2)), null);
        if (!CollectionFilters.isUrl(target))
            return;
        int f4 = b.r.a_2.a_3.f();
        // Form data is encoded before branching; encodeFormData returns null for empty input,
        // which steers the later choice away from postUrl.
        String formdata = encodeFormData(PlaceholderExpander.expandFull(scope, config.getAttribute(b.r.a_2.a_3.g(f4 * 2 % f4 != 0
                ? b.r.a_2.a_3.g("", 18, 84) : "", 110, 3)), null));
        int f5 = b.r.a_2.a_3.f();
        // A target with this prefix that is longer than the compared string is handled as a local
        // resource and always returns afterwards; a prefixed target that is not longer falls
        // through to the checks below.
        if (target.startsWith(b.r.a_2.a_3.g(f5 * 2 % f5 == 0 ? "" : b.r.a_2.a_3.b("", 2), 99, 3))) {
            int f6 = b.r.a_2.a_3.f();
            if (target.length() > b.r.a_2.a_3.g(f6 * 3 % f6 == 0 ? "" : b.r.a_2.a_3.b("", 48),
                    105, 5).length()) {
                int f7 = b.r.a_2.a_3.f();
                String temp = target.substring(b.r.a_2.a_3.g(f7 * 2 % f7 == 0 ? ""
                        : b.r.a_2.a_3.d(49, 11, ""), 97, 1).length());
                // The text before the separator names the resource folder passed to
                // getResourcePath, and the text from the separator on is appended as the file
                // part.
                if (temp.indexOf("") > -1) {
                    String assetName = temp.substring(0, temp.indexOf(""));
                    String fileName = temp.substring(temp.indexOf(""));
                    String fullPath = AppController.getInstance().getResourcePath(assetName) + fileName;
                    // The file is loaded only if it exists on disk; otherwise nothing loads,
                    // because the return below still runs.
                    if (new File(fullPath).exists()) {
                        int f8 = b.r.a_2.a_3.f();
                        fullPath = b.r.a_2.a_3.g(f8 * 4 % f8 != 0
                                ? b.r.a_2.a_3.g("", 40, 108) : "", 25, 4) + fullPath;
                        loadUrlOnUiThread(fullPath);
                    }
                }
                return;
            }
        }

        int f6 = b.r.a_2.a_3.f();
        // Targets containing this marker are loaded inline once the view is laid out, because the
        // generated markup needs the view's width and height.
        if (target.contains(b.r.a_2.a_3.g(f6 * 5 % f6 != 0 ? b.r.a_2.a_3.u(98, "")
                : "", 81, 4))) {

            webView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    KeyboardWebView webview = (KeyboardWebView) v;
                    // getOriginalUrl is null only before anything has loaded, so later layout
                    // changes do not reload; the listener itself stays attached.
                    if (webview.getOriginalUrl() == null) {
                        int h = b.r.a_2.a_3.h();
                        String mimeType = b.r.a_2.a_3.i(5, 84,
                                h * 2 % h != 0 ? b.r.a_2.a_3.m(48, 62, "") : "");
                        int h1 = b.r.a_2.a_3.h();
                        // The raw target is loaded first, then replaced by the second loadData
                        // call, whose markup embeds the view's width, height and the target.
                        webview.loadData(target, mimeType,
                                b.r.a_2.a_3.i(4, 44, h1 * 2 % h1 != 0 ? b.r.a_2.a_3.b("", 39) : ""));

                        int h2 = b.r.a_2.a_3.h();
                        StringBuilder builder = new StringBuilder().append(b.r.a_2.a_3.i(2, 34,
                                h2 * 4 % h2 != 0 ? b.r.a_2.a_3.k("", 49, 100) : "")).append(v.getWidth());
                        int h3 = b.r.a_2.a_3.h();
                        builder.append(b.r.a_2.a_3.i(1, 37,
                                h3 * 4 % h3 == 0 ? "" : b.r.a_2.a_3.k("", 109, 47))).append(v.getHeight());
                        int h4 = b.r.a_2.a_3.h();
                        builder.append(b.r.a_2.a_3.i(5, 82,
                                h4 * 5 % h4 == 0 ? "" : b.r.a_2.a_3.q("", 32, 64))).append(target);
                        int h5 = b.r.a_2.a_3.h();
                        builder.append(b.r.a_2.a_3.i(3, 101,
                                h5 * 5 % h5 == 0 ? "" : b.r.a_2.a_3.m(118, 47, "")));
                        int h6 = b.r.a_2.a_3.h();
                        String html = b.r.a_2.a_3.i(3, 17,
                                h6 * 2 % h6 != 0 ? b.r.a_2.a_3.i(95, 41, "") : "") + builder.toString();
                        int h7 = b.r.a_2.a_3.h();
                        html = html + b.r.a_2.a_3.i(4, 72,
                                h7 * 5 % h7 != 0 ? b.r.a_2.a_3.q("", 39, 88) : "");
                        ((KeyboardWebView) v).getSettings().setMediaPlaybackRequiresUserGesture(false);
                        int h8 = b.r.a_2.a_3.h();
                        String htmlMimeType = b.r.a_2.a_3.i(1, 122,
                                h8 * 3 % h8 == 0 ? "" : b.r.a_2.a_3.m(78, 124, ""));
                        int h9 = b.r.a_2.a_3.h();
                        webview.loadData(html, htmlMimeType, b.r.a_2.a_3.i(3, 103,
                                h9 * 3 % h9 == 0 ? "" : b.r.a_2.a_3.k("", 95, 15)));
                    }
                }
            });
        } else if (formdata != null && !formdata.isEmpty()) {
            // getBytes uses the platform default charset; the values were already URL-encoded by
            // encodeFormData.
            webView.postUrl(target, formdata.getBytes());
        } else {

            // Any remaining URL is loaded through the UI thread.
            loadUrlOnUiThread(target);
        }
    }


    @Override
    public boolean isEnabledFor(String event) {
        // applyStateFlags records the event first, so the isPressedOrHovered and isHidden checks
        // below reflect it.
        applyStateFlags(event);
        // A pressed or hovered state clears the cache and history, reapplies attributes, installs
        // a fresh PageClient and loads the start page again; relayout and redraw are requested
        // only when focusable.
        if (isPressedOrHovered()) {
            if (webView != null) {
                webView.clearCache(true);
                webView.clearHistory();
            }
            resetState();

            final ConfigurationVisualComponentVTHTMLArea finalConfig = (ConfigurationVisualComponentVTHTMLArea) component;
            webView.setWebViewClient(new PageClient(this, finalConfig));
            loadStartPage();
            if (focusable) {
                webView.requestLayout();
                webView.invalidate();
            }
        } else if (isHidden()) {
            updateVisibility();
        } else {
            // Three event names are compared case-insensitively: the first goes back, the second
            // goes forward and the third reloads. Back or forward returns false when there is no
            // history in that direction, and an unmatched event returns false.
            int r1 = b.r.a_2.a_3.r();
            if (event.equalsIgnoreCase(b.r.a_2.a_3.s(5,
                    r1 * 2 % r1 != 0 ? b.r.a_2.a_3.i(124, 108, "") : ""))) {
                if (!webView.canGoBack())
                    return false;
                webView.goBack();
            } else {
                int r2 = b.r.a_2.a_3.r();
                if (event.equalsIgnoreCase(b.r.a_2.a_3.s(4, r2 * 2 % r2 != 0 ? b.r.a_2.a_3.m(34, 54, "") : ""))) {
                    if (!webView.canGoForward())
                        return false;
                    webView.goForward();
                } else {
                    int r3 = b.r.a_2.a_3.r();
                    if (!event.equalsIgnoreCase(b.r.a_2.a_3.s(4,
                            r3 * 5 % r3 == 0 ? "" : b.r.a_2.a_3.u(93, "")))) {
                        return false;
                    }
                    webView.reload();
                }
            }
        }
        // Reached for every handled path: reset, visibility update, and successful navigation or
        // reload.
        return true;
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public boolean isOverlay() {
        return false;
    }

    @Override
    public void onSaveState(Bundle bundle) {
        int p = b.r.a_2.a_3.p();
        b.r.a_2.a_3.q(p * 2 % p != 0 ? b.r.a_2.a_3.k("", 62, 23) : "",
                3, 16);
        int p1 = b.r.a_2.a_3.p();
        b.r.a_2.a_3.q(p1 * 3 % p1 != 0 ? b.r.a_2.a_3.b("", 31)
                : "", 4, 120);
        webView.applyWebViewFlag();
        webView.restoreState(bundle);
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        int j1 = b.r.a_2.a_3.j();
        b.r.a_2.a_3.k(j1 * 4 % j1 != 0
                ? b.r.a_2.a_3.d(35, 27, "")
                : "", 2, 33);
        int j2 = b.r.a_2.a_3.j();
        b.r.a_2.a_3.k(j2 * 2 % j2 != 0 ? b.r.a_2.a_3.u(107, "")
                : "", 3, 97);
        webView.applyWebViewFlag();
        webView.saveState(bundle);
    }

    @Override
    public boolean isCollapsed() {
        return true;
    }

    @Override
    public void onDestroy() {
        // On teardown a URL from the lookup is loaded on the UI thread, replacing the current
        // page.
        webView.applyWebViewFlag();
        if (webView != null) {
            int l1 = b.r.a_2.a_3.l();
            String url = b.r.a_2.a_3.m(64, 5,
                    l1 * 2 % l1 != 0 ? b.r.a_2.a_3.i(54, 93, "") : "");
            loadUrlOnUiThread(url);
        }
    }

    // URL-encodes the values of the form data handed to postUrl.
    public final String encodeFormData(String formData) {
        // Null or empty input returns null. Entries without a separator or with an empty key are
        // skipped, and an entry whose value fails encoding is dropped.
        if (formData != null && !formData.isEmpty()) {
            String finalData = "";
            String[] parameters = formData.split("");
            for (String couple : parameters) {
                int index = couple.indexOf("");
                if (index < 0)      // entry without a separator, skip it
                    continue;
                String key = couple.substring(0, index);
                if (key.isEmpty()) // no key, skip it
                    continue;
                // index + (-~0) is index + 1, so the value starts just past the separator; for
                // example, with the separator at index 3 the value begins at index 4.
                String value = couple.substring(index + (-~0));
                try {
                    int p = b.r.a_2.a_3.p();
                    finalData = finalData + key + "" + URLEncoder.encode(value, b.r.a_2.a_3.q(p * 5 % p != 0
                            ? b.r.a_2.a_3.i(72, 5, "")
                            : "", 3, 54)) + "";
                } catch (UnsupportedEncodingException e) {
                    // values that cannot be encoded are skipped
                }
            }
            // length - (1 << 1) + 1 is length - 1, which drops the trailing separator added after
            // the last pair; a 10-character result becomes 9. An all-skipped input returns the
            // empty string.
            return finalData.isEmpty() ? finalData : finalData.substring(0, finalData.length() - (1 << 1) + 1);
        } else {
            return null;
        }
    }

    /**
     * Posts the load through AppController's activity rather than this.activity, so callers on any
     * thread reach the WebView on the UI thread; the load happens after this method returns.
     */
    public final void loadUrlOnUiThread(final String url) {
        AppController.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }


    public final void fetchMimeType(String url) {
        try {
            int t = b.r.a_2.a_3.t();
            String mimeType = b.r.a_2.a_3.u(2,
                    t * 4 % t != 0 ? b.r.a_2.a_3.g("", 27, 94) : "");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // getContentType connects if needed and returns null when the response has no
                // Content-Type header, in which case nothing is registered below.
                mimeType = connection.getContentType();
            } catch (MalformedURLException e) {
                // the default type is kept for a malformed URL
            } finally {
                if (connection != null) {
                    // The connection is released whether or not reading the type succeeded.
                    connection.disconnect();
                }
            }
            if (mimeType != null) {
                // The file name is taken from the last separator to the end of the URL.
                String filename = url.substring(url.lastIndexOf(""));
                downloadHelper.register(url, filename, mimeType);
            }
        } catch (Exception e) {
            // failures are ignored
        }
    }
}
