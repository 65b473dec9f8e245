/*
 * Holds display settings read once from a JSON object: a dimension string, normal and selected fit
 * styles, text alignment and text colour. Each field is read in its own try block, so a missing
 * key only affects that field: strings become null, and the styles fall back to CENTER for normal
 * and CROP for selected. getDimensionPx converts the stored dimension through CollectionFilters,
 * using the context and whether mode is Edge.RIGHT.
 */
package app.ui.component;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import core.text.codec.StringDecoder;
import app.maps.model.CollectionFilters;

public class ViewConfig {
	public FitMode normalStyle;
	public FitMode selectedStyle;
	public String dimension;
	public String textAlign;
	public String textColor;
	public Edge mode;
	public Context context;

	public ViewConfig(JSONObject fields, Edge mode, Context context) {
		this.mode = mode;
		this.context = context;
		try {
			int p = StringDecoder.maskKey();
			dimension = fields.getString(StringDecoder.unscramble(p * 4 % p != 0 ? StringDecoder.restore(85, "") : "", 18, 3));
		} catch (JSONException e) {
			dimension = null;
		}
		FitMode def = FitMode.CENTER;
		try {
			int p = StringDecoder.stepKey();
			String as = fields.getString(StringDecoder.descramble(66, 4, p * 5 % p != 0 ? StringDecoder.unshift(80, 19, "") : ""));
			// A style string that is present but not recognised also yields the default, because
			// parseStyle receives that default as its fallback.
			normalStyle = parseStyle(as, def);
		} catch (JSONException e) {
			normalStyle = def;
		}
		FitMode def2 = FitMode.CROP;
		try {
			int p = StringDecoder.primeKey();
			String as = fields.getString(StringDecoder.expand(p * 5 % p != 0 ? StringDecoder.unshift(37, 83, "") : "", 2));
			selectedStyle = parseStyle(as, def2);
		} catch (JSONException e) {
			selectedStyle = def2;
		}
		try {
			int p = StringDecoder.baseKey();
			textAlign = fields.getString(StringDecoder.decode(p * 5 % p == 0 ? "" : StringDecoder.descramble(13, 83, ""), 6, 115));
		} catch (JSONException e) {
			textAlign = null;
		}
		try {
			int p = StringDecoder.stepKey();
			textColor = fields.getString(StringDecoder.descramble(24, 3, p * 5 % p == 0 ? "" : StringDecoder.reveal(54, "")));
		} catch (JSONException e) {
			textColor = null;
		}
	}

	public float getDimensionPx() {
		// dimension is null when its key was missing, and it is passed on as it is.
		return CollectionFilters.parseDimension(context, dimension, mode == Edge.RIGHT);
	}

	public final FitMode parseStyle(String s, FitMode def) {
		// Matching is exact and case sensitive; null, empty or unmatched strings return def.
		// Example: an unknown selected-style string gives CROP when called from the constructor.
		if ((null == s) || (s.isEmpty())) {
			return def;
		}
		int p = StringDecoder.baseKey();
		if (s.equals(StringDecoder.decode(p * 4 % p != 0 ? StringDecoder.unscramble("", 48, 115) : "", 3, 84)))
			return FitMode.FILL;
		p = StringDecoder.baseKey();
		if (s.equals(StringDecoder.decode(p * 5 % p != 0 ? StringDecoder.recover("", 100) : "", 4, 48)))
			return FitMode.FIT;
		p = StringDecoder.baseKey();
		if (s.equals(StringDecoder.decode(p * 5 % p != 0 ? StringDecoder.unmask("", 51, 103) : "", 2, 119)))
			return FitMode.CENTER;
		p = StringDecoder.baseKey();
		if (s.equals(StringDecoder.decode(p * 5 % p == 0 ? "" : StringDecoder.decrypt(62, 126, ""), 1, 121)))
			return FitMode.STRETCH;
		p = StringDecoder.baseKey();
		if (s.equals(StringDecoder.decode(p * 2 % p != 0 ? StringDecoder.unscramble("", 62, 109) : "", 2, 70)))
			return FitMode.TOP;
		p = StringDecoder.baseKey();
		if (s.equals(StringDecoder.decode(p * 4 % p != 0 ? StringDecoder.unshift(66, 44, "") : "", 1, 32)))
			return FitMode.BOTTOM;
		return def;
	}
}
