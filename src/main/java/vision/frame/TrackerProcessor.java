/*
 * Per-item callbacks from FrameTracker: onNew on first sight, onDetected on each frame the item is
 * present, onMissed while it is absent below the limit, and onRemoved when it is dropped or the
 * tracker resets.
 */
package vision.frame;

public class TrackerProcessor<T> {
    public void onNew(int id, T item) {
        throw null;
    }
    public void onDetected(FrameDetector.DetectionResult<T> result, T item) {
        throw null;
    }
    public void onMissed(FrameDetector.DetectionResult<T> result) {
        throw null;
    }
    public void onRemoved() {
        throw null;
    }
}
