package vision.frame.tracking;

import com.google.android.gms.vision.barcodereader.ui.camera.GraphicOverlay;

import vision.frame.detector.DecodedItem;

/** The graphic of one tracked code on an overlay. */
public final class TrackerConfig extends GraphicOverlay.Graphic {
    public int id;
    public volatile DecodedItem item;

    public TrackerConfig(GraphicOverlay overlay) {
        super(overlay);
    }
}
