/*
 * Hosts a single draggable panel that a subclass creates, hands most layout properties to it, and
 * sizes itself to it. getMovementView builds the panel on first use through initMovementView and
 * then attaches a DragTouchListener, so every delegating method creates it if needed. onMeasure
 * measures the panel and takes its size. On the first pass, it also turns startPercent and
 * endPercent of the panel's width or height, chosen by scrollDirection, into drag bounds, and then
 * hands exact specs to onContentMeasured. onLayout calls prepareContent and places the panel at
 * the origin. Position, effect and pixel-size values are only stored and returned here.
 */
package app.layout.component;

import android.content.Context;
import android.view.ViewParent;
import android.widget.FrameLayout;
import app.layout.scroll.ScrollDirection;
import f.b.s0.base64.RandomSource;

public abstract class MovableFrameLayout extends FrameLayout implements PanelComponent {

    /**
     * The horizontal drag limits: horizontalOffsetX is the minimum offset and horizontalOffsetY
     * the maximum.
     */
    public int horizontalOffsetX;

    public int horizontalOffsetY;
    /**
     * Set once onMeasure has computed the drag bounds, so later measures keep the first bounds.
     */
    public boolean initialized = false;
    /**
     * Percentages of the panel's size that it may move before and after its origin; with both at 0
     * it stays fixed.
     */
    public int startPercent = 0;
    public int endPercent = 0;
    /**
     * The vertical drag limits, minimum then maximum. Only the pair for scrollDirection is
     * non-zero.
     */
    public int verticalOffsetX;
    public int verticalOffsetY;
    /**
     * Stored by setPositionValues and returned by the getters; -1 until set.
     */
    public float aleftPercentage = -1;
    public float atopPercentage = -1;
    public float aleftFixed = -1;
    public float atopFixed = -1;
    public int zIndex = 0;
    public int xPosition = 0;
    public int yPosition = 0;
    public PositionType positionType = PositionType.DEFAULT;
    public String onLoadEffect = null;
    public String onCallEffect = null;
    public boolean effectsExecuted = false;
    /**
     * Chooses whether startPercent and endPercent apply to x or to y.
     */
    public ScrollDirection scrollDirection = ScrollDirection.HORIZONTAL;
    public FloatingPanel movementView = null;
    public DragTouchListener movementHelper = null;
    public int pixelsHeight;
    public int pixelsWidth;
    /**
     * The nearest ScrollingParent ancestor found by setParentScrollingEnabled, or null.
     */
    public ViewParent scrollParent;

    public MovableFrameLayout(Context context) {
        super(context);
        int guard = b.r.a_2.a_3.a();
        b.r.a_2.a_3.b(guard * 4 % guard != 0 ? b.r.a_2.a_3.d(38, 85, "") : "", 3);
        int guard2 = b.r.a_2.a_3.a();
        b.r.a_2.a_3.b(guard2 * 5 % guard2 != 0 ? b.r.a_2.a_3.q("", 14, 95) : "", 2);
        // Lets this frame draw itself and enables custom child drawing order.
        setWillNotDraw(false);
        setChildrenDrawingOrderEnabled(true);
    }

    /**
     * Walks up from this view to the first ScrollingParent ancestor and switches its scrolling.
     * With none up to the root, the loop ends at null and nothing changes.
     */
    public void setParentScrollingEnabled(boolean enabled) {
        scrollParent = null;
        scrollParent = this;
        while (true) {
            scrollParent = scrollParent.getParent();
            if (scrollParent instanceof ScrollingParent || scrollParent == null) {
                break;
            }
        }
        if (scrollParent instanceof ScrollingParent) {
            ScrollingParent parentScrollView = (ScrollingParent) scrollParent;
            parentScrollView.setScrollingEnabled(enabled);
        }
    }

    /**
     * Runs at the start of every onLayout, before the panel is placed.
     */
    public abstract void prepareContent();

    /**
     * Margins and paddings go to the panel, and the margin getters read them back from it.
     */
    @Override
    public void setPaddings(float left, float top, float right, float bottom) {
        FloatingPanel panel = getMovementView();
        panel.setPaddings(left, top, right, bottom);
    }

