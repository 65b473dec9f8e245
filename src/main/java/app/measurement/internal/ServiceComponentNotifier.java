/*
 * Runnable that reports a service disconnection to the ServiceBatchSender reached through its
 * ServiceConnectionManager. It builds the ComponentName from the app context and a decoded class
 * name.
 */
package app.measurement.internal;

import android.content.ComponentName;
import android.content.Context;

import util.text.Strings.StringDecoder;

public final class ServiceComponentNotifier implements Runnable {
    public final ServiceConnectionManager owner;

    public ServiceComponentNotifier(ServiceConnectionManager manager) {
        this.owner = manager;
    }

    @Override
    public final void run() {
        ServiceBatchSender sender = this.owner.owner;
        Context context = this.owner.owner.app.context;
        ThreadUtils threadUtils = this.owner.owner.app.threadUtils;
        int seed = StringDecoder.stringSeed();
        // The static call receives the sender explicitly, along with the built component.
        ServiceBatchSender.onServiceDisconnected(sender, new ComponentName(context, StringDecoder.decodeString(seed * 5 % seed != 0 ? StringDecoder.decodeData(93, "") : "", 1, 70)));
    }
}
