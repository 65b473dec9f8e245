package f.b.s0.messaging.event;

import f.b.s0.events.Event;
import f.b.s0.events.EventBus;
import f.b.s0.output.SectionRouter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Hands traced events, in order and off the caller's thread, to the listeners subscribed on the
 * event bus (the registered plugin handlers).
 */
public class EventDispatcher {
    public static EventDispatcher instance;

    public final SectionRouter router;
    public final ExecutorService queue = Executors.newSingleThreadExecutor();

    public EventDispatcher(SectionRouter router) {
        this.router = router;
    }

    public static synchronized EventDispatcher getInstance(SectionRouter router) {
        if (instance == null) {
            instance = new EventDispatcher(router);
        }
        return instance;
    }

    public void enqueue(final Event event) {
        queue.execute(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().publish(event);
            }
        });
    }
}
