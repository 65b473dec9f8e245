/*
 * Turns a loose map of named style attributes into a BorderAttributes value. resolveBorder first
 * reads a shared color, width and radius. It then fills each side's color and width and each
 * corner's radius from its own key, falling back to the shared value. readBaseValues must run
 * before the three per-side readers, because they use the fields it sets as their defaults. Keys
 * come from the Strings helper rather than literals, and the same border object is filled in place
 * on every call.
 */
package app.player.controller;

import android.graphics.Color;

import common.resources.strings.Strings;

import java.util.HashMap;
import java.util.Map;

public class ElementStyle {
    public int color;
    public float width;
    public float radius;
    /**
     * Values are read back by casting. Whole numbers must be stored as Integer and fractional ones
     * as Float, or the getters throw ClassCastException.
     */
    public Map<String, Object> attributes = new HashMap<String, Object>();
    /**
     * Reused by every resolveBorder call, so an object returned earlier changes when resolveBorder
     * is called again.
     */
    public BorderAttributes border = new BorderAttributes();

    /**
     * Order matters. readBaseValues sets color, width and radius, which the other three readers
     * use as fallbacks. Reading the sides first would use stale values, or zero on the first call.
     */
    public BorderAttributes resolveBorder() {
        // Basics
        readBaseValues();

        // Colors
        readColors();

        // Widths
        readWidths();

        // Radius
        readRadii();

        // Returns the field itself, so each call hands back the same instance.
        return border;
    }

