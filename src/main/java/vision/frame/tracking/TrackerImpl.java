/*
 * Keeps one overlay graphic in step with a single tracked item. Each detection puts the graphic
 * into the overlay's graphics under the overlay lock, making it the first graphic if none is set,
 * then gives it the item and asks for a redraw. A miss or a removal takes it back off through
 * removeGraphic. The id passed to onNew is copied into the graphic.
 */
package vision.frame.tracking;

import com.google.android.gms.vision.barcodereader.ui.camera.GraphicOverlay;

import vision.frame.FrameDetector;
import vision.frame.TrackerProcessor;
import vision.frame.detector.DecodedItem;

/** Follows one code: shows its graphic on the overlay while it is seen and takes it off when it is gone. */
public final class TrackerImpl<T> extends TrackerProcessor<T> {
    public final GraphicOverlay<TrackerConfig> overlay;
    public final TrackerConfig graphic;

    public TrackerImpl(GraphicOverlay<TrackerConfig> overlay, TrackerConfig graphic) {
        this.overlay = overlay;
        this.graphic = graphic;
    }

    @Override
    public void onNew(int id, T item) {
        this.graphic.id = id;
    }

    @Override
    public void onDetected(FrameDetector.DetectionResult<T> result, T item) {
        synchronized (this.overlay.lock) {
            this.overlay.graphics.add(this.graphic);
            if (this.overlay.firstGraphic == null) {
                this.overlay.firstGraphic = this.graphic;
            }
        }
        // The cast assumes T is DecodedItem; any other type throws ClassCastException here, after
        // the graphic was added.
        this.graphic.item = (DecodedItem) item;
        // postInvalidate queues a redraw, so it can be called off the UI thread.
        this.overlay.postInvalidate();
    }

    @Override
    public void onMissed(FrameDetector.DetectionResult<T> result) {
        this.overlay.removeGraphic(this.graphic);
    }

    @Override
    public void onRemoved() {
        this.overlay.removeGraphic(this.graphic);
    }
}
