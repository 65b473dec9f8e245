/*
 * Stand-in for the device's code-reading engine that the detector calls (it is not served): it hands each
 * image on to ZXing's MultiFormatReader and gives one item for a code found, none otherwise.
 */
package vision.frame.detector;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import common.image.ImageInfo;

import java.nio.ByteBuffer;

public class DecoderEngine {
    public DecodedItem[] decodeBitmap(Bitmap bitmap, ImageInfo info) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    public DecodedItem[] decodeBuffer(ByteBuffer buffer, ImageInfo info) {
        byte[] data = new byte[buffer.remaining()];
        buffer.duplicate().get(data);
        return decode(new PlanarYUVLuminanceSource(data, info.width, info.height, 0, 0, info.width, info.height, false));
    }

    public boolean isReady() {
        return true;
    }

    private static DecodedItem[] decode(LuminanceSource source) {
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            return new DecodedItem[] {new DecodedItem(text)};
        } catch (NotFoundException e) {
            return new DecodedItem[0];
        }
    }
}
