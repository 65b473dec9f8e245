/*
 * Adapter: obfuscated name of Firebase's app object (com.google.firebase.FirebaseApp), with the members the
 * token client uses: a() checks that the app is still there (the served getName refuses a deleted app),
 * a_5 is its application context and c its options (b_4 the application id).
 */
package a.e.c;

import android.content.Context;

import com.google.firebase.FirebaseApp;

public class c_2 {
    public final FirebaseApp app;
    public final Context a_5;
    public final Options c;

    public c_2(FirebaseApp app) {
        this.app = app;
        this.a_5 = app.getApplicationContext();
        this.c = new Options(app.getOptions().getApplicationId());
    }

    public final void a() {
        this.app.getName();
    }

    public static final class Options {
        public final String b_4;

        public Options(String applicationId) {
            this.b_4 = applicationId;
        }
    }
}
