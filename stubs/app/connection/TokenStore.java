/*
 * Adapter: the token client's name for firebase-iid's Metadata (version facts of the app and of Play
 * services): code() is the Play services version code, label() the app's version name, state() the
 * instance-id implementation kind, and loadValue() fills cachedValue with the app's version code.
 */
package app.connection;

import android.content.Context;

import com.google.firebase.iid.Metadata;

public class TokenStore extends Metadata {
    public String cachedValue;

    public TokenStore(Context context) {
        super(context);
    }

    public int code() {
        return getGmsVersionCode();
    }

    public String label() {
        return getAppVersionName();
    }

    public int state() {
        return getIidImplementation();
    }

    public void loadValue() {
        this.cachedValue = getAppVersionCode();
    }
}
