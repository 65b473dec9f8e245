package app.keyboard.config;

import android.view.MotionEvent;

import app.consent.ConsentManager;
import app.marker.DispatchResult;
import app.marker.Marker;

/**
 * The manager a plugin registers to take part in the app's flows: named actions are dispatched to
 * it with a callback that works on its consent manager, and it may take the touches.
 */
public abstract class KeyboardManager implements Marker {

    /**
     * An action run on the plugin's consent manager.
     */
    public abstract class HandlerCallback {
        public abstract Object handle(ConsentManager targetInstance);
    }

    public abstract DispatchResult dispatch(String name, HandlerCallback callback);

    /** Whether the touch may go on to the views (false when the plugin took it). */
    public abstract boolean dispatchTouch(MotionEvent event);
}
