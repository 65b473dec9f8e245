/*
 * Draw layer over the camera preview that holds a set of graphics plus a separately tracked first
 * graphic. All of its state sits behind one lock, which CameraSourcePreview also takes when it
 * writes previewWidth and previewHeight. Mutators change state under the lock and then call
 * postInvalidate, so they can be called from any thread.
 */
package com.google.android.gms.vision.barcodereader.ui.camera;

import vision.frame.tracking.TrackerConfig;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    public final Object lock;
    /**
     * Read through getFirstGraphic; clear resets it, and removeGraphic resets it when the removed
     * graphic equals it.
     */
    public T firstGraphic;
    public Set<T> graphics;
    /**
     * Preview dimensions already rotated for the display orientation; zero means not yet known.
     */
    public int previewWidth;
    public int previewHeight;

    public abstract static class Graphic {
        public GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.lock = new Object();
        this.graphics = new HashSet<>();
    }

    /**
     * postInvalidate is called after the lock is released, so the UI thread's onDraw never waits
     * on a lock this thread holds.
     */
    public void clear() {
        synchronized (this.lock) {
            this.graphics.clear();
            this.firstGraphic = null;
        }
        postInvalidate();
    }

    public void removeGraphic(T graphic) {
        synchronized (this.lock) {
            this.graphics.remove(graphic);
            if (this.firstGraphic != null) {
                // Compared with equals rather than identity, so the graphic's own equality decides
                // whether the first graphic is dropped.
                if (this.firstGraphic.equals(graphic)) {
                    this.firstGraphic = null;
                }
            }
        }
        postInvalidate();
    }

    public T getFirstGraphic() {
        T t;
        // Locking gives visibility of writes made on other threads, not just mutual exclusion.
        synchronized (this.lock) {
            t = this.firstGraphic;
        }
        return t;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this.lock) {
            if (!(this.previewWidth == 0 || this.previewHeight == 0)) {
                canvas.getWidth();
                canvas.getHeight();
            }
            // Iterating while holding the lock makes clear and removeGraphic on other threads wait
            // until the pass ends, instead of changing the HashSet during iteration.
            for (T graphic : this.graphics) {
                vision.frame.detector.DecodedItem di = ((TrackerConfig) graphic).item;
            }
        }
    }
}
