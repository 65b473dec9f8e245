/*
 * Builds a layout configuration from a JSON string: it resolves an edge side and layout mode, a
 * width and a height, a list of child view configurations, and a fit mode plus an optional unit
 * for each axis. The constructor does all the parsing. The side and mode are read first because
 * the default sizes and every child ViewConfig depend on the mode. Key names and matched values
 * are decoded at runtime through Strings. The pixel getters later turn the stored size strings
 * into floats.
 */
package app.ui.component;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.maps.model.CollectionFilters;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import util.text.codec.Strings;

public class ComponentConfig {
    /**
     * Derived only from kind in the constructor. The default size helpers and each child
     * ViewConfig read it.
     */
    public Edge mode;
    public String width;
    public String height;
    public Side kind;
    public Context context;
    /**
     * Stays AUTO, with widthUnit null, unless a width-mode entry is present and parses.
     */
    public FitMode widthFit = FitMode.AUTO;
    public String widthUnit = null;

    public FitMode heightFit = FitMode.AUTO;
    public String heightUnit = null;
    public List<ViewConfig> items =  new ArrayList<>();

    /**
     * If the string is not valid JSON, json stays null and every field keeps its default: mode
     * AUTO, kind NONE, width and height null, items empty.
     */
    public ComponentConfig(String config, Context ctx) {

        context = ctx;
        mode = Edge.AUTO;
        kind = Side.NONE;
        width = null;
        height = null;
        widthFit = FitMode.AUTO;
        widthUnit = null;
        heightFit = FitMode.AUTO;
        heightUnit = null;
        items = new ArrayList<>();

        JSONObject json = null;
        try {
            json = new JSONObject(config);
        } catch (JSONException e) {}


        if (json != null)
        {
            // Keys are decoded at runtime; each seed is read once, right before the string it guards.
            int seed;

            try {

                // Resolved before any size or item because setDefaultWidth, setDefaultHeight and
                // ViewConfig all depend on mode.
                String edge = json.getString(Strings.decode((seed = Strings.modulus()) * 2 % seed != 0 ? Strings.unmask("", 3) : "", 6));

                if (edge != null && !edge.isEmpty())
                {
                    if (edge.equals(Strings.decode((seed = Strings.modulus()) * 5 % seed != 0 ? Strings.unmask("", 84) : "", 2))) kind = Side.TOP;
                    else if (edge.equals(Strings.decode((seed = Strings.modulus()) * 3 % seed != 0 ? Strings.decode("", 3) : "", 5))) kind = Side.BOTTOM;
                    else if (edge.equals(Strings.decode((seed = Strings.modulus()) * 5 % seed == 0 ? "" : Strings.unshift("", 120, 80), 4))) kind = Side.LEFT;
                    else if (edge.equals(Strings.decode((seed = Strings.modulus()) * 3 % seed != 0 ? Strings.rotate(10, "") : "", 3))) kind = Side.RIGHT;
                    else kind = Side.NONE;

                    // TOP and BOTTOM map to CONTENT, LEFT and RIGHT to PARENT, and anything else
                    // to AUTO. For example, a value matching the LEFT name gives kind LEFT and
                    // mode PARENT.
                    mode = kind == Side.TOP ? Edge.CONTENT : kind == Side.BOTTOM ? Edge.CONTENT : kind == Side.LEFT ? Edge.PARENT : kind == Side.RIGHT ? Edge.PARENT : Edge.AUTO;
                }
                else if (edge == null || edge.isEmpty())
                {
                    // An empty edge value is treated like TOP rather than NONE.
                    kind = Side.TOP;
                    mode = Edge.CONTENT;
                }
            }

            catch (JSONException ignored) {
                // A missing edge key falls back to TOP/CONTENT, so later defaults see the CONTENT
                // mode.
                kind = Side.TOP;
                mode = Edge.CONTENT;
            }
            catch (Throwable e) {
                // Any other failure sets the same fallback, but the rethrow still aborts the
                // constructor.
                kind = Side.TOP;
                mode = Edge.CONTENT;
                throw e;
            }

            try {

                // A missing or empty width falls back to the default for the mode already
                // resolved.
                String width = json.getString(Strings.unmask((seed = Strings.divisor()) * 2 % seed == 0 ? "" : Strings.unmask("", 126), 2));

                if (width != null && !width.isEmpty()) this.width = width;
                else setDefaultWidth();
            }

            catch (JSONException e) {setDefaultWidth();}

            try {

                String height = json.getString(Strings.unscramble((seed = Strings.base()) * 4 % seed != 0 ? Strings.reveal(100, "") : "", 3, 55));

                if (height != null && !height.isEmpty()) this.height = height;
                else setDefaultHeight();
            }

            catch (JSONException e) {

                setDefaultHeight();
            }

            try {

                // Children are built in array order, each with the resolved mode. A missing array
                // leaves items empty.
                JSONArray json_items = json.getJSONArray(Strings.decipher(108, 2, (seed = Strings.factor()) * 2 % seed != 0 ? Strings.decipher(45, 98, "") : ""));
                JSONObject json_item;

                for (int index = 0; index < json_items.length(); index++)
                {
                    try {
                        json_item = (JSONObject)json_items.get(index);
                    }

                    catch (JSONException e) {json_item = null;}

                    // Entries whose get throws JSONException become null and are skipped, so they
                    // add no item.
                    if (json_item != null)
                    {
                        ViewConfig view_item = new ViewConfig(json_item, mode, context);

                        items.add(view_item);
                    }
                }
            }

            catch (JSONException ignored) {}

            try {

                // The value holds a fit name, optionally followed by a unit, separated by a
                // decoded delimiter.
                String widthMode = json.getString(Strings.decode((seed = Strings.modulus()) * 2 % seed != 0 ? Strings.unmask("", 46) : "", 3));

                if (widthMode != null && !widthMode.isEmpty())
                {
                    String[] parts = widthMode.split(Strings.decode((seed = Strings.modulus()) * 4 % seed == 0 ? "" : Strings.decrypt(117, 12, ""), 2));

                    // With one part, the unit stays null. Parts past the second are ignored. An
                    // unrecognised fit name yields AUTO.
                    if (parts.length >= 1) widthFit = parseFit(parts[0], FitMode.AUTO);
                    if (parts.length >= 2) widthUnit = parts[1];
                }
            }

            catch (JSONException ignored) {}

            try {

                String heightMode = json.getString(Strings.unwrap((seed = Strings.radix()) * 5 % seed == 0 ? "" : Strings.unscramble("", 77, 80), 80, 3));

                if (heightMode != null && !heightMode.isEmpty())
                {
                    String[] parts = heightMode.split(Strings.unwrap((seed = Strings.radix()) * 2 % seed != 0 ? Strings.unmask("", 70) : "", 114, 4));

                    if (parts.length >= 1) heightFit = parseFit(parts[0], FitMode.AUTO);
                    if (parts.length >= 2) heightUnit = parts[1];
                }
            }

            catch (JSONException ignored) {}
        }
    }

