/*
 * Shows a configured button as an IconLabelView and keeps its look and click behaviour matched to
 * attribute values expanded through PlaceholderExpander. init builds the view, styles it and
 * clears any listener, then refreshClickAction installs an ActionClickListener only when the
 * expanded action attribute is non-empty; otherwise the label's click is disabled. isEnabledFor
 * repeats that style-and-listener sequence when the state flags report pressed or hovered. For
 * other states it maps action names to a click, enable, disable, toggle or applyOnCall. The only
 * value exchanged with a Bundle is the view's enabled flag.
 */
package app.ui.component;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import app.archive.AppBootstrap;
import app.cache2.FontUtil;
import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.expression.ExpressionParser;
import app.layout.component.IconLabelView;
import app.layout.component.ImageComponent;
import app.resolve.PlaceholderExpander;
import app.maps.model.CollectionFilters;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import util.text.codec.StringDecoder;

/**
 * Button component backed by an IconLabelView that runs its configured action on click.
 */
public class ButtonComponent extends BaseComponent {

    /**
     * Holds the same object as the inherited activity field, typed as ConfigurationActivity.
     */
    public ConfigurationActivity host;
    /**
     * Set in init; methods that touch it assume init has already run.
     */
    public View view;

    public ButtonComponent(ConfigurationActivity activity) {
        this.host = activity;
        this.activity = activity;
    }

    @Override
    public void init(InterfaceView interfaceView) {
        super.init(interfaceView);
        this.view = new IconLabelView(this);
        this.applyComponentStyle();
        // The listener is cleared and clicks are switched off before refreshClickAction, so a
        // button with an empty action stays unclickable.
        this.view.setOnClickListener(null);
        this.view.setClickable(false);
        this.refreshClickAction();
    }

