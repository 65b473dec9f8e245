/*
 * Holds per-side border colors and widths and per-corner radii as public fields, with checks for
 * whether anything gets drawn and whether all four sides match with square corners.
 */
package app.player.controller;

public class BorderAttributes {
    public int leftColor, topColor, rightColor, bottomColor;
    public float leftWidth, topWidth, rightWidth, bottomWidth;
    public float topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;

    /**
     * Any nonzero corner radius counts as a border even when every width is zero.
     */
    public boolean hasBorder() {
        if (hasRadius()) {
            return true;
        }

        return leftWidth != 0f || topWidth != 0f || rightWidth != 0f || bottomWidth != 0f;
    }

    public boolean hasRadius() {
        return topLeftRadius != 0f || topRightRadius != 0f || bottomRightRadius != 0f || bottomLeftRadius != 0f;
    }

    /**
     * Floats are compared exactly with ==, and any nonzero radius makes this false.
     */
    public boolean isUniform() {
        return leftWidth == topWidth && leftWidth == rightWidth && leftWidth == bottomWidth &&
                leftColor == topColor && leftColor == rightColor && leftColor == bottomColor &&
                topLeftRadius == 0f && topRightRadius == 0f && bottomRightRadius == 0f && bottomLeftRadius == 0f;
    }
}
