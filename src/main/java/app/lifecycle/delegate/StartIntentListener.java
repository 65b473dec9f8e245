/*
 * Click handler for the resolution button built by DelegateHost.showErrorView; it starts the
 * stored intent from the stored context.
 */
package app.lifecycle.delegate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import util.strings.Strings;

public final class StartIntentListener implements View.OnClickListener {

    public final Context context;
    public final Intent intent;

    public StartIntentListener(Context context, Intent intent2) {
        this.context = context;
        this.intent = intent2;
    }

    @Override
    public final void onClick(View view) {
        try {
            // If no activity handles the intent, the ActivityNotFoundException is caught and the
            // click does nothing, so the error view stays as it is.
            this.context.startActivity(this.intent);
        } catch (ActivityNotFoundException e) {
            // The decoded messages are not used
            int key = Strings.StringDecoder.commonKey();
            Strings.StringDecoder.decode(106,4, key * 3 % key == 0?"":Strings.StringDecoder.decodeMessage("",14));
            int key2 = Strings.StringDecoder.commonKey();
            Strings.StringDecoder.decode(100,5, key2 * 5 % key2 == 0?"":Strings.StringDecoder.decode(84,68,""));
        }
    }
}
