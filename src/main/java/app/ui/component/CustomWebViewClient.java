/*
 * Routes WebView events back to the owning WidgetWebView component, whose fields (webView,
 * downloader, widgetId, scope) every handler reads. When a page finishes it runs the component's
 * queued script and action, then evaluates a script built by StringDecoder. On a load error it
 * replaces the page with inline content and forwards the widget id to AppController. Requests may
 * be handed to the component's downloader, SSL errors either get default handling or a dialog, and
 * URLs that match a configured prefix are opened through an Intent instead of the WebView.
 */
package app.ui.component;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core2.AppController;
import app.layout.component.KeyboardWebView;
import util.text.decoder.StringDecoder;

public class CustomWebViewClient extends WebViewClient {
    public final WidgetWebView component;

    public CustomWebViewClient(WidgetWebView component) {
        this.component = component;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The queued script runs before component.execute(), and the decoded script is evaluated
        // last, after both.
        component.webView.runPendingScript();
        component.execute();
        KeyboardWebView webView = component.webView;
        int seed = StringDecoder.opaqueSeed();
        webView.evaluateScript(StringDecoder.decode(seed * 5 % seed == 0
                ? ""
                : StringDecoder.decode("", 30), 5));
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The failed page is replaced in place. The data, MIME type and encoding given to loadData
        // all come from StringDecoder, and the component's queued script is run before the
        // replacement.
        super.onReceivedError(view, errorCode, description, failingUrl);
        component.webView.runPendingScript();
        int guard = StringDecoder.opaqueGuard();
        String data = StringDecoder.decipher(46, 2,
                guard * 5 % guard != 0 ? StringDecoder.unscramble(93, "") : "");
        WebView webView = component.webView;
        guard = StringDecoder.opaqueGuard();
        String mimeType = StringDecoder.decipher(80, 2,
                guard * 3 % guard == 0 ? "" : StringDecoder.decodeShifted("", 33));
        guard = StringDecoder.opaqueGuard();
        webView.loadData(data, mimeType, StringDecoder.decipher(3, 3,
                guard * 5 % guard != 0 ? StringDecoder.unscramble(45, "") : ""));
        // Forwarding happens only for a non-null, non-empty widget id, so an unnamed widget shows
        // the replacement content without notifying AppController.
        if (component.widgetId != null && component.widgetId.length() > 0) {
            AppController.getInstance().forward(component.scope, component.widgetId);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String method = request.getMethod();
        int check = StringDecoder.opaqueCheck();
        // downloadable is false only when the method equals the decoded name and the URL has no
        // file extension. For example, a URL ending in "report.pdf" gives the extension "pdf", so
        // downloadable stays true whatever the method.
        boolean downloadable = !(method.equalsIgnoreCase(StringDecoder.decipherKeyed(96, 2,
                check * 4 % check == 0 ? "" : StringDecoder.decodeShifted("", 48))) &&
                MimeTypeMap.getFileExtensionFromUrl(request.getUrl().toString()).isEmpty());
        if (!downloadable) {
            // Returning null lets the WebView fetch the resource itself.
            return null;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return super.shouldInterceptRequest(view, request);
        } else if (component.downloader != null) {
            String url = request.getUrl().toString();
            component.downloadFile(url);
            return component.downloader.getResponse(url);
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        try {
            int marker = StringDecoder.opaqueMarker();
            // When the decoded option is not enabled, super is called, which cancels the load by
            // default, and no dialog appears.
            if (!AppController.getInstance().isValidOption(StringDecoder.unscramble(4,
                    marker * 4 % marker != 0 ? StringDecoder.decipher(88, 3, "") : ""))) {
                super.onReceivedSslError(view, handler, error);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            marker = StringDecoder.opaqueMarker();
            // This default message stays in place for any primary error not matched by the switch
            // below.
            String localMessage = StringDecoder.unscramble(4,
                    marker * 4 % marker == 0 ? "" : StringDecoder.decipher(124, 41, ""));

            switch (error.getPrimaryError()) {
                case SslError.SSL_DATE_INVALID:
                    marker = StringDecoder.opaqueMarker();
                    localMessage = StringDecoder.unscramble(4,
                            marker * 2 % marker != 0 ? StringDecoder.unmask(24, 105, "") : "");
                    break;
                case SslError.SSL_EXPIRED:
                    marker = StringDecoder.opaqueMarker();
                    localMessage = StringDecoder.unscramble(3,
                            marker * 2 % marker != 0 ? StringDecoder.unmask(125, 70, "") : "");
                    break;
                case SslError.SSL_IDMISMATCH:
                    marker = StringDecoder.opaqueMarker();
                    localMessage = StringDecoder.unscramble(3,
                            marker * 5 % marker == 0 ? "" : StringDecoder.rotate(18, ""));
                    break;
                case SslError.SSL_NOTYETVALID:
                    marker = StringDecoder.opaqueMarker();
                    localMessage = StringDecoder.unscramble(2,
                            marker * 3 % marker == 0 ? "" : StringDecoder.unmask(63, 56, ""));
                    break;
                case SslError.SSL_UNTRUSTED:
                    marker = StringDecoder.opaqueMarker();
                    localMessage = StringDecoder.unscramble(3,
                            marker * 5 % marker == 0 ? "" : StringDecoder.decode("", 3));
                    break;
                case SslError.SSL_INVALID:
                    marker = StringDecoder.opaqueMarker();
                    localMessage = StringDecoder.unscramble(2,
                            marker * 3 % marker != 0 ? StringDecoder.decipher(105, 103, "") : "");
                    break;
                // The raw value 6 is matched directly because the SDK no longer has a named
                // constant for it.
                case 6: // SslError.SSL_MAX_ERRORS, no longer in the SDK
                    marker = StringDecoder.opaqueMarker();
                    localMessage = StringDecoder.unscramble(5,
                            marker * 4 % marker == 0 ? "" : StringDecoder.decodeWindow("", 103, 6));
                    break;
            }
            marker = StringDecoder.opaqueMarker();
            // The final message is the text chosen for the error followed by one shared decoded
            // suffix.
            String message = localMessage + StringDecoder.unscramble(2,
                    marker * 4 % marker != 0 ? StringDecoder.unscramble(16, "") : "");

            marker = StringDecoder.opaqueMarker();
            builder.setTitle(StringDecoder.unscramble(5,
                    marker * 4 % marker != 0 ? StringDecoder.decipherKeyed(111, 95, "") : ""));
            builder.setMessage(message);
            marker = StringDecoder.opaqueMarker();
            // Both the positive and the negative button call handler.cancel(), so neither choice
            // lets the page load continue.
            builder.setPositiveButton(StringDecoder.unscramble(6,
                    marker * 4 % marker == 0 ? "" : StringDecoder.rotate(82, "")),
                    new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            marker = StringDecoder.opaqueMarker();
            builder.setNegativeButton(StringDecoder.unscramble(3,
                    marker * 2 % marker == 0 ? "" : StringDecoder.decode("", 40)),
                    new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception exception) {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int token = StringDecoder.opaqueToken();
        StringDecoder.decodeShifted(token * 2 % token != 0 ? StringDecoder.decodeRange("", 126, 29)
                : "", 1);
        token = StringDecoder.opaqueToken();
        StringDecoder.decodeShifted(token * 4 % token == 0 ? "" : StringDecoder.rotate(97, ""), 2);

        AppController controller = AppController.getInstance();
        token = StringDecoder.opaqueToken();
        String prefixKey = StringDecoder.decodeShifted(token * 2 % token != 0
                ? StringDecoder.decodeWindow("", 38, 36)
                : "", 2);

        // A null prefix from the configuration skips the Intent branch entirely.
        String prefix = controller.getConfigValue(prefixKey);

        token = StringDecoder.opaqueToken();
        StringDecoder.decodeShifted(token * 2 % token == 0 ? "" : StringDecoder.decodeBlock("", 5, 31), 2);
        token = StringDecoder.opaqueToken();
        StringDecoder.decodeShifted(token * 2 % token != 0
                ? StringDecoder.decipherKeyed(15, 99, "")
                : "", 5);

        if (prefix != null) {
            token = StringDecoder.opaqueToken();
            // Only URLs that start with the prefix plus a decoded suffix are handed off. The
            // Intent's action comes from StringDecoder, its data is the full URL, and it is
            // launched from the controller's current activity.
            if (url.startsWith(prefix + StringDecoder.decodeShifted(token * 3 % token == 0 ? ""
                    : StringDecoder.decipherKeyed(52, 39, ""), 3))) {
                token = StringDecoder.opaqueToken();
                Intent intent = new Intent(StringDecoder.decodeShifted(token * 3 % token != 0
                        ? StringDecoder.decodeRange("", 36, 49)
                        : "", 6));
                intent.setData(Uri.parse(url));
                AppController.getInstance().getActivity().startActivity(intent);
                // Returning true stops the WebView from loading this URL itself.
                return true;
            }
        }

        // For every other URL the result is the negation of CollectionFilters.isUrl, so the
        // WebView loads the URL itself only when that check returns true.
        return !app.maps.model.CollectionFilters.isUrl(url);
    }

    /**
     * This older overload sends every request to the downloader whenever one is set, with no check
     * on the method or the file extension.
     */
    @SuppressWarnings("deprecation")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (component.downloader != null) {
            component.downloadFile(url);
            return component.downloader.getResponse(url);
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }
}
