/*
 * Builds combo-box rows for a list of configuration items. Both the closed view and every
 * drop-down entry go through createRow, which reuses a TextView where Android offers one, fills it
 * with an attribute of the item at that position, and styles it through applyFont. The font
 * settings are strings fixed at construction; any that are missing, empty or unreadable leave the
 * TextView's current look in place. emptyMessage and owner are only stored here.
 */
package app.core2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import app.ui.component.ListComponentView;
import lib.strings.decoding.StringDecoder;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;

/**
 * Adapter of a combo box: one text row per list item, in the font of the component.
 */
public class ConfigSpinnerAdapter extends ArrayAdapter<ConfigurationVisualItem> {
    public final Context context;
    public final List<ConfigurationVisualItem> items;
    public final String fontFamily;
    public final String fontSize;
    public final String fontColor;
    public final String fontStyle;
    public final String emptyMessage;
    public final ListComponentView owner;

    public ConfigSpinnerAdapter(Context context, List<ConfigurationVisualItem> items, String fontFamily, String fontSize,
                                String fontColor, String fontStyle, String emptyMessage, ListComponentView owner) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.context = context;
        this.items = items;
        this.fontFamily = fontFamily;
        this.fontSize = fontSize;
        this.fontColor = fontColor;
        this.fontStyle = fontStyle;
        this.emptyMessage = emptyMessage;
        this.owner = owner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createRow(position, convertView);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createRow(position, convertView);
    }

    public final TextView createRow(int position, View convertView) {
        // Only a recycled TextView is reused; since every row of this adapter gets the same font
        // settings, a reused row needs no reset before applyFont runs again.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // position indexes the same list handed to the ArrayAdapter constructor, so it stays
        // within the counts Android asks for.
        ConfigurationVisualItem item = items.get(position);
        int seed = StringDecoder.spanSeed();
        // The row text is the item attribute whose name StringDecoder produces; an item without
        // that attribute shows whatever getAttribute returns for it.
        String itemText = item.getAttribute(StringDecoder.decodeSpan(7, 4, seed * 5 % seed == 0 ? "" : StringDecoder.decodeMixed("", 93, 21)));
        textView.setText(itemText);
        applyFont(textView);
        return textView;
    }

    /**
     * The style is picked by case-insensitive substring, so "Bold Italic" gives BOLD_ITALIC and
     * "semibold" gives BOLD. With a family name the style is applied through Typeface.create;
     * otherwise the default typeface of that style is used.
     */
    public final void applyFont(TextView textView) {
        int style = Typeface.NORMAL;
        if (fontStyle != null) {
            String lower = fontStyle.toLowerCase();
            if (lower.contains("bold") && lower.contains("italic")) {
                style = Typeface.BOLD_ITALIC;
            } else if (lower.contains("bold")) {
                style = Typeface.BOLD;
            } else if (lower.contains("italic")) {
                style = Typeface.ITALIC;
            }
        }
        if (fontFamily != null && !fontFamily.isEmpty()) {
            textView.setTypeface(Typeface.create(fontFamily, style));
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(style));
        }
        if (fontSize != null && !fontSize.isEmpty()) {
            try {
                // The size is read as scaled pixels after trimming, so " 14 " gives 14sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(fontSize.trim()));
            } catch (NumberFormatException e) {
                // sizes that are not numbers keep the default size
            }
        }
        if (fontColor != null && !fontColor.isEmpty()) {
            try {
                // Color.parseColor takes forms such as "#FF0000" or "#80FF0000", with the alpha
                // pair first.
                textView.setTextColor(Color.parseColor(fontColor.trim()));
            } catch (IllegalArgumentException e) {
                // colours that cannot be read keep the default colour
            }
        }
    }
}
