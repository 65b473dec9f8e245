package vision.frame.detector;

/** One code read from a frame: its value. */
public class DecodedItem {
    public final String value;

    public DecodedItem(String value) {
        this.value = value;
    }
}
