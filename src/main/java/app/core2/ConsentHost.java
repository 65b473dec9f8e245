package app.core2;

import android.view.MotionEvent;

/**
 * An API client that sees the touches of the activity and its dialogs first;
 * a touch it refuses (false) is not handed on.
 */
public interface ConsentHost {
    boolean dispatchTouch(MotionEvent event);
}
