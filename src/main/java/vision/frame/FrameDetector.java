/*
 * Runs one frame through a decoding engine and feeds the results to a tracker. detect derives
 * upright metadata, decodes either the bitmap or a grayscale buffer, keys each decoded item by its
 * value's hash code, and passes the batch to the processor under lock. release resets that tracker
 * and detaches it. Both casts must succeed: this object must be an ImageDecoder and the processor
 * a FrameTracker.
 */
package vision.frame;

import common.image.ImageInfo;
import util.text.Strings;
import vision.frame.detector.DecodedItem;
import vision.frame.detector.ImageDecoder;

import android.util.SparseArray;

public abstract class FrameDetector<T> {
    public static class DetectionResult<T> {
        public final SparseArray<T> items;
        public DetectionResult(SparseArray<T> items, Frame.FrameMetadata metadata, boolean ready) {
            super();
            this.items = items;
        }
    }

	public interface Processor<T> {
	}
	
    /**
     * Guards processor. detect and release both hold it, so a release cannot reset the tracker
     * while a frame is being tracked.
     */
    public final Object lock = new Object();
	public Processor<T> processor;
    
	public void detect(Frame frame) {
        // Works on a copy so the frame's own metadata keeps its original rotation and size.
        Frame.FrameMetadata metadata = new Frame.FrameMetadata(frame.metadata);
        // An odd rotation turns the frame sideways, so width and height swap
        if ((metadata.rotation % 2) != 0) {
            int temp = metadata.width;
            metadata.width = metadata.height;
            metadata.height = temp;
        }
        // After the swap, 640x480 with rotation 1 becomes 480x640 with rotation 0.
        metadata.rotation = 0;

        ImageDecoder decoder = (ImageDecoder) this;
        DecodedItem[] decodedItems;
        ImageInfo imageInfo;
        imageInfo = ImageInfo.fromFrame(frame);
        if (frame.bitmap != null) {
            decodedItems = decoder.engine.decodeBitmap(frame.bitmap, imageInfo);
            if (decodedItems == null) {
                int seed;
                throw new IllegalArgumentException(Strings.StringDecoder.decode(
                        (seed = Strings.StringDecoder.opaqueValue()) * 5 % seed != 0 ?
                                Strings.StringDecoder.decodeMasked(84, 75, "") : "", 1));
            }
        } else {
            // Without a bitmap, the stored buffer is decoded, because toGrayscaleBuffer returns it
            // unchanged in that case.
            decodedItems = decoder.engine.decodeBuffer(frame.toGrayscaleBuffer(), imageInfo);
        }

        SparseArray results = new SparseArray(decodedItems.length);

        DecodedItem item;
        for (int i = 0, length = decodedItems.length; i < length; ++i) {
            item = decodedItems[i];
            // Keys are value hash codes. SparseArray.append falls back to put for a key that is
            // not above the last one, so two items whose values share a hash code collapse into
            // one entry, and the later one wins.
            results.append(item.value.hashCode(), item);
        }

        DetectionResult result = new DetectionResult(results,
                metadata,
                decoder.engine.isReady());
        // The result is built before the lock is taken. A missing processor, for example after
        // release, ends in IllegalStateException.
        synchronized (this.lock) {
            if (this.processor == null) {
                int seed;
                throw new IllegalStateException(Strings.StringDecoder.decodeShifted(43, 2,
                        (seed = Strings.StringDecoder.guardValue()) * 3 % seed == 0
                                ? "" : Strings.StringDecoder.decodeKeyed(62, "")));
            }
            FrameTracker<T> tracker;
            try {
                tracker = (FrameTracker<T>) this.processor;
            } catch (Throwable e) {
                throw new IllegalMonitorStateException();
            }
            tracker.track(result);
        }
	}

	/**
	 * Resets the tracker, so each tracked item gets onRemoved, then detaches it. Calling this
	 * again, or with no processor set, does nothing.
	 */
	public void release() {
        synchronized (this.lock) {
            if (this.processor != null) {
                FrameTracker<T> tracker;
                try {
                    tracker = (FrameTracker<T>) this.processor;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                tracker.reset();
                this.processor = null;
            }
        }
	}
}
