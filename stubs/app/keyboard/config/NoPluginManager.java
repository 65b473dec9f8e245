/*
 * Stand-in for the plugin service that the app hosts (its keyboard manager), which is not part of this
 * program: a manager with no plugin behind it. It takes part in no dispatched action (not active,
 * PROCEED), runs no callback, and lets every touch through.
 */
package app.keyboard.config;

import android.view.MotionEvent;

import app.core2.ConsentHost;
import app.marker.DispatchResult;

public class NoPluginManager extends KeyboardManager implements ConsentHost {

    @Override
    public DispatchResult dispatch(String name, HandlerCallback callback) {
        return new DispatchResult(false, DispatchResult.Outcome.PROCEED, null, null);
    }

    @Override
    public boolean dispatchTouch(MotionEvent event) {
        return true;
    }
}
