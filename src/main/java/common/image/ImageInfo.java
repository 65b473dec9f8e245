package common.image;

import vision.frame.Frame;

/** A frame's size, rotation and time, as the decoding engine takes them. */
public final class ImageInfo {
    public int width;
    public int height;
    public int rotation;
    public long timestamp;

    public static ImageInfo fromFrame(Frame frame) {
        ImageInfo info = new ImageInfo();
        info.width = frame.metadata.width;
        info.height = frame.metadata.height;
        info.rotation = frame.metadata.rotation;
        info.timestamp = frame.metadata.timestamp;
        return info;
    }
}
