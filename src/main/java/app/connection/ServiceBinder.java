package app.connection;

import android.content.Intent;
import android.os.Binder;

import java.util.concurrent.Executor;

/** The binder of the app's own service: hands each queued intent to the service on its executor. */
public class ServiceBinder extends Binder {
    /** The service side that takes the delivered intents. */
    public interface Client {
        void deliver(Intent intent);
    }

    public final Client client;
    public final Executor executor;

    public ServiceBinder(Client client, Executor executor) {
        this.client = client;
        this.executor = executor;
    }

    public void dispatch(PendingRequest pending) {
        this.executor.execute(new DeliverTask(this, pending));
    }
}