    @Override
    public void resetMovement() {
        getMovementView().resetMovement();
    }


    @Override
    public void setMarginPercentages(float left, float top, float right, float bottom) {
        FloatingPanel panel = getMovementView();
        panel.setMarginPercentages(left, top, right, bottom);
    }

    @Override
    public void setMarginPixels(float left, float top, float right, float bottom) {
        getMovementView().setMarginPixels(left, top, right, bottom);
    }

    @Override
    public void resolveMargins() {
        getMovementView().resolveMargins();
    }

    /**
     * Stores the values only; nothing here triggers a new layout.
     */
    @Override
    public void setPositionValues(float aleftPercentage, float aleftFixed, float atopPercentage, float atopFixed, int zIndex, PositionType type) {
        this.aleftPercentage = aleftPercentage;
        this.aleftFixed = aleftFixed;
        this.atopPercentage = atopPercentage;
        this.atopFixed = atopFixed;
        this.zIndex = zIndex;
        positionType = type;
    }

    @Override
    public int getMeasuredLeftMargin() {
        return getMovementView().getMeasuredLeftMargin();
    }

    @Override
    public int getMeasuredRightMargin() {
        return getMovementView().getMeasuredRightMargin();
    }

    @Override
    public int getMeasuredTopMargin() {
        return getMovementView().getMeasuredTopMargin();
    }

    @Override
    public int getMeasuredBottomMargin() {
        return getMovementView().getMeasuredBottomMargin();
    }

    /**
     * Padding is always reported as 0.
     */
    @Override
    public int getMeasuredLeftPadding() {
        return 0;
    }

    @Override
    public int getMeasuredRightPadding() {
        return 0;
    }

    @Override
    public int getMeasuredTopPadding() {
        return 0;
    }

    @Override
    public int getMeasuredBottomPadding() {
        return 0;
    }

    /**
     * Width, alignment, background and size setters are accepted and ignored; the size getters
     * read from the panel instead.
     */
    @Override
    public void setWidthPercentage(float width) {


    }

    @Override
    public void setComponentVerticalAlignment(String verticalAlignment) {


    }

    @Override
    public void setComponentBackgroundColor(Integer backgroundColor) {


    }

    @Override
    public void setComponentBackgroundDrawable(String backgroundDrawable) {


    }

    @Override
    public void setComponentInnerAlignment(String Alignment) {

    }

    @Override
    public void setFixedWidth(int width) {

    }

    @Override
    public int getFixedHeight() {
        return getMovementView().getFixedHeight();
    }

    @Override
    public int getFixedWidth() {
        return getMovementView().getFixedWidth();
    }

    @Override
    public float getHeightPercentage() {
        return getMovementView().getHeightPercentage();
    }

    @Override
    public float getWidthPercentage() {
        return getMovementView().getWidthPercentage();
    }


    @Override
    public void setFixedHeight(int height) {
    }

    @Override
    public void setHeightPercentage(float widthPercentage) {
    }

    @Override
    public float getAleftFixed() {
        return aleftFixed;
    }

    @Override
    public float getAleftPercentage() {
        return aleftPercentage;
    }

    @Override
    public float getAtopFixed() {
        return atopFixed;
    }

    @Override
    public float getAtopPercentage() {
        return atopPercentage;
    }

    /**
     * initMovementView must set movementView, because initMovementHelper passes it straight to
     * DragTouchListener, which registers itself as the panel's touch listener.
     */
    public FloatingPanel getMovementView() {
        if (movementView == null) {
            initMovementView();
            initMovementHelper();
        }
        return movementView;
    }

    @Override
    public String getOnCallEffect() {
        return onCallEffect;
    }

    @Override
    public String getOnLoadEffect() {
        return onLoadEffect;
    }

    public int getPixelsHeight() {
        return pixelsHeight;
    }

    public int getPixelsWidth() {
        return pixelsWidth;
    }

    @Override
    public PositionType getPositionType() {
        return positionType;
    }

