package app.listener;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Plays a component's effect on its view. An effect is named by an animation resource of the
 * platform (for example fade_in or slide_in_left); an unknown or empty name plays nothing.
 */
public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static void applyEffect(View view, String effect) {
        if (view == null || effect == null || effect.trim().isEmpty()) {
            return;
        }
        int id = view.getResources().getIdentifier(effect.trim(), "anim", "android");
        if (id == 0) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(view.getContext(), id);
        view.startAnimation(animation);
    }
}