    /**
     * When the expanded condition attribute evaluates to true, the page, URL key and tag are
     * stored as pending values on the current activity.
     */
    public final void applyPageSelection(String urlKey) {
        ConfigurationVisualComponent self = this.component;
        int seed = StringDecoder.segmentSeed();
        String conditionVisibility = self.getAttribute(StringDecoder.decodeSegment(seed * 3 % seed == 0 ? "" : StringDecoder.decodeRotated("", 75, 98), 106, 4));
        // An absent or empty attribute counts as false, so nothing is stored and the view is left
        // as it is.
        boolean conditionValue = conditionVisibility != null && !conditionVisibility.isEmpty() && Boolean.valueOf(ExpressionParser.evaluate(PlaceholderExpander.expandFull(this.scope, conditionVisibility, this.context))).booleanValue();
        if (conditionValue) {
            ConfigurationActivity configurationActivity = (ConfigurationActivity) AppController.getInstance().getActivity();
            InterfaceView holder = this.scope;
            String holderKey = this.tag;
            configurationActivity.pendingPage = holder;
            configurationActivity.pendingUrl = urlKey;
            configurationActivity.pendingKey = holderKey;
            // Before the controller has started, the pending values are still stored but the
            // button stays visible.
            if (AppController.getInstance().started) {
                this.view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called from init and from isEnabledFor, each time right after the old listener was removed.
     */
    public final void refreshClickAction() {
        int seed = StringDecoder.keySeed();
        String actionExpr = this.component.getAttribute(StringDecoder.decodeWithKey(seed * 2 % seed != 0 ? StringDecoder.decodeMasked(44, 1, "") : "", 3));
        String actionUrl = PlaceholderExpander.expandFull(this.scope, actionExpr, this.context);
        // A null or empty expansion result means there is no action.
        boolean isValidAction = actionUrl != null && actionUrl.length() != 0;
        if (isValidAction) {
            ((ImageComponent) this.view).setOnclickAvailable(true);
            // applyPageSelection runs before the listener is installed, so the pending values are
            // stored even when the button is then hidden.
            this.applyPageSelection(actionUrl);
            this.setupClickListener(actionUrl);
            return;
        }
        if (this.view instanceof IconLabelView) {
            IconLabelView iconLabel = (IconLabelView)this.view;
            iconLabel.disableClick();
        }
    }

    public final void setupClickListener(String urlKey) {
        // Each call creates a new OwnerCallback, which lets the listener expand its page key
        // against this button's scope and context at click time.
        ActionCallback callbackInner = new OwnerCallback();
        int seed = StringDecoder.rotationSeed();
        String conditionExpr = this.getAttributeValue(StringDecoder.decodeRotated(seed * 4 % seed == 0 ? "" : StringDecoder.decodeRange(106, 18, ""), 3, 125));
        // Uses the condition constructor: itemId and argument are dropped there, and cacheEntry
        // supplies the option indices, or -1/-1 when it is absent or invalid.
        ActionClickListener clickListener = new ActionClickListener(this.scope, 1002, urlKey, conditionExpr, this.cacheEntry, null, null);
        clickListener.callback = callbackInner;
        this.view.setOnClickListener(clickListener);
    }

    public final void applyFontColor(IconLabelView iconLabel) {
        int seed = StringDecoder.rangeSeed();
        String textColorExpr = this.component.getAttribute(StringDecoder.decodeRange(27, 3,
                seed * 5 % seed == 0 ? "" : StringDecoder.decodeRange(29, 48, "")));
        Integer textColorInt = CollectionFilters.parseColor(PlaceholderExpander.expandFull(this.scope, textColorExpr, this.context));
        // A colour that is absent or fails to parse falls back to Color.BLACK.
        int textColorValue = textColorInt == null ? Color.BLACK : textColorInt;
        iconLabel.setFontColor(textColorValue);
    }

    /**
     * Three attributes are expanded and passed together to FontUtil.getTypeface. The same strings
     * then set the label flags: accessibleMode from isBold of the third, boldWeight from isItalic
     * of the second, and isoHint from isCustomFont of the first.
     */
    public final void applyTypeface(IconLabelView iconLabel) {
        int seed = StringDecoder.keySeed();
        String fontParams = this.component.getAttribute(StringDecoder.decodeWithKey(seed * 3 % seed != 0 ? StringDecoder.decodeWithOffset("", 63) : "", 4));
        String fontFamilySource = PlaceholderExpander.expandFull(this.scope, fontParams, this.context);
        int seed2 = StringDecoder.keySeed();
        String attribute2 = this.component.getAttribute(StringDecoder.decodeWithKey(seed2 * 2 % seed2 != 0 ? StringDecoder.decodeXor("", 78, 124) : "", 4));
        String modifierAttr = PlaceholderExpander.expandFull(this.scope, attribute2, this.context);
        int seed3 = StringDecoder.keySeed();
        String attribute3 = this.component.getAttribute(StringDecoder.decodeWithKey(seed3 * 5 % seed3 != 0 ? StringDecoder.decodeWithKey("", 56) : "", 4));
        String attributeLabel = PlaceholderExpander.expandFull(this.scope, attribute3, this.context);
        Typeface resolvedTypeface = FontUtil.getTypeface(fontFamilySource, modifierAttr, attributeLabel);
        boolean accessibleMode = FontUtil.isBold(attributeLabel);
        boolean boldWeight = FontUtil.isItalic(modifierAttr);
        boolean isoHint = FontUtil.isCustomFont(fontFamilySource);
        iconLabel.typeface = resolvedTypeface;
        iconLabel.accessibleMode = accessibleMode;
        iconLabel.boldWeight = boldWeight;
        iconLabel.isoHint = isoHint;
    }

    public final void applyIconColor(IconLabelView iconLabel) {
        int seed = StringDecoder.shiftSeed();
        String iconColorExpr = this.component.getAttribute(StringDecoder.decodeShifted(1, 94, seed * 4 % seed == 0 ? "" : StringDecoder.decodeSegment("", 26, 76)));
        // The icon colour is only set when the attribute is present; a value that fails to parse
        // becomes black.
        if (AppBootstrap.isNotEmpty(iconColorExpr)) {
            Integer colorValue = CollectionFilters.parseColor(PlaceholderExpander.expandFull(this.scope, iconColorExpr, this.context));
            iconLabel.setIconColor(colorValue != null ? colorValue : Color.BLACK);
        }
    }

    /**
     * Does nothing unless view is an IconLabelView. Otherwise it runs the component background,
     * the inherited style steps, text and size, icon name and icon colour, in that fixed order.
     */
    public final void applyComponentStyle() {
        if (!(this.view instanceof IconLabelView)) {
            return;
        }
        IconLabelView iconLabel = (IconLabelView) this.view;
        int seed = StringDecoder.fromKeySeed();
        String cacheKey = this.component.getAttribute(StringDecoder.decodeFromKey(5, seed * 3 % seed != 0 ? StringDecoder.decodeSegment("", 7, 63) : ""));
        if (AppBootstrap.isNotEmpty(cacheKey)) {
            String drawableId = PlaceholderExpander.expandFull(this.scope, cacheKey, this.context);
            iconLabel.setComponentBackgroundDrawable(drawableId);
        }
        this.applyWidth();
        this.applyHeight();
        this.applyPadding();
        this.applyAnimations();
        this.applyAttributeVisibility();
        this.applyEnabled();
        this.applyMargins();
        this.applyContentDescription();
        this.applyBackground();
        this.applyBorder();
        this.applyTextAndSize(iconLabel);
        int seed2 = StringDecoder.shiftSeed();
        String iconNameAttr = this.component.getAttribute(StringDecoder.decodeShifted(5, 59, seed2 * 5 % seed2 != 0 ? StringDecoder.decodeFromKey(34, "") : ""));
        if (AppBootstrap.isNotEmpty(iconNameAttr)) {
            // The icon name is used raw, without placeholder expansion, unlike the other
            // attributes here.
            iconLabel.setIconName(iconNameAttr);
        }
        this.applyIconColor(iconLabel);
        // Final step: the view's background drawable is set to null after every other style step.
        iconLabel.setBackgroundDrawable(null);
    }

    /**
     * Font colour, typeface and inner alignment apply only when the expanded label text is
     * non-empty; the font size is always set.
     */
    public final void applyTextAndSize(IconLabelView iconLabel) {
        int seed = StringDecoder.rotationSeed();
        String labelText = this.component.getAttribute(StringDecoder.decodeRotated(seed * 4 % seed == 0 ? "" : StringDecoder.decodeWithOffset("", 57), 2, 117));
        labelText = PlaceholderExpander.expandFull(this.scope, labelText, this.context);
        if (AppBootstrap.isNotEmpty(labelText)) {
            iconLabel.setText(labelText);
            this.applyFontColor(iconLabel);
            this.applyTypeface(iconLabel);
            this.applyInnerAlignment();
        }
        int seed2 = StringDecoder.rotationSeed();
        String textSizeAttr = this.component.getAttribute(StringDecoder.decodeRotated(seed2 * 4 % seed2 != 0 ? StringDecoder.decodeXor("", 122, 23) : "", 1, 112));
        textSizeAttr = PlaceholderExpander.expandFull(this.scope, textSizeAttr, this.context);
        float sizeSp = CollectionFilters.parseDimension(this.activity, textSizeAttr, false);
        // Rounds to the nearest int, and a result of zero or below gives 16; for example 14.6
        // gives 15 and 0 gives 16.
        int sizeInt = sizeSp <= 0.0f ? 16 : (int) (sizeSp + 0.5f);
        iconLabel.setFontSize(sizeInt);
    }

    /**
     * Returns true when the action was handled and false only when no branch matched it.
     */
    @Override
    public boolean isEnabledFor(String action) {
        this.applyStateFlags(action);
        if (this.isPressedOrHovered()) {
            // Rebuilds style and listener exactly as init does; layout and redraw are requested
            // only when focusable.
            this.applyComponentStyle();
            this.view.setOnClickListener(null);
            this.view.setClickable(false);
            this.refreshClickAction();
            if (this.focusable) {
                this.view.requestLayout();
                this.view.invalidate();
            }
        } else if (this.isHidden()) {
            this.updateVisibility();
        } else {
            int seed = StringDecoder.xorSeed();
            if (action.equalsIgnoreCase(StringDecoder.decodeXor(seed * 4 % seed != 0 ? StringDecoder.decodeXor("", 60, 15) : "", 2, 62))) {
                // Simulates a click, which runs the installed ActionClickListener if there is one.
                this.view.performClick();
            } else {
                int seed1 = StringDecoder.xorSeed();
                if (action.equalsIgnoreCase(StringDecoder.decodeXor(seed1 * 4 % seed1 == 0 ? "" : StringDecoder.decodeShifted(119, 8, ""), 2, 61))) {
                    this.view.setEnabled(true);
                } else {
                    int seed2 = StringDecoder.xorSeed();
                    if (action.equalsIgnoreCase(StringDecoder.decodeXor(seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decodeXor("", 82, 36), 2, 110))) {
                        this.view.setEnabled(false);
                    } else {
                        int seed3 = StringDecoder.xorSeed();
                        if (action.equalsIgnoreCase(StringDecoder.decodeXor(seed3 * 5 % seed3 != 0 ? StringDecoder.decodeRange(28, 76, "") : "", 3, 33))) {
                            // Flips the current enabled flag.
                            this.view.setEnabled(!this.view.isEnabled());
                        } else {
                            int seed4 = StringDecoder.xorSeed();
                            if (StringDecoder.decodeXor(seed4 * 5 % seed4 == 0 ? "" : StringDecoder.decodeXor("", 115, 52), 2, 88).equalsIgnoreCase(action)) {
                                this.applyOnCall();
                                return true;
                            }
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public boolean isOverlay() {
        return true;
    }

    /**
     * Reads state rather than writing it. A present enabled attribute is reapplied through
     * applyEnabled and the bundle is ignored; otherwise the flag comes from the bundle, defaulting
     * to true when the key is missing.
     */
    @Override
    public void onSaveState(Bundle outState) {
        int seed = StringDecoder.shiftSeed();
        String enabledAttr = this.component.getAttribute(StringDecoder.decodeShifted(5, 64, seed * 4 % seed != 0 ? StringDecoder.decodeXor("", 67, 44) : ""));
        if (enabledAttr != null && enabledAttr.length() > 0) {
            this.applyEnabled();
            return;
        }
        int seed2 = StringDecoder.shiftSeed();
        boolean enabled = outState.getBoolean(StringDecoder.decodeShifted(2, 88, seed2 * 4 % seed2 == 0 ? "" : StringDecoder.decodeFromKey(68, "")), true);
        this.view.setEnabled(enabled);
    }

    @Override
    public void onRestoreState(Bundle outputState) {
        int seed = StringDecoder.rotationSeed();
        // Writes the view's current enabled flag into the given bundle.
        outputState.putBoolean(StringDecoder.decodeRotated(seed * 5 % seed != 0 ? StringDecoder.decodeShifted(34, 50, "") : "", 2, 24), this.view.isEnabled());
    }

    @Override
    public boolean isCollapsed() {
        return true;
    }

    /**
     * ActionClickListener casts any callback it is given to OwnerCallback, so that is the
     * implementation it expects.
     */
    public interface ActionCallback {
    }

    /**
     * Callback that gives the click listener access to the component that created it.
     */
    public class OwnerCallback implements ActionCallback {
        /**
         * Captures the enclosing button, giving the listener its scope and context.
         */
        public final ButtonComponent owner = ButtonComponent.this;
    }
}