    @Override
    public int getxPosition() {
        return xPosition;
    }

    @Override
    public int getyPosition() {
        return yPosition;
    }

    @Override
    public int getzIndex() {
        return zIndex;
    }

    /**
     * The helper gets no BoundsListener, so it reports no drags or resets.
     */
    public void initMovementHelper() {
        movementHelper = new DragTouchListener(movementView);
    }

    public abstract void initMovementView();

    /**
     * Always false. setAbsoluteBounds and setContainsAbsolutePositionChildren ignore their input.
     */
    @Override
    public boolean isAbsolutePositioned() {
        return false;
    }

    @Override
    public void setAbsoluteBounds(float x, float y, float width, float height) {
    }

    @Override
    public boolean isOnLoadEffectExecuted() {
        return effectsExecuted;
    }

    /**
     * Receives this view's final size as EXACTLY measure specs at the end of every onMeasure.
     */
    public abstract void onContentMeasured(int width, int height);

    @Override
    public void setContainsAbsolutePositionChildren(boolean isAbsolute) {
    }

    @Override
    public void setEffects(String onLoadEffect, String onCallEffect) {
        this.onLoadEffect = onLoadEffect;
        this.onCallEffect = onCallEffect;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // the message is built but not used
        int guard = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(1, guard * 2 % guard != 0 ? b.r.a_2.a_3.s(46, "") : "");
        StringBuilder layoutMessage = new StringBuilder().append(getTag());
        int guard2 = b.r.a_2.a_3.t();
        layoutMessage.append(b.r.a_2.a_3.u(3, guard2 * 2 % guard2 != 0 ? b.r.a_2.a_3.b("", 2) : "")).append(left);
        int guard3 = b.r.a_2.a_3.t();
        layoutMessage.append(b.r.a_2.a_3.u(3, guard3 * 5 % guard3 == 0 ? "" : b.r.a_2.a_3.u(2, ""))).append(top);
        int guard4 = b.r.a_2.a_3.t();
        layoutMessage.append(b.r.a_2.a_3.u(5, guard4 * 4 % guard4 != 0 ? b.r.a_2.a_3.i(98, 74, "") : "")).append(right);
        int guard5 = b.r.a_2.a_3.t();
        layoutMessage.append(b.r.a_2.a_3.u(4, guard5 * 2 % guard5 == 0 ? "" : b.r.a_2.a_3.u(7, ""))).append(bottom)
                .toString();

        // prepareContent runs before the panel is laid out at the origin at its measured size.
        prepareContent();

        getMovementView().layout(0, 0, getMovementView().getMeasuredWidth(), getMovementView().getMeasuredHeight());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the messages are built but not used
        int guard = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(2, guard * 2 % guard != 0 ? b.r.a_2.a_3.b("", 24) : "");
        int guard2 = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(4, guard2 * 2 % guard2 != 0 ? b.r.a_2.a_3.q("", 48, 27) : "");
        int guard3 = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(3, guard3 * 3 % guard3 != 0 ? b.r.a_2.a_3.u(92, "") : "");
        StringBuilder specMessage = new StringBuilder().append(getTag());
        int guard4 = b.r.a_2.a_3.t();
        specMessage.append(b.r.a_2.a_3.u(6, guard4 * 2 % guard4 == 0 ? "" : b.r.a_2.a_3.o("", 118)))
                .append(widthMeasureSpec).append("").append(heightMeasureSpec).append("").toString();
        // Clears this frame's own background on every measure.
        setBackgroundDrawable(null);
        int childWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int childHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        int childWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int childHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        String wmode = app.maps.model.CollectionFilters.measureModeName(childWidthMode);
        String hmode = app.maps.model.CollectionFilters.measureModeName(childHeightMode);
        int guard5 = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(2, guard5 * 4 % guard5 != 0 ? b.r.a_2.a_3.d(60, 28, "") : "");
        StringBuilder modeMessage = new StringBuilder().append(getTag());
        int guard6 = b.r.a_2.a_3.t();
        modeMessage.append(b.r.a_2.a_3.u(3, guard6 * 2 % guard6 != 0 ? b.r.a_2.a_3.i(78, 16, "") : "")).append(wmode);
        int guard7 = b.r.a_2.a_3.t();
        modeMessage.append(b.r.a_2.a_3.u(1, guard7 * 4 % guard7 == 0 ? "" : b.r.a_2.a_3.m(12, 126, ""))).append(childWidthSize);
        int guard8 = b.r.a_2.a_3.t();
        modeMessage.append(b.r.a_2.a_3.u(3, guard8 * 5 % guard8 == 0 ? "" : b.r.a_2.a_3.d(77, 59, ""))).append(hmode);
        int guard9 = b.r.a_2.a_3.t();
        modeMessage.append(b.r.a_2.a_3.u(4, guard9 * 5 % guard9 != 0 ? b.r.a_2.a_3.m(110, 66, "") : ""))
                .append(childHeightSize).toString();
        // Measures the panel with the frame's own specs. getMovementView creates the panel and its
        // helper on the first call, so movementHelper is set by the check below.
        measureChild(getMovementView(), widthMeasureSpec, heightMeasureSpec);
        int movementHeight = getMovementView().getMeasuredHeight();
        int movementWidth = getMovementView().getMeasuredWidth();
        // Bounds are computed once, since setBounds also records the panel's current position as
        // the drag origin. Horizontal example: width 400 with startPercent 25 and endPercent 50
        // gives bounds -100 to 200, and the unused axis gets 0 to 0. Integer division truncates.
        if (!initialized && movementHelper != null) {
            if (scrollDirection == ScrollDirection.HORIZONTAL) {
                horizontalOffsetX = -movementWidth * startPercent / 100;
                horizontalOffsetY = endPercent * movementWidth / 100;
                verticalOffsetX = 0;
                verticalOffsetY = 0;

                movementHelper.setBounds(horizontalOffsetX, horizontalOffsetY, 0, 0);
            } else {
                horizontalOffsetX = 0;
                horizontalOffsetY = 0;
                verticalOffsetX = -movementHeight * startPercent / 100;
                verticalOffsetY = endPercent * movementHeight / 100;

                movementHelper.setBounds(0, 0, verticalOffsetX, verticalOffsetY);
            }

            initialized = true;
        }

        // This frame takes the panel's size exactly.
        setMeasuredDimension(movementWidth, movementHeight);
        int widthSpec = MeasureSpec.makeMeasureSpec(movementWidth, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(movementHeight, MeasureSpec.EXACTLY);
        onContentMeasured(widthSpec, heightSpec);
        // Moves the panel to the end of the child list so it is drawn over other children.
        bringChildToFront(getMovementView());


        int guard10 = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(5, guard10 * 5 % guard10 != 0 ? b.r.a_2.a_3.q("", 114, 95) : "");
        StringBuilder sizeMessage = new StringBuilder().append(getTag());
        int guard11 = b.r.a_2.a_3.t();
        sizeMessage.append(b.r.a_2.a_3.u(4, guard11 * 5 % guard11 == 0 ? "" : b.r.a_2.a_3.d(8, 115, "")))
                .append(getMeasuredWidth()).append("").append(getMeasuredHeight()).append("").toString();
    }

    @Override
    public void setOnLoadEffectExecuted(boolean value) {
        effectsExecuted = value;
    }

    public void setPixelsHeight(int pixelsHeight) {
        this.pixelsHeight = pixelsHeight;
    }

    public void setPixelsWidth(int pixelsWidth) {
        this.pixelsWidth = pixelsWidth;
    }

    /**
     * Appends a random integer so that equal tags become distinct. A null tag becomes the text
     * null followed by the number.
     */
    @Override
    public void setTag(Object tag) {
        super.setTag(tag + String.valueOf(RandomSource.getInstance().nextInt()));
    }

    @Override
    public void setxPosition(int xPosition) {
        this.xPosition = xPosition;
    }

    @Override
    public void setyPosition(int yPosition) {
        this.yPosition = yPosition;
    }
}
