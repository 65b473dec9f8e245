package app.layout.component;

/**
 * A view that a component places inside its panel: sizes given as a percentage of the parent or in
 * fixed pixels, margins, an absolute position, effects and alignments. The panel layouts read these
 * values from their children when they measure and lay them out.
 */
public interface CellLayoutBase {

    /** How a child is placed: in the flow of its panel, or over it at its absolute position. */
    enum PositionType {
        DEFAULT,
        START,
        END,
        FIXED
    }

    void setxPosition(int xPosition);

    void setyPosition(int yPosition);

    int getxPosition();

    int getyPosition();

    int getzIndex();

    void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex,
                           PositionType positionType);

    PositionType getPositionType();

    float getAleftPercentage();

    float getAleftFixed();

    float getAtopPercentage();

    float getAtopFixed();

    float getHeightPercentage();

    float getWidthPercentage();

    void setHeightPercentage(float heightPercentage);

    void setWidthPercentage(float widthPercentage);

    int getFixedHeight();

    int getFixedWidth();

    void setFixedHeight(int fixedHeight);

    void setFixedWidth(int fixedWidth);

    /** Margins as percentages of the screen width. */
    void setMarginPercentages(float left, float top, float right, float bottom);

    /** Margins in pixels; -1 keeps the percentage for that side. */
    void setMarginPixels(float left, float top, float right, float bottom);

    /** Turns the margin values into the measured margins below. */
    void resolveMargins();

    int getMeasuredLeftMargin();

    int getMeasuredTopMargin();

    int getMeasuredRightMargin();

    int getMeasuredBottomMargin();

    void setEffects(String onLoadEffect, String onCallEffect);

    String getOnLoadEffect();

    String getOnCallEffect();

    boolean isOnLoadEffectExecuted();

    void setOnLoadEffectExecuted(boolean onLoadEffectExecuted);

    void setComponentVerticalAlignment(String alignment);

    void setComponentInnerAlignment(String alignment);

    void setComponentBackgroundDrawable(String drawable);

    void setComponentBackgroundColor(Integer color);
}
