package vision.frame.tracking;

import com.google.android.gms.vision.barcodereader.ui.camera.GraphicOverlay;

import vision.frame.FrameTracker;
import vision.frame.detector.DecodedItem;

/** Makes the tracker of each new code: a graphic of it on the owner overlay. */
public final class FrameDetectorImpl implements FrameTracker.TrackerListener<DecodedItem> {
    public final GraphicOverlay<TrackerConfig> owner;

    public FrameDetectorImpl(GraphicOverlay<TrackerConfig> owner) {
        this.owner = owner;
    }
}
