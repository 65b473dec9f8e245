/*
 * Stand-in under the name the measurement flags use for the content-provider uri helper: it parses the
 * (hidden) uri string with android.net.Uri.
 */
package support.util;

import android.net.Uri;

public final class Utils {
    private Utils() {
    }

    public static Uri toUri(String uri) {
        return Uri.parse(uri);
    }
}
