package app.connection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Sends a token request to the Play services token service, with this client's messenger to answer to,
 * and waits for the answer, which comes back as a message. One request at a time.
 * The service's action and package and the messenger's extra are hidden names ("").
 */
public final class MessengerClient {
    public final Context context;
    public final TokenStore store;
    public final Messenger replyTo;
    public final Object lock = new Object();
    public Bundle reply;

    public MessengerClient(Context context, TokenStore store) {
        this.context = context;
        this.store = store;
        this.replyTo = new Messenger(new MessengerHandler(this, Looper.getMainLooper()));
    }

    public synchronized Bundle send(Bundle data) throws IOException {
        synchronized (this.lock) {
            this.reply = null;
        }
        Intent intent = new Intent("").setPackage("");
        intent.putExtras(data);
        intent.putExtra("", this.replyTo);
        this.context.startService(intent);
        long deadline = System.currentTimeMillis() + 30000L;
        synchronized (this.lock) {
            long left;
            while (this.reply == null && (left = deadline - System.currentTimeMillis()) > 0) {
                try {
                    this.lock.wait(left);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            if (this.reply == null) {
                throw new IOException(new TimeoutException());
            }
            return this.reply;
        }
    }

    public void handle(Message message) {
        synchronized (this.lock) {
            this.reply = message.getData();
            this.lock.notifyAll();
        }
    }
}
