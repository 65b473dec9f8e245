/*
 * Extends PageHost so that, after the inherited end-of-animation handling, the callback set
 * through setOnAnimationEnd is notified. A callback must be set before any animation ends.
 */
package app.layout.component;

import android.content.Context;

/**
 * Calls the {@link AnimationEndCallback} once {@link #onAnimationEnd()} runs.
 */
public class AnimationEndLayout extends PageHost {

    public AnimationEndCallback animationEndCallback;

    public AnimationEndLayout(Context context) {
        super(context);
    }

    @Override
    public void onAnimationEnd() {
        // The inherited handling finishes before the callback is notified.
        super.onAnimationEnd();
        animationEndCallback.onFinished();
    }

    public void setOnAnimationEnd(AnimationEndCallback callback) {
        animationEndCallback = callback;
    }

    public interface AnimationEndCallback {
        void onFinished();
    }
}
