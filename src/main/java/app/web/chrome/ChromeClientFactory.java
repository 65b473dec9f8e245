/*
 * Assembles the web chrome client chain: this instance forwards to a ComposedChromeClient built
 * around a PermissionChromeClient, which wraps the given delegate.
 */
package app.web.chrome;

import android.app.Activity;
import android.webkit.WebChromeClient;

public class ChromeClientFactory extends ForwardingChromeClient {
    public ChromeClientFactory(IdGenerator idGenerator, Activity activity, WebChromeClient delegate) {
        super(new ComposedChromeClient(idGenerator, activity, new PermissionChromeClient(activity, delegate)));
    }
}
