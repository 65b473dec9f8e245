/*
 * Holds a LayerDrawable and an AppRuntime owner so that, when run, it installs the drawable as the
 * owner's progressBar progress drawable.
 */
package app.ui.component;

import android.graphics.drawable.LayerDrawable;

public class ProgressDrawableUpdater
        implements Runnable {
    public final AppRuntime owner;
    public final LayerDrawable drawable;

    public ProgressDrawableUpdater(AppRuntime owner, LayerDrawable drawable) {
        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        this.owner.progressBar.setProgressDrawable(this.drawable);
    }
}
