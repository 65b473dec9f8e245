/*
 * Adapts a list of configuration items into views for a list or spinner-style widget, mostly as
 * StretchableImageView images built from item attributes. In cyclic mode getCount reports
 * Integer.MAX_VALUE, and getView and getDropDownView fold each position back onto the list with
 * modulo cycleCount, so the list appears endless. getView reads a display mode from the item's
 * parent to decide between a stretchable image, a gallery wrapper or a plain TextView. It loads
 * the bitmap through the AppController helper and gives the result a content description built
 * from the grandparent view. The two constructors pick different item layouts through
 * AppController.getResourceId.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import lib.strings.decoding.StringDecoder;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

public class VisualListAdapter extends ArrayAdapter<ConfigurationVisualItemVTList> {
    public final Context context;
    public final List<ConfigurationVisualItemVTList> items;
    public String label;
    /**
     * Width -1 or height -1 means no requested size, and getView then loads bitmaps at 1000 by
     * 1000. A width of 0 with a positive height switches on aspect-preserving rescaling.
     */
    public int imageWidth = -1;
    public int imageHeight = -1;
    /**
     * Applied to every image view through setScale; both constructors leave these at 1.
     */
    public float scaleX = 1;
    public float scaleY = 1;
    public boolean cyclic = false;
    /**
     * Folds positions when cyclic and greater than 0, but getCount only turns endless when it is
     * greater than 1. With cycleCount 1, the count stays at the list size and every position folds
     * to 0. For folding to stay in bounds, cycleCount must not exceed items.size(), or items.get
     * throws IndexOutOfBoundsException.
     */
    public int cycleCount = -1;
    /**
     * Never set by the constructors. Only when true and the display mode is stretchable does
     * getView wrap the image in centred LinearLayouts with Gallery layout params.
     */
    public boolean galleryMode = false;

    /**
     * Leaves image size unset (-1) and cycling off, so views load at the 1000 by 1000 default.
     */
    public VisualListAdapter(Context context, List<ConfigurationVisualItemVTList> items) {
        super(context, defaultLayoutId(), items);
        int seed = StringDecoder.shiftSeed();
        label = StringDecoder.decodeWithShift(seed * 3 % seed != 0 ? StringDecoder.decodeWindow(26, 115, "") : "", 3);
        this.context = context;
        this.items = items;
    }

    public VisualListAdapter(Context context, List<ConfigurationVisualItemVTList> items, int imageWidth, int imageHeight, boolean cyclic, int cycleCount) {
        super(context, sizedLayoutId(), items);
        int seed = StringDecoder.rangeSeed();
        this.label = StringDecoder.decodeRange(112, 4, seed * 3 % seed != 0 ? StringDecoder.decodeSpan(86, 1, "") : "");
        this.context = context;
        this.items = items;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.cyclic = cyclic;
        this.cycleCount = cycleCount;
    }

    // Resolves the item layout resource for the plain constructor
    private static int defaultLayoutId() {
        // Static because it is evaluated as the super(...) argument, before this adapter exists. A
        // resource name and a resource type string are passed to AppController.getResourceId.
        AppController environment = AppController.getInstance();
        int seed = StringDecoder.shiftSeed();
        String resourceName = StringDecoder.decodeWithShift(seed * 2 % seed == 0 ? "" : StringDecoder.decodeMixed("", 103, 57), 1);
        int seed1 = StringDecoder.shiftSeed();
        return environment.getResourceId(resourceName, StringDecoder.decodeWithShift(seed1 * 4 % seed1 == 0 ? "" : StringDecoder.decodeWindow(93, 11, ""), 1));
    }

    // Resolves the item layout resource for the sized constructor
    private static int sizedLayoutId() {
        // Same shape as defaultLayoutId, but yields the layout used by the sized, possibly cyclic
        // constructor.
        AppController environment = AppController.getInstance();
        int seed = StringDecoder.rangeSeed();
        String resourceName = StringDecoder.decodeRange(10, 2, seed * 2 % seed == 0 ? "" : StringDecoder.decodeSpan(21, 52, ""));
        int seed1 = StringDecoder.rangeSeed();
        return environment.getResourceId(resourceName, StringDecoder.decodeRange(42, 2, seed1 * 4 % seed1 == 0 ? "" : StringDecoder.decodeMixed("", 13, 58)));
    }

    @Override
    public int getCount() {
        // For example, with cyclic true and cycleCount 5, the widget sees Integer.MAX_VALUE rows
        // and asks for positions such as 12, which getView turns into 12 % 5 = 2.
        if (cyclic && cycleCount > 1)
            return Integer.MAX_VALUE;
        else
            return super.getCount();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        if (cyclic && cycleCount > 0)
            position = position % cycleCount;
        // A new TextView is built on every call and convertView is ignored. Its text is an item
        // attribute cast to String, so a non-String attribute value would throw
        // ClassCastException.
        ConfigurationVisualItemVTList item = items.get(position);
        TextView textView;

        int seed = StringDecoder.spanSeed();
        String itemText = (String) item.getAttribute(StringDecoder.decodeSpan(7, 4, seed * 5 % seed == 0 ? "" : StringDecoder.decodeMixed("", 93, 21)));
        textView = new TextView(context);
        textView.setText(itemText);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is 38 raw pixels, not scaled pixels.
        textView.setTextSize(0, 38);

        return textView;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        int position = pos;
        if (cyclic && cycleCount > 0)
            position = pos % cycleCount;
        int seed = StringDecoder.indexSeed();
        StringDecoder.decodeIndexed(3, seed * 2 % seed != 0 ? StringDecoder.decodeWithShift("", 110) : "");
        // Get the data item for this position
        if (position >= 0 && items.size() > 0) {
            ConfigurationVisualItemVTList item = items.get(position);

            seed = StringDecoder.indexSeed();
            String imageSource = (String) item.getAttribute(StringDecoder.decodeIndexed(5, seed * 2 % seed == 0 ? "" : StringDecoder.decodeBlended("", 15, 112)));
            seed = StringDecoder.indexSeed();
            String extraAttribute = (String) item.getAttribute(StringDecoder.decodeIndexed(1, seed * 4 % seed == 0 ? "" : StringDecoder.decodeKeyed("", 67, 12)));
            // A new image view is made for each call, and convertView is never reused. The two
            // attributes read just above are the image source and a second attribute, both passed
            // to the view.
            StretchableImageView imageView = new StretchableImageView(imageSource, extraAttribute, context);
            imageView.setScale(scaleX, scaleY);

            ConfigurationVisualComponent itemParent = item.getParent();
            seed = StringDecoder.indexSeed();
            String displayMode = (String) itemParent.getAttribute(StringDecoder.decodeIndexed(1, seed * 2 % seed != 0 ? StringDecoder.decodeMixed("", 34, 81) : ""));
            // Missing display modes get a fallback value here, so the equalsIgnoreCase calls below
            // never run on null.
            if (displayMode == null) {
                seed = StringDecoder.indexSeed();
                StringDecoder.decodeIndexed(4, seed * 5 % seed != 0 ? StringDecoder.decodeRange(77, 92, "") : "");
                seed = StringDecoder.indexSeed();
                displayMode = StringDecoder.decodeIndexed(2, seed * 5 % seed == 0 ? "" : StringDecoder.decodeKeyed("", 113, 36));
            }
            LinearLayout parentLayout = null;
            seed = StringDecoder.indexSeed();
            // Either of two accepted mode values marks the image as stretchable; the second is
            // tried only when the first does not match.
            boolean stretchable = displayMode.equalsIgnoreCase(StringDecoder.decodeIndexed(2, seed * 3 % seed == 0 ? "" : StringDecoder.decodeWindow(74, 121, "")));
            if (!stretchable) {
                seed = StringDecoder.indexSeed();
                stretchable = displayMode.equalsIgnoreCase(StringDecoder.decodeIndexed(4, seed * 3 % seed == 0 ? "" : StringDecoder.decodeKeyed("", 122, 115)));
            }
            if (stretchable) {
                imageView.setStretchable(true);

                if (galleryMode) {
                    // The outer layout fills the width and centres an inner wrap-content layout
                    // that holds the image. This makes parentLayout, not the image view, the view
                    // returned later.
                    parentLayout = new LinearLayout(getContext());
                    Gallery.LayoutParams lp = new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    parentLayout.setLayoutParams(lp);
                    parentLayout.setGravity(Gravity.CENTER);
                    parentLayout.setOrientation(LinearLayout.HORIZONTAL);

                    LinearLayout myLinear = new LinearLayout(getContext());
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    myLinear.setLayoutParams(lp2);
                    myLinear.setOrientation(LinearLayout.HORIZONTAL);
                    myLinear.setGravity(Gravity.CENTER);

                    parentLayout.addView(myLinear);
                    myLinear.addView(imageView);
                }
            }

            itemParent = item.getParent();
            seed = StringDecoder.indexSeed();
            String parentSetting = (String) itemParent.getAttribute(StringDecoder.decodeIndexed(3, seed * 3 % seed == 0 ? "" : StringDecoder.decodeSpan(50, 83, "")));

            seed = StringDecoder.indexSeed();
            StringDecoder.decodeIndexed(2, seed * 3 % seed == 0 ? "" : StringDecoder.decodeWithShift("", 50));
            if (parentSetting != null) {
                seed = StringDecoder.indexSeed();
                if (parentSetting.equalsIgnoreCase(StringDecoder.decodeIndexed(2, seed * 2 % seed != 0 ? StringDecoder.decodeMixed("", 104, 79) : ""))) {
                    seed = StringDecoder.indexSeed();
                    StringDecoder.decodeIndexed(2, seed * 2 % seed == 0 ? "" : StringDecoder.decodeSource(40, ""));
                }
            }

            // A bitmap already attached to the item is used as is. Otherwise the helper loads it
            // at the requested size, or at 1000 by 1000 when either dimension is -1. Note that
            // loadBitmap receives height before width.
            if (imageSource != null) {
                Bitmap bitmap = null;
                if (imageWidth != -1 && imageHeight != -1) {
                    seed = StringDecoder.indexSeed();
                    StringDecoder.decodeIndexed(3, seed * 3 % seed == 0 ? "" : StringDecoder.decodeRange(80, 8, ""));
                    seed = StringDecoder.indexSeed();
                    StringDecoder.decodeIndexed(4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeSource(52, ""));
                    if (item.getImage() == null)
                        bitmap = AppController.getInstance().getHelper().loadBitmap(imageSource, imageHeight, imageWidth, item.getArrayReaderAdapter());
                    else
                        bitmap = (Bitmap) item.getImage();
                } else {
                    seed = StringDecoder.indexSeed();
                    StringDecoder.decodeIndexed(4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeRange(85, 88, ""));
                    seed = StringDecoder.indexSeed();
                    StringDecoder.decodeIndexed(3, seed * 5 % seed == 0 ? "" : StringDecoder.decodeSpan(93, 123, ""));
                    if (item.getImage() == null)
                        bitmap = AppController.getInstance().getHelper().loadBitmap(imageSource, 1000, 1000, item.getArrayReaderAdapter());
                    else
                        bitmap = (Bitmap) item.getImage();
                }
                if (bitmap != null) {
                    // Only reached with an explicit width of 0. The target width becomes
                    // imageHeight, and the height keeps the aspect ratio. For example, a 400 wide,
                    // 200 tall bitmap with imageHeight 100 becomes 100 wide and 200*100/400 = 50
                    // tall.
                    if (imageWidth == 0 && imageHeight > 0) {
                        int h = bitmap.getHeight();
                        int w = bitmap.getWidth();
                        bitmap = Bitmap.createScaledBitmap(bitmap, imageHeight, (int) ((double) h * (double) imageHeight / (double) w), true);
                    }
                    imageView.setBitmap(bitmap);
                } else {
                    // With no bitmap, setBitmap is never called, and the image view is returned
                    // empty.
                    seed = StringDecoder.indexSeed();
                    StringDecoder.decodeIndexed(6, seed * 3 % seed == 0 ? "" : StringDecoder.decodeKeyed("", 120, 28));
                    seed = StringDecoder.indexSeed();
                    StringDecoder.decodeIndexed(2, seed * 3 % seed == 0 ? "" : StringDecoder.decodeIndexed(103, ""));
                }
            } else {
                seed = StringDecoder.indexSeed();
                StringDecoder.decodeIndexed(5, seed * 4 % seed == 0 ? "" : StringDecoder.decodeMixed("", 63, 88));
                seed = StringDecoder.indexSeed();
                StringDecoder.decodeIndexed(4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeWindow(102, 74, ""));
            }

            seed = StringDecoder.indexSeed();
            String text = (String) item.getAttribute(StringDecoder.decodeIndexed(2, seed * 5 % seed == 0 ? "" : StringDecoder.decodeSpan(67, 13, "")));

            // When the item has text and the display mode matches one of three values, a plain
            // TextView is returned instead. The image view and any gallery wrapper built above are
            // then discarded.
            if (text != null) {
                TextView textView;
                seed = StringDecoder.indexSeed();
                StringDecoder.decodeIndexed(2, seed * 5 % seed == 0 ? "" : StringDecoder.decodeBlended("", 20, 24));
                seed = StringDecoder.indexSeed();
                boolean showText = displayMode.equalsIgnoreCase(StringDecoder.decodeIndexed(2, seed * 2 % seed == 0 ? "" : StringDecoder.decodeMixed("", 42, 23)));
                if (!showText) {
                    seed = StringDecoder.indexSeed();
                    showText = displayMode.equalsIgnoreCase(StringDecoder.decodeIndexed(3, seed * 4 % seed == 0 ? "" : StringDecoder.decodeSource(75, "")));
                }
                if (!showText) {
                    seed = StringDecoder.indexSeed();
                    showText = displayMode.equalsIgnoreCase(StringDecoder.decodeIndexed(4, seed * 5 % seed == 0 ? "" : StringDecoder.decodeKeyed("", 30, 71)));
                }
                if (showText) {
                    textView = new TextView(context);
                    textView.setText(text);
                    return textView;
                }
            }

            // parent must have a View as its own parent, or the cast and call throw. The
            // description is the grandparent's description, then an extra string from
            // StringDecoder, then the folded position. For example, a grandparent described as
            // "menu" with folded position 3 ends in "3".
            if (parentLayout != null) {
                if (((View) parent.getParent()).getContentDescription() != null && !"".equals(((View) parent.getParent()).getContentDescription())) {
                    seed = StringDecoder.indexSeed();
                    parentLayout.setContentDescription(((View) parent.getParent()).getContentDescription() + StringDecoder.decodeIndexed(3, seed * 4 % seed != 0 ? StringDecoder.decodeWithShift("", 117) : "") + position);
                }
                return parentLayout;
            } else {
                if (((View) parent.getParent()).getContentDescription() != null && !"".equals(((View) parent.getParent()).getContentDescription())) {
                    seed = StringDecoder.indexSeed();
                    imageView.setContentDescription(((View) parent.getParent()).getContentDescription() + StringDecoder.decodeIndexed(2, seed * 2 % seed != 0 ? StringDecoder.decodeOffset("", 120) : "") + position);
                }
                return imageView;
            }
        } else {
            // Placeholder for an empty list or a negative position: an image view with no source,
            // labelled the same way as real rows.
            String imageSource = "";
            ImageView imageView = new StretchableImageView(imageSource, "", context);
            if (((View) parent.getParent()).getContentDescription() != null && !"".equals(((View) parent.getParent()).getContentDescription())) {
                seed = StringDecoder.indexSeed();
                imageView.setContentDescription(((View) parent.getParent()).getContentDescription() + StringDecoder.decodeIndexed(2, seed * 5 % seed != 0 ? StringDecoder.decodeOffset("", 21) : "") + position);
            }
            return imageView;
        }
    }
}
