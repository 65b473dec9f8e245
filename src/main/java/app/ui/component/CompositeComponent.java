/*
 * Base for components with children. onAttached, registerCache, unregisterCache and onDestroy are
 * forwarded to each child in index order, using the abstract getChildCount and getChild.
 * registerCache handles this component before its children, while unregisterCache handles the
 * children first and this component last through updateChildren(true). applyLayoutPadding reads
 * four padding attributes and applies them to the view, which must be a PanelComponent.
 */
package app.ui.component;

import app.archive.AppBootstrap;
import app.layout.component.PanelComponent;
import util.text.codec.StringDecoder;

/**
 * Base for components composed of other components.
 */
public abstract class CompositeComponent extends BaseComponent {

    @Override
    public void onAttached() {
        // Only the children are attached; the base onAttached is not called for this component.
        for (int i = 0; i < this.getChildCount(); ++i) {
            this.getChild(i).onAttached();
        }
    }

    @Override
    public void registerCache() {
        super.registerCache();
        for (int i = 0; i < this.getChildCount(); ++i) {
            this.getChild(i).registerCache();
        }
    }

    @Override
    public void unregisterCache() {
        this.updateChildren(true);
    }

    @Override
    public void onDestroy() {
        for (int i = 0; i < this.getChildCount(); ++i) {
            this.getChild(i).onDestroy();
        }
    }

    /**
     * Retrieves number of children in this view
     */
    public abstract int getChildCount();

    /**
     * With includeSelf false only the children are unregistered; unregisterCache passes true so
     * the base cleanup runs after the children.
     */
    public void updateChildren(boolean includeSelf) {
        for (int i = 0; i < this.getChildCount(); ++i) {
            this.getChild(i).unregisterCache();
        }
        if (includeSelf) {
            super.unregisterCache();
        }
    }

    /**
     * Retrieves a child component
     */
    public abstract BaseComponent getChild(int n);

    public void applyLayoutPadding() {
        // Top starts at 0 and is replaced only by a value other than Float.MIN_VALUE, which
        // matches the fallback used for the other sides.
        float paddingTopValue = 0.0f;
        int seed = StringDecoder.segmentSeed();
        float paddingLeftValue = AppBootstrap.toFloat(this.component.getAttribute(StringDecoder.decodeSegment(seed * 4 % seed == 0 ? "" : StringDecoder.decodeRotated("", 47, 111), 61, 1)));
        // A result equal to Float.MIN_VALUE becomes 0, and the same rule holds for every side.
        if (paddingLeftValue == Float.MIN_VALUE) {
            paddingLeftValue = 0.0f;
        }
        int seed2 = StringDecoder.segmentSeed();
        float paddingRightValue = AppBootstrap.toFloat(this.component.getAttribute(StringDecoder.decodeSegment(seed2 * 2 % seed2 == 0 ? "" : StringDecoder.decodeXor("", 96, 21), 126, 5)));
        if (paddingRightValue == Float.MIN_VALUE) {
            paddingRightValue = 0.0f;
        }
        int seed3 = StringDecoder.segmentSeed();
        float paddingBottomValue = AppBootstrap.toFloat(this.component.getAttribute(StringDecoder.decodeSegment(seed3 * 3 % seed3 == 0 ? "" : StringDecoder.decodeWithKey("", 76), 29, 4)));
        if (paddingBottomValue == Float.MIN_VALUE) {
            paddingBottomValue = 0.0f;
        }
        int seed4 = StringDecoder.segmentSeed();
        float paddingTopValue2 = AppBootstrap.toFloat(this.component.getAttribute(StringDecoder.decodeSegment(seed4 * 2 % seed4 == 0 ? "" : StringDecoder.decodeFromKey(10, ""), 115, 5)));
        if (paddingTopValue2 != Float.MIN_VALUE) {
            paddingTopValue = paddingTopValue2;
        }
        // Throws ClassCastException unless getView returns a PanelComponent; the arguments are
        // passed in the order left, top, right, bottom.
        PanelComponent panelComponent = (PanelComponent) this.getView();
        panelComponent.setPaddings(paddingLeftValue, paddingTopValue, paddingRightValue, paddingBottomValue);
    }
}