    // true as soon as any individual border attribute is set
    public final boolean isBorderDefault() {
        // Each check takes a fresh seed from Strings.borderSeed() and looks up a key built by
        // Strings.decodeBorderKey. A key counts as set when the map holds a non-null value for it.
        int seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(1,
                seed * 5 % seed == 0 ? "" : Strings.decodeFallback("", 56, 65))) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(3,
                seed * 5 % seed != 0 ? Strings.decodeWidthKey(115, "") : "")) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(3,
                seed * 5 % seed != 0 ? Strings.decodeFallback("", 50, 86) : "")) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(2,
                seed * 4 % seed == 0 ? "" : Strings.decodeAlternate("", 99, 66))) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(4,
                seed * 4 % seed != 0 ? Strings.decodeSpare("", 55) : "")) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(4,
                seed * 2 % seed == 0 ? "" : Strings.decodeWidthKey(49, ""))) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(2,
                seed * 4 % seed == 0 ? "" : Strings.decodeRadiusKey("", 59, 24))) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(2,
                seed * 2 % seed == 0 ? "" : Strings.decodeAlternate("", 52, 123))) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(2,
                seed * 5 % seed != 0 ? Strings.decodeColorKey("", 64) : "")) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(2,
                seed * 2 % seed == 0 ? "" : Strings.decodeSolidKey(99, 114, ""))) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(1,
                seed * 3 % seed == 0 ? "" : Strings.decodeRadiusKey("", 34, 122))) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(4,
                seed * 4 % seed == 0 ? "" : Strings.decodeSolidKey(102, 51, ""))) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(1,
                seed * 5 % seed != 0 ? Strings.decodeAlternate("", 73, 15) : "")) != null) {
            return true;
        }
        seed = Strings.borderSeed();
        if (attributes.get(Strings.decodeBorderKey(4,
                seed * 5 % seed != 0 ? Strings.decodeBorderKey(46, "") : "")) != null) {
            return true;
        }
        // Reached only when all fourteen lookups found no value.
        return false;
    }

    // Style attribute matches the expected value and a color is set.
    public final boolean hasSolidStyle() {
        // The color is read even if the style is missing. A non-String style value or a
        // non-Integer color value throws ClassCastException.
        int seed = Strings.solidSeed();
        final String style = (String) attributes.get(Strings.decodeSolidKey(5, 46,
                seed * 3 % seed != 0 ? Strings.decodeWidthKey(60, "") : ""));
        seed = Strings.solidSeed();
        final Integer color = (Integer) attributes.get(Strings.decodeSolidKey(5, 22,
                seed * 5 % seed != 0 ? Strings.decodeColorKey("", 32) : ""));

        if (style != null) {
            seed = Strings.solidSeed();
            // Matching ignores case, and a color must also be present. For example, a matching
            // style with no color gives false.
            return Strings.decodeSolidKey(1, 17,
                    seed * 2 % seed == 0 ? "" : Strings.decodeAlternate("", 17, 74))
                    .equalsIgnoreCase(style) && color != null;
        }
        return false;
    }

    // Style attribute matches the expected value and a color is set.
    public final boolean hasDashedStyle() {
        // Same shape as hasSolidStyle, but built with the dashed key helpers.
        int seed = Strings.dashedSeed();
        final String style = (String) attributes.get(Strings.decodeDashedKey(110, 3,
                seed * 2 % seed != 0 ? Strings.decodeWidthKey(13, "") : ""));
        seed = Strings.dashedSeed();
        final Integer color = (Integer) attributes.get(Strings.decodeDashedKey(94, 2,
                seed * 2 % seed == 0 ? "" : Strings.decodeSpare("", 12)));

        if (style != null) {
            seed = Strings.dashedSeed();
            return Strings.decodeDashedKey(6, 4,
                    seed * 2 % seed == 0 ? "" : Strings.decodeColorKey("", 58))
                    .equalsIgnoreCase(style) && color != null;
        }
        return false;
    }

    public final int intOrDefault(String name, int defaultValue) {
        final Integer maybeValue = (Integer) attributes.get(name);
        // A missing key and a key mapped to null both yield defaultValue; otherwise the Integer is
        // unboxed.
        return maybeValue == null ? defaultValue : maybeValue;
    }

    public final float floatOrDefault(String name, float defaultValue) {
        // Values are not converted: a Double or Integer stored under this name makes the cast
        // throw.
        final Float maybeValue = (Float) attributes.get(name);
        return maybeValue == null ? defaultValue : maybeValue;
    }

    public final void readBaseValues() {
        // Sets the shared defaults. Color falls back to a parsed color string, and width and
        // radius fall back to 0.
        int seed = Strings.baseSeed();
        final String colorName = Strings.decodeBaseKey(1, 3,
                seed * 5 % seed != 0 ? Strings.decodeRadiusKey("", 44, 30) : "");
        seed = Strings.baseSeed();
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a color it
        // recognizes.
        color = intOrDefault(colorName, Color.parseColor(Strings.decodeBaseKey(91, 4,
                seed * 4 % seed != 0 ? Strings.decodeRadiusKey("", 20, 99) : "")));
        seed = Strings.baseSeed();
        width = floatOrDefault(Strings.decodeBaseKey(14, 2,
                seed * 3 % seed == 0 ? "" : Strings.decodeColorKey("", 103)), 0f);
        seed = Strings.baseSeed();
        radius = floatOrDefault(Strings.decodeBaseKey(32, 5,
                seed * 2 % seed != 0 ? Strings.decodeAlternate("", 21, 10) : ""), 0f);

        // When no per-side key is set and the solid check passes, width and radius are read again
        // with defaults 1 and 10 instead of 0. For example, a solid style with a color and neither
        // key present gives width 1 and radius 10.
        if (!isBorderDefault() && hasSolidStyle()) {
            seed = Strings.baseSeed();
            width = floatOrDefault(Strings.decodeBaseKey(107, 3,
                    seed * 3 % seed == 0 ? "" : Strings.decodeSolidKey(122, 107, "")), 1f);
            seed = Strings.baseSeed();
            radius = floatOrDefault(Strings.decodeBaseKey(26, 4,
                    seed * 5 % seed == 0 ? "" : Strings.decodeSpare("", 41)), 10f);
        }

        // Runs after the solid branch, so if both style checks pass, the width set here wins and
        // the radius set above is kept.
        if (!isBorderDefault() && hasDashedStyle()) {
            seed = Strings.baseSeed();
            width = floatOrDefault(Strings.decodeBaseKey(50, 1,
                    seed * 5 % seed == 0 ? "" : Strings.decodeRadiusKey("", 101, 126)), 1f);
        }
    }

    public final void readColors() {
        // Each side falls back to the shared color, so a single shared color paints every side
        // that has no color of its own.
        int seed = Strings.colorSeed();
        border.leftColor = intOrDefault(Strings.decodeColorKey(
                seed * 4 % seed != 0 ? Strings.decodeSpare("", 16) : "", 4), color);
        seed = Strings.colorSeed();
        border.topColor = intOrDefault(Strings.decodeColorKey(
                seed * 5 % seed == 0 ? "" : Strings.decodeSpare("", 124), 4), color);
        seed = Strings.colorSeed();
        border.rightColor = intOrDefault(Strings.decodeColorKey(
                seed * 2 % seed == 0 ? "" : Strings.decodeFallback("", 83, 100), 2), color);
        seed = Strings.colorSeed();
        border.bottomColor = intOrDefault(Strings.decodeColorKey(
                seed * 5 % seed == 0 ? "" : Strings.decodeColorKey("", 122), 5), color);
    }

    public final void readRadii() {
        // Corners fall back to the shared radius. With radius 10 from a solid style and one corner
        // key set, the other three corners stay at 10.
        int seed = Strings.radiusSeed();
        border.topLeftRadius = floatOrDefault(Strings.decodeRadiusKey(
                seed * 5 % seed == 0 ? "" : Strings.decodeFallback("", 35, 102), 2, 86), radius);
        seed = Strings.radiusSeed();
        border.topRightRadius = floatOrDefault(Strings.decodeRadiusKey(
                seed * 3 % seed != 0 ? Strings.decodeBaseKey(72, 103, "") : "", 5, 62), radius);
        seed = Strings.radiusSeed();
        border.bottomRightRadius = floatOrDefault(Strings.decodeRadiusKey(
                seed * 3 % seed == 0 ? "" : Strings.decodeDashedKey(112, 99, ""), 3, 69), radius);
        seed = Strings.radiusSeed();
        border.bottomLeftRadius = floatOrDefault(Strings.decodeRadiusKey(
                seed * 2 % seed == 0 ? "" : Strings.decodeColorKey("", 7), 4, 122), radius);
    }

    public final void readWidths() {
        // Sides fall back to the shared width. With width 1 and 3f stored under the key read for
        // leftWidth, left gets 3 and the other sides get 1.
        int seed = Strings.widthSeed();
        border.leftWidth = floatOrDefault(Strings.decodeWidthKey(2,
                seed * 3 % seed == 0 ? "" : Strings.decodeSpare("", 110)), width);
        seed = Strings.widthSeed();
        border.topWidth = floatOrDefault(Strings.decodeWidthKey(2,
                seed * 5 % seed == 0 ? "" : Strings.decodeAlternate("", 15, 2)), width);
        seed = Strings.widthSeed();
        border.rightWidth = floatOrDefault(Strings.decodeWidthKey(1,
                seed * 2 % seed == 0 ? "" : Strings.decodeSolidKey(114, 109, "")), width);
        seed = Strings.widthSeed();
        border.bottomWidth = floatOrDefault(Strings.decodeWidthKey(4,
                seed * 5 % seed == 0 ? "" : Strings.decodeSolidKey(101, 63, "")), width);
    }

    /**
     * Returns this so calls can be chained. Putting the same name again replaces the earlier
     * value.
     */
    public ElementStyle putAttribute(String name, Object value) {
        this.attributes.put(name, value);
        return this;
    }
}
