/*
 * Feeds frames carrying a QR code drawn with ZXing through ImageDecoder, whose processor is a
 * FrameTracker that puts found codes on a GraphicOverlay. Frames are single-byte gray images of
 * 200 × 200, white by default. A tracker keeps an item across missing frames before dropping it,
 * and after release a further detect throws.
 */
package vision.frame;

import com.google.android.gms.vision.barcodereader.ui.camera.GraphicOverlay;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;

import vision.frame.detector.DecoderEngine;
import vision.frame.detector.ImageDecoder;
import vision.frame.tracking.FrameDetectorImpl;
import vision.frame.tracking.TrackerConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class FramePipelineTest {
    private static final int SIZE = 200;

    /**
     * One byte per pixel, 255 for white; each dark module of the code, drawn at the full 200 × 200
     * size, becomes 0, and a null text leaves a blank white frame.
     */
    private static Frame grayFrame(String text) throws Exception {
        byte[] pixels = new byte[SIZE * SIZE];
        java.util.Arrays.fill(pixels, (byte) 255);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    if (code.get(x, y)) {
                        pixels[y * SIZE + x] = 0;
                    }
                }
            }
        }
        return new Frame.FrameBuilder().setImageData(ByteBuffer.wrap(pixels), SIZE, SIZE, 17).frame;
    }

    @Test
    public void codeInAFrameIsTrackedOntoTheOverlay() throws Exception {
        GraphicOverlay<TrackerConfig> overlay = new GraphicOverlay<>(RuntimeEnvironment.getApplication(), null);
        ImageDecoder detector = new ImageDecoder(new DecoderEngine());
        // The chain runs from decoder to tracker to the detector that draws on the overlay.
        detector.processor = new FrameTracker<>(new FrameDetectorImpl(overlay));

        detector.detect(grayFrame("order-42"));

        assertEquals("order-42", overlay.getFirstGraphic().item.value);
        // The test expects the graphic's id to be the hash code of its decoded text, here
        // "order-42".hashCode().
        assertEquals("order-42".hashCode(), overlay.getFirstGraphic().id);
    }

    // A code missing from a frame loses its graphic; after three such frames its tracker is dropped.
    @Test
    public void codeGoneFromFramesIsDropped() throws Exception {
        GraphicOverlay<TrackerConfig> overlay = new GraphicOverlay<>(RuntimeEnvironment.getApplication(), null);
        ImageDecoder detector = new ImageDecoder(new DecoderEngine());
        FrameTracker<?> tracker = new FrameTracker<>(new FrameDetectorImpl(overlay));
        // The raw cast lets the wildcard-typed tracker, kept for its trackedItems, be set as the
        // processor.
        detector.processor = (FrameDetector.Processor) tracker;
        detector.detect(grayFrame("A"));

        detector.detect(grayFrame(null));
        // After one empty frame the graphic is gone but the tracker still counts the item; two
        // more empty frames bring the count to 0.
        assertNull(overlay.getFirstGraphic());
        assertEquals(1, tracker.trackedItems.size());
        detector.detect(grayFrame(null));
        detector.detect(grayFrame(null));
        assertEquals(0, tracker.trackedItems.size());

        detector.detect(grayFrame("A"));
        assertEquals("A", overlay.getFirstGraphic().item.value);
        // release also clears the overlay, and a later detect must throw IllegalStateException.
        detector.release();
        assertNull(overlay.getFirstGraphic());
        try {
            detector.detect(grayFrame("A"));
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void frameWithoutEnoughDataIsRefused() {
        try {
            // 10 bytes cannot hold a 200 × 200 image, so setImageData must throw at once.
            new Frame.FrameBuilder().setImageData(ByteBuffer.allocate(10), SIZE, SIZE, 17);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
