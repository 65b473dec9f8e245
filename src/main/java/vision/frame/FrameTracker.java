/*
 * Keeps per-item state across frames, keyed by the same hash codes FrameDetector uses. Each track
 * call first adds a TrackedItem for each new key. It then counts misses for keys absent from this
 * frame and drops those that reach maxMisses. Finally it reports each present item, so a new item
 * sees onNew before onDetected. reset reports removal for every tracked item and empties the map.
 */
package vision.frame;

import android.util.SparseArray;

import java.util.HashSet;

import vision.frame.detector.DecodedItem;
import vision.frame.tracking.FrameDetectorImpl;
import vision.frame.tracking.TrackerConfig;
import vision.frame.tracking.TrackerImpl;

public class FrameTracker<T> implements FrameDetector.Processor<T> {
    public interface TrackerListener<T> {
    }
    /**
     * Must be a FrameDetectorImpl whenever new items arrive, since track casts it to build each
     * item's TrackerImpl.
     */
    public TrackerListener<T> detector;
    public final class TrackedItem {
        /**
         * Number of consecutive frames the item has been absent; set back to 0 whenever it is
         * detected.
         */
        public int missCount = 0;
        public TrackerProcessor<T> processor;

        public TrackedItem(FrameTracker tracker) {
        }

        public TrackedItem() {
        }

    }

    public SparseArray<TrackedItem> trackedItems = new SparseArray<>();
    /**
     * With 3, an item absent for two frames in a row gets onMissed twice and is removed on the
     * third.
     */
    public int maxMisses = 3;

    public FrameTracker(TrackerListener<T> detector) {
        super();
        this.detector = detector;
    }

    public void track(FrameDetector.DetectionResult<T> result) {
        SparseArray currentItems;
        currentItems = result.items;
        for(int i = 0; i < currentItems.size(); ++i) {
            int hashCode = currentItems.keyAt(i);
            T item = (T) currentItems.valueAt(i);
            // An existing key keeps its TrackedItem and processor; only unseen keys get a new one.
            if(this.trackedItems.get(hashCode) == null) {
                TrackedItem tracked = this.new TrackedItem();
                FrameDetectorImpl listener = (FrameDetectorImpl) this.detector;
                if(listener == null) {
                    throw null;
                }

                DecodedItem decoded = (DecodedItem) item;
                TrackerConfig config = new TrackerConfig(listener.owner);
                tracked.processor = new TrackerImpl(listener.owner, config);
                tracked.processor.onNew(hashCode, item);
                this.trackedItems.append(hashCode, tracked);
            }
        }

        // Items missing for maxMisses frames in a row are dropped
        currentItems = result.items;
        // Keys are collected here and deleted after the loop, because deleting inside it would
        // shift SparseArray positions and skip entries.
        HashSet<Integer> toDelete = new HashSet();
        int pos;
        for(pos = 0; pos < this.trackedItems.size(); ++pos) {
            int key = this.trackedItems.keyAt(pos);
            if(currentItems.get(key) == null) {
                TrackedItem item = this.trackedItems.valueAt(pos);
                item.missCount += 1;
                if(item.missCount < this.maxMisses) {
                    item.processor.onMissed(result);
                } else {
                    item.processor.onRemoved();
                    toDelete.add(Integer.valueOf(key));
                }
            }
        }

        for(Integer key : toDelete) {
            this.trackedItems.delete(key.intValue());
        }

        SparseArray<T> newItems = result.items;
        for(int i = 0; i < newItems.size(); ++i) {
            int hashCode = newItems.keyAt(i);
            T item = (T) newItems.valueAt(i);
            // Never null here: the first pass added every current key, and the miss pass removes
            // only keys absent from this frame.
            TrackedItem tracked = this.trackedItems.get(hashCode);
            tracked.missCount = 0;
            tracked.processor.onDetected(result, item);
        }

    }

    public void reset() {
        for(int i=0; i < trackedItems.size(); i++) {
            // Every item gets onRemoved before the map is cleared, the same call a miss-limit
            // removal makes.
            trackedItems.valueAt(i).processor.onRemoved();
        }
        trackedItems.clear();
    }

    public FrameTracker() {
    }
}
