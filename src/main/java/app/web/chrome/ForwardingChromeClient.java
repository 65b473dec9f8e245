/*
 * Passes every WebChromeClient callback it declares straight to a wrapped client and returns that
 * client's result unchanged. Subclasses override only the callbacks they want to change and
 * inherit plain forwarding for the rest, so clients can be stacked in layers. The methods carry no
 * Override annotation, but their signatures match WebChromeClient, so they still replace its
 * defaults.
 */
package app.web.chrome;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

public class ForwardingChromeClient extends WebChromeClient{
    /**
     * Must be non-null, since every method dereferences it without a check.
     */
    public final WebChromeClient delegate;

    public ForwardingChromeClient(WebChromeClient delegate) {
        this.delegate = delegate;
    }

    /**
     * For the JavaScript dialog callbacks, the boolean says whether the client has taken over the
     * dialog and will complete the result, and the delegate's answer is passed back as is.
     */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return delegate.onJsAlert(view, url, message, result);
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return delegate.onJsConfirm(view, url, message, result);
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return delegate.onJsPrompt(view, url, message, defaultValue, result);
    }

    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return delegate.onJsBeforeUnload(view, url, message, result);
    }

    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    public void onProgressChanged(WebView view, int newProgress) {
        delegate.onProgressChanged(view, newProgress);
    }

    public void onReceivedTitle(WebView view, String title) {
        delegate.onReceivedTitle(view, title);
    }

    public void onReceivedIcon(WebView view, Bitmap icon) {
        delegate.onReceivedIcon(view, icon);
    }

    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        delegate.onReceivedTouchIconUrl(view, url, precomposed);
    }

    public void onShowCustomView(View view, CustomViewCallback callback) {
        delegate.onShowCustomView(view, callback);
    }

    public void onHideCustomView() {
        delegate.onHideCustomView();
    }

    /**
     * Whether a new window is opened, and what is done with resultMsg, is decided by the delegate
     * alone.
     */
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return delegate.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    public void onRequestFocus(WebView view) {
        delegate.onRequestFocus(view);
    }

    public void onCloseWindow(WebView window) {
        delegate.onCloseWindow(window);
    }

    public Bitmap getDefaultVideoPoster() {
        return delegate.getDefaultVideoPoster();
    }

    public View getVideoLoadingProgressView() {
        return delegate.getVideoLoadingProgressView();
    }

    public void getVisitedHistory(ValueCallback<String[]> callback) {
        delegate.getVisitedHistory(callback);
    }

    /**
     * When the delegate returns true, it takes on the duty of invoking filePathCallback.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return delegate.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * Whoever handles a PermissionRequest must grant or deny it, and forwarding hands that duty to
     * the delegate.
     */
    public void onPermissionRequest(PermissionRequest request) {
        delegate.onPermissionRequest(request);
    }

    public void onPermissionRequestCanceled(PermissionRequest request) {
        delegate.onPermissionRequestCanceled(request);
    }

    /**
     * PermissionChromeClient replaces this plain forwarding with its own geolocation handling.
     */
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        delegate.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    public void onGeolocationPermissionsHidePrompt() {
        delegate.onGeolocationPermissionsHidePrompt();
    }

    /**
     * The two console overloads are forwarded separately, so the delegate sees whichever one
     * WebView calls.
     */
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return delegate.onConsoleMessage(consoleMessage);
    }

    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        delegate.onConsoleMessage(message, lineNumber, sourceID);
    }

    public boolean onJsTimeout() {
        return delegate.onJsTimeout();
    }

    /**
     * This orientation overload is forwarded separately from the two-argument custom view form.
     */
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        delegate.onShowCustomView(view, requestedOrientation, callback);
    }
}
