package app.web.chrome;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Chrome client of the app's web views: a file chooser request of the page opens the system
 * chooser with a request code given by the IdGenerator, and the chosen files go back to the page
 * when the activity passes the result on (onResult). Everything else is handed on.
 */
public class ComposedChromeClient extends ForwardingChromeClient {

    public static final Map<Integer, ValueCallback<Uri[]>> pending = new HashMap<Integer, ValueCallback<Uri[]>>();

    public final IdGenerator idGenerator;
    public final Activity activity;

    public ComposedChromeClient(IdGenerator idGenerator, Activity activity, WebChromeClient delegate) {
        super(delegate);
        this.idGenerator = idGenerator;
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        int requestCode = idGenerator.generate();
        Intent intent = fileChooserParams.createIntent();
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            filePathCallback.onReceiveValue(null);
            return true;
        }
        synchronized (pending) {
            pending.put(requestCode, filePathCallback);
        }
        return true;
    }

    /** Passes a chooser result to the page that asked; false when the request code is not one of ours. */
    public static boolean onResult(int requestCode, int resultCode, Intent data) {
        ValueCallback<Uri[]> callback;
        synchronized (pending) {
            callback = pending.remove(requestCode);
        }
        if (callback == null) {
            return false;
        }
        callback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
        return true;
    }
}
