package app.cache2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.TextView;

import app.core2.AppController;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Typefaces and text styles from the font attributes of the configuration: a family (a system
 * family or a font file of the configuration package), a style (italic) and a weight (bold).
 * A font file has a single face, so bold and italic are drawn by the paint for it.
 */
public final class FontUtil {

    public static final Map<String, Typeface> fontFiles = new HashMap<>();

    private FontUtil() {
    }

    /** The path of the configuration's font file named by the family, or null. */
    public static String findFontFile(String family) {
        if (family == null || family.trim().isEmpty()) {
            return null;
        }
        String path = AppController.getInstance().getHelper().imageCache.getResourcePath(family.trim());
        return path != null && new File(path).isFile() ? path : null;
    }

    /** Whether the family names a font file of the configuration package. */
    public static boolean isCustomFont(String family) {
        return findFontFile(family) != null;
    }

    public static boolean isBold(String weight) {
        if (weight == null) {
            return false;
        }
        String value = weight.trim().toLowerCase(Locale.ROOT);
        if (value.equals("bold") || value.equals("bolder")) {
            return true;
        }
        try {
            return Integer.parseInt(value) >= 600;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isItalic(String style) {
        if (style == null) {
            return false;
        }
        String value = style.trim().toLowerCase(Locale.ROOT);
        return value.equals("italic") || value.equals("oblique");
    }

    public static int styleOf(String style, String weight) {
        return (isBold(weight) ? Typeface.BOLD : 0) | (isItalic(style) ? Typeface.ITALIC : 0);
    }

    public static Typeface getTypeface(String family, String style, String weight) {
        String fontFile = findFontFile(family);
        if (fontFile != null) {
            synchronized (fontFiles) {
                Typeface typeface = fontFiles.get(fontFile);
                if (typeface == null) {
                    typeface = Typeface.createFromFile(fontFile);
                    fontFiles.put(fontFile, typeface);
                }
                return typeface;
            }
        }
        int textStyle = styleOf(style, weight);
        if (family == null || family.trim().isEmpty()) {
            return Typeface.defaultFromStyle(textStyle);
        }
        return Typeface.create(family.trim(), textStyle);
    }

    /** Sets the typeface of the font attributes; bold and italic of a font file are drawn by the paint. */
    public static void applyFontAttributes(TextView textView, String family, String style, String weight) {
        textView.setTypeface(getTypeface(family, style, weight));
        boolean custom = isCustomFont(family);
        textView.getPaint().setFakeBoldText(custom && isBold(weight));
        textView.getPaint().setTextSkewX(custom && isItalic(style) ? -0.25f : 0f);
    }

    /** Applies a text style ("bold", "italic" or both) to the current typeface. */
    public static void applyTextStyle(TextView textView, String style) {
        if (style == null || style.trim().isEmpty()) {
            return;
        }
        String value = style.toLowerCase(Locale.ROOT);
        int textStyle = (value.contains("bold") ? Typeface.BOLD : 0) | (value.contains("italic") ? Typeface.ITALIC : 0);
        textView.setTypeface(textView.getTypeface(), textStyle);
    }

    /** The text with its bold and italic marked, for views whose typeface lacks those faces. */
    public static SpannableString buildSpannable(Context context, String text, String family, String style, String weight) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        int textStyle = styleOf(style, weight);
        if (textStyle != Typeface.NORMAL && spannable.length() > 0) {
            spannable.setSpan(new StyleSpan(textStyle), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** Aligns the text: left (start), center or right (end); other values leave it as it is. */
    public static void applyAlignment(TextView textView, String alignment) {
        if (alignment == null) {
            return;
        }
        String value = alignment.trim().toLowerCase(Locale.ROOT);
        int vertical = textView.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (value.equals("left") || value.equals("start")) {
            textView.setGravity(Gravity.START | vertical);
        } else if (value.equals("center")) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL | vertical);
        } else if (value.equals("right") || value.equals("end")) {
            textView.setGravity(Gravity.END | vertical);
        }
    }
}
