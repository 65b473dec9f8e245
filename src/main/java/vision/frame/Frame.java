/*
 * Holds one image, either as a Bitmap or as a raw ByteBuffer, together with size, rotation, format
 * and timestamp metadata. FrameBuilder validates a buffer and installs it in a frame.
 * toGrayscaleBuffer gives detectors one byte per pixel: it converts the bitmap when one is set,
 * and otherwise returns the stored buffer unchanged.
 */
package vision.frame;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;

import util.text.Strings;

public class Frame {
    public static class FrameMetadata {
        public int height;
        public int width;
        public int rotation;
        public int format;
        public long timestamp;

        /**
         * Copies all five fields, so callers such as FrameDetector.detect can change width, height
         * and rotation on the copy without touching the frame's own metadata.
         */
        public FrameMetadata(FrameMetadata other) {
            super();
            this.width = other.width;
            this.height = other.height;
            this.format = other.format;
            this.timestamp = other.timestamp;
            this.rotation = other.rotation;
        }

        public FrameMetadata() {
            super();
        }
    }

    public static class FrameBuilder {
        public Frame frame;

        public FrameBuilder() {
            super();
            // The builder owns a single Frame from the start; each setter fills it in place and
            // returns the builder for chaining.
            this.frame = new Frame(null);
        }

        /**
         * Rejects a null buffer, a buffer with fewer bytes than width * height (640x480, for
         * example, needs a capacity of at least 307200), and any format code other than the three
         * listed. Only the buffer, width and height are stored.
         */
        public FrameBuilder setImageData(ByteBuffer data, int width, int height, int format) {
            if(data == null) {
                int seed;
                throw new IllegalArgumentException(Strings.StringDecoder.decodeIndexed(3, 69, (seed = Strings.StringDecoder.checkValue()) * 5 % seed != 0 ? Strings.StringDecoder.decodeRange("", 105, 56) : ""));
            } else if(data.capacity() < width * height) {
                int seed;
                throw new IllegalArgumentException(Strings.StringDecoder.decodeIndexed(2, 5, (seed = Strings.StringDecoder.checkValue()) * 2 % seed != 0 ? Strings.StringDecoder.decode("", 111) : ""));
            } else if(format != 16 && format != 17 && format != 842094169) {
                int seed;
                throw new IllegalArgumentException((new StringBuilder(37)).append(Strings.StringDecoder.decodeIndexed(4, 43, (seed = Strings.StringDecoder.checkValue()) * 5 % seed != 0 ? Strings.StringDecoder.decodeRange("", 115, 48) : "")).append(format).toString());
            } else {
                this.frame.buffer = data;
                this.frame.metadata.width = width;
                this.frame.metadata.height = height;
                return this;
            }
        }
    }

    public FrameMetadata metadata;
    public ByteBuffer buffer;

    public Frame(FrameSource source) {
        super();
        this.metadata = new FrameMetadata();
        this.buffer = null;
        this.bitmap = null;
    }
    
    public ByteBuffer toGrayscaleBuffer() {
        // A bitmap takes precedence over the buffer. Without one, the stored buffer is returned as
        // is, which is null if none was set.
        if(this.bitmap != null) {
            int width = this.bitmap.getWidth();
            int height = this.bitmap.getHeight();
            int[] array = new int[width * height];
            this.bitmap.getPixels(array, 0, width, 0, 0, width, height);
            byte[] grayscale = new byte[array.length];

            for(int i = 0; i < array.length; ++i) {
                // Weighted sum of the three channels, with weights that add up to 1. Pure red
                // (255,0,0) gives 255 * 0.299 = 76.245, which is stored as 76; alpha is ignored.
                float grey = (float)Color.red(array[i]) * 0.299F +
                        (float)Color.green(array[i]) * 0.587F +
                        (float)Color.blue(array[i]) * 0.114F;
                // The int-to-byte cast keeps the low 8 bits, so grey levels above 127 read as
                // negative signed bytes; 200, for example, becomes -56. Read unsigned, the value
                // is unchanged.
                grayscale[i] = (byte)(int)grey;
            }

            return ByteBuffer.wrap(grayscale);
        } else {
            return this.buffer;
        }
    }

    public Bitmap bitmap;
}
