package vision.frame.detector;

import vision.frame.FrameDetector;

/** The detector that reads codes from frames through its engine. */
public class ImageDecoder extends FrameDetector<DecodedItem> {
    public final DecoderEngine engine;

    public ImageDecoder(DecoderEngine engine) {
        this.engine = engine;
    }
}
