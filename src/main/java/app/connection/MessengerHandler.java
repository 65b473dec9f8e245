/*
 * Handler bound to the given Looper that forwards each message it receives to its
 * MessengerClient's handle(), so replies are processed on that looper's thread.
 */
package app.connection;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessengerHandler extends Handler
{
    public final MessengerClient messenger;
    public MessengerHandler(final MessengerClient messenger, final Looper looper) {
        super(looper);
        this.messenger = messenger;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        this.messenger.handle(message);
    }
}