    /**
     * The final argument is true only in PARENT mode, so the same height string can convert
     * differently depending on the resolved side.
     */
    public float getHeightPx() { return CollectionFilters.parseDimension(this.context, this.height, this.mode == Edge.PARENT); }

    public float getWidthPx() { return CollectionFilters.parseDimension(this.context, this.width, this.mode == Edge.PARENT); }

    /**
     * Matches exact, case-sensitive decoded names. A null, empty or unmatched input returns def.
     * The mode parameter shadows the field.
     */
    public final FitMode parseFit(String mode, FitMode def) {

        int seed;

        if (mode != null && !mode.isEmpty())
        {
            if (mode.equals(Strings.rotate(3, (seed = Strings.stride()) * 3 % seed != 0 ? Strings.decipher(123, 114, "") : ""))) return FitMode.FILL;
            else if (mode.equals(Strings.rotate(5, (seed = Strings.stride()) * 5 % seed != 0 ? Strings.decrypt(74, 72, "") : ""))) return FitMode.WRAP;
            else if (mode.equals(Strings.rotate(1, (seed = Strings.stride()) * 3 % seed != 0 ? Strings.restore(121, 92, "") : ""))) return FitMode.CENTER;
            else if (mode.equals(Strings.rotate(4, (seed = Strings.stride()) * 4 % seed != 0 ? Strings.unshift("", 55, 41) : ""))) return FitMode.STRETCH;
        }

        return def;
    }

    public final void setDefaultHeight() {

        int seed;

        // PARENT and CONTENT each get their own decoded default, and AUTO gets an empty string, so
        // height is never null after this runs.
        height = mode == Edge.PARENT ? Strings.decrypt(1, 23, (seed = Strings.scale()) * 3 % seed == 0 ? "" : Strings.unwrap("", 8, 10)) : mode == Edge.CONTENT ? Strings.decrypt(5, 119, (seed = Strings.scale()) * 5 % seed != 0 ? Strings.unshift("", 41, 102) : "") : "";
    }

    public final void setDefaultWidth() {

        int seed;

        width = mode == Edge.PARENT ? Strings.decode((seed = Strings.modulus()) * 4 % seed == 0 ? "" : Strings.decrypt(121, 3, ""), 5) : mode == Edge.CONTENT ? Strings.decode((seed = Strings.modulus()) * 5 % seed == 0 ? "" : Strings.rotate(11, ""), 3) : "";
    }
}
