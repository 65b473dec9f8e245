/*
 * Image view that sizes itself from its bitmap. It uses either the bitmap's own size or, when
 * stretchable, a fit to the offered space that keeps the bitmap's aspect ratio, and both results
 * are multiplied by scaleX and scaleY. The first measure pass fixes the reported size, and later
 * passes that compute a different size fall back to it. setBitmap, setStretchable and setScale
 * change the inputs, but after the first pass they no longer change the reported size.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import util.text.decoder.StringDecoder;

public class StretchableImageView extends ImageView {

    public String name;
    /**
     * Chooses between fitting the bitmap to the measure spec and using the bitmap's own size.
     */
    public boolean stretchable = false;
    public Bitmap bitmap;
    /**
     * Size stored on the first measure pass, and -1 until then. Locals with the same names in
     * onMeasure shadow these fields, so the method reaches them through this.
     */
    public int measuredWidth = -1;
    public int measuredHeight = -1;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Set at the end of each onMeasure call. Once true, the stored size is never overwritten.
     */
    public boolean measured = false;

    /**
     * The parameter s is not used.
     */
    public StretchableImageView(String name, String s, Context context) {
        super(context);

        this.name = name;
    }

    /**
     * The factors multiply the computed size in onMeasure. Values set after the first pass do not
     * change the reported size.
     */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The decoded strings in this method are discarded.
        int seed = StringDecoder.guardValue();
        StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.unscramble("", 48, 52), 3, 12);
        seed = StringDecoder.guardValue();
        StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.unscramble("", 113, 52) : "", 2, 3);
        seed = StringDecoder.guardValue();
        StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.unscramble("", 65, 103), 2, 112);
        seed = StringDecoder.guardValue();
        StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.unmask("", 45), 3, 30);

        if (measured) {
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.unrotate(68, ""), 1, 121);
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.reveal(109, ""), 4, 15);
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.restore(81, 29, ""), 3, 54);
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.unrotate(98, "") : "", 2, 49);
        }

        int measuredWidth = 0;
        int measuredHeight = 0;

        // A missing bitmap, or one with zero width or height, gives 0 by 0. This check also keeps
        // the divisions below from dividing by zero.
        if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            if (stretchable) {
                seed = StringDecoder.guardValue();
                StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.restore(116, 122, ""), 6, 4);
                seed = StringDecoder.guardValue();
                StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.untangle(66, 104, ""), 4, 118);
                seed = StringDecoder.guardValue();
                StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.unrotate(98, ""), 5, 47);
                int w1 = MeasureSpec
                        .getSize(widthMeasureSpec);
                seed = StringDecoder.guardValue();
                StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decipher("", 107, 116), 1, 117);
                seed = StringDecoder.guardValue();
                StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.unwrap(2, 66, "") : "", 5, 80);
                seed = StringDecoder.guardValue();
                StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decode("", 36, 31) : "", 2, 105);
                // A spec size of 0 falls back to the bitmap's width. The spec mode is not checked,
                // so AT_MOST and EXACTLY are treated alike.
                w1 = w1 == 0 ? bitmap.getWidth() : w1;

                int h1 = MeasureSpec
                        .getSize(heightMeasureSpec);
                seed = StringDecoder.guardValue();
                StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.unscramble("", 93, 16) : "", 4, 44);
                seed = StringDecoder.guardValue();
                StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decipher("", 59, 18), 4, 94);
                seed = StringDecoder.guardValue();
                StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decipher("", 105, 3) : "", 5, 41);
                h1 = h1 == 0 ? bitmap.getHeight() : h1;

                // hs is the height that keeps the aspect ratio at width w1, and ws is the width
                // that keeps it at height h1, both truncated by integer division. For example, a
                // 200x100 bitmap in a 300x120 space gives hs = 300*100/200 = 150 and ws =
                // 120*200/100 = 240.
                int hs = (w1 * bitmap.getHeight()) / bitmap.getWidth();
                int ws = (h1 * bitmap.getWidth()) / bitmap.getHeight();

                // When matching the width would exceed the available height, the height sets the
                // size. In the example 150 > 120, so the result is 240x120; with scaleX 1.5 and
                // scaleY 1.0 it becomes 360x120, and the int cast truncates. Otherwise the size is
                // w1 by hs.
                if (hs > h1) {
                    measuredWidth = (int) (scaleX * ws);
                    measuredHeight = (int) (scaleY * h1);
                } else {
                    measuredWidth = (int) (scaleX * w1);
                    measuredHeight = (int) (scaleY * hs);
                }
            } else {
                // Without stretching, only the bitmap's pixel size is scaled.
                measuredWidth = (int) (scaleX * bitmap.getWidth());
                measuredHeight = (int) (scaleY * bitmap.getHeight());
            }
        }

        // The size from the first pass is kept for all later passes.
        if (!measured) {
            this.measuredWidth = measuredWidth;
            this.measuredHeight = measuredHeight;
        }

        seed = StringDecoder.guardValue();
        StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.unscramble("", 26, 54) : "", 1, 79);
        seed = StringDecoder.guardValue();
        StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.unshift("", 7) : "", 5, 126);
        seed = StringDecoder.guardValue();
        StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decode("", 66, 59) : "", 2, 100);

        // On the first pass the stored size was just set from these locals, so this branch runs
        // only on later passes. A new size that differs in either dimension is then replaced by
        // the stored one.
        if (this.measuredWidth != measuredWidth || this.measuredHeight != measuredHeight) {
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.unwrap(88, 77, "") : "", 5, 32);
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.unshift("", 122), 2, 98);
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.reveal(57, "") : "", 3, 38);
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.unmask("", 1), 5, 78);
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.restore(94, 50, "") : "", 5, 32);
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.reveal(32, ""), 1, 86);
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.restore(9, 33, "") : "", 2, 8);
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.unrotate(37, "") : "", 5, 48);
            seed = StringDecoder.guardValue();
            StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.unwrap(87, 36, "") : "", 4, 103);

            measuredWidth = this.measuredWidth;
            measuredHeight = this.measuredHeight;
        }

        // The view therefore always reports the size from its first pass.
        setMeasuredDimension(measuredWidth, measuredHeight);

        // measured is set only after the comparison, so the first pass stores its size before it
        // can be compared.
        measured = true;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // onMeasure reads the field, while setImageBitmap sets what the ImageView draws.
        this.setImageBitmap(bitmap);
    }

    public void setStretchable(boolean stretchable) {
        this.stretchable = stretchable;
    }
}
