/*
 * Sends one HTTP request on its own thread. run builds a URI from a decoded base string plus every
 * map entry as a query parameter, opens a connection and reads the response code, which is what
 * puts the request on the wire. The map is held by reference, not copied, so it is read only when
 * run executes. Failures inside the connection block are caught, so the thread ends without
 * throwing.
 */
package ads.identifier;

import android.net.Uri;

import text.codec.Strings;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public final class BeaconSender extends Thread {
    /**
     * Query parameters for the request. run casts every key and every value to String.
     */
    public final Map params;
    public BeaconSender(Map params) {
        this.params = params;
    }
    @Override
    public final void run() {
        Map map = this.params;
        int seed = Strings.StringDecoder.requestSeed();
        // Request URI: decoded base with every entry of the map as a query parameter.
        Uri.Builder br = Uri.parse(Strings.StringDecoder.decode(seed * 3 % seed != 0 ? Strings.StringDecoder.unshift(60, "") : "", 3, 54)).buildUpon();
        // Keys are added in the map's iteration order, and an empty map leaves the base URI
        // unchanged. The String casts run outside the try, so a non-String key or value ends the
        // thread with a ClassCastException.
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            br.appendQueryParameter(str, (String) map.get(str));
        }
        String uri = br.build().toString();
        try {
            // openConnection does not contact the server yet; it only prepares the connection
            // object.
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            try {
                // getResponseCode connects and sends the request if that has not happened yet, so
                // this call performs the network exchange.
                int rc = connection.getResponseCode();
                // Any status outside 200 to 299 takes this branch, and the request is not retried.
                if (rc < 200 || rc >= 300) {
                    // The decoded values below are computed and discarded.
                    int seed2 = Strings.StringDecoder.requestSeed();
                    Strings.StringDecoder.decode(seed2 * 3 % seed2 != 0 ? Strings.StringDecoder.unshift(11, "") : "", 3, 59);
                    String.valueOf(uri).length();
                    seed2 = Strings.StringDecoder.requestSeed();
                    Strings.StringDecoder.decode(seed2 * 5 % seed2 == 0 ? "" : Strings.StringDecoder.decipher(94, 93, ""), 5, 83);
                    seed2 = Strings.StringDecoder.requestSeed();
                    Strings.StringDecoder.decode(seed2 * 2 % seed2 == 0 ? "" : Strings.StringDecoder.decipher(18, 92, ""), 1, 26);
                }
            } finally {
                // This runs whether or not reading the status threw, so the connection is released
                // before either catch below handles the exception.
                connection.disconnect();
            }
        } catch (IndexOutOfBoundsException e) {
            // IndexOutOfBoundsException is a RuntimeException, so Java requires this narrower
            // handler to come before the multi-catch below. Both handlers swallow the exception
            // and let run return.
            seed = Strings.StringDecoder.requestSeed();
            Strings.StringDecoder.decode(seed * 4 % seed == 0 ? "" : Strings.StringDecoder.restore("", 119), 2, 35);
            String message = e.getMessage();
            String.valueOf(uri).length();
            String.valueOf(message).length();
            seed = Strings.StringDecoder.requestSeed();
            Strings.StringDecoder.decode(seed * 2 % seed != 0 ? Strings.StringDecoder.unscramble("", 109, 113) : "", 2, 37);
            seed = Strings.StringDecoder.requestSeed();
            Strings.StringDecoder.decode(seed * 5 % seed != 0 ? Strings.StringDecoder.descramble(11, 118, "") : "", 5, 33);
        } catch (IOException | RuntimeException e) {
            // This handles network failures and any other unchecked exception from the connection
            // block, and nothing is rethrown.
            seed = Strings.StringDecoder.requestSeed();
            Strings.StringDecoder.decode(seed * 5 % seed != 0 ? Strings.StringDecoder.unshift(6, "") : "", 2, 29);
            String message = e.getMessage();
            String.valueOf(uri).length();
            String.valueOf(message).length();
            seed = Strings.StringDecoder.requestSeed();
            Strings.StringDecoder.decode(seed * 5 % seed != 0 ? Strings.StringDecoder.reveal("", 2) : "", 2, 92);
            seed = Strings.StringDecoder.requestSeed();
            Strings.StringDecoder.decode(seed * 5 % seed == 0 ? "" : Strings.StringDecoder.unrotate(76, ""), 2, 40);
        }
    }
}
