/*
 * A clickable component whose image source, icon color and target address come from its
 * attributes; a click forwards the scope to that target through AppController. Commands passed to
 * isEnabledFor either restyle the item, update its visibility, simulate a click or run the on-call
 * effect.
 */
package app.ui.action;

import android.view.View;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.placeholder.reserved.ReservedB;
import app.ui.component.BaseComponent;
import support.text.Strings.StringDecoder;

public class ActionItem extends BaseComponent implements View.OnClickListener {
    public ActionItemView itemView;
    public String targetUrl = null;
    public ReservedB actionHelper;

    public ActionItem(ConfigurationActivity activity) {
        this.activity = activity;
        actionHelper = new ReservedB();
    }

    /**
     * itemView is created before setupView, which writes to it, and before the styling steps that
     * follow.
     */
    @Override
    public void init(InterfaceView scope) {
        super.init(scope);
        itemView = new ActionItemView(this);
        setupView();
        applyDimensions();
        applyMargins();
        applyPadding();
        applyBackground();
        applyBorder();
        applyAlignment();
        applyEffects();
    }

    /**
     * A missing source or color attribute leaves the view unchanged, but targetUrl is overwritten
     * on every call, so a missing attribute clears an earlier target.
     */
    public final void setupView() {
        int imageSourceKey = StringDecoder.offsetSeed();
        String source = getAttributeValue(StringDecoder.decodeAt(3,
                imageSourceKey * 5 % imageSourceKey != 0 ? StringDecoder.decodeSlice(21, 94, "") : ""));
        if (source != null) itemView.setSource(source);

        int iconColorKey = StringDecoder.sliceSeed();
        Integer iconColor = getColorAttribute(StringDecoder.decodeSlice(41, 5,
                iconColorKey * 2 % iconColorKey == 0 ? "" : StringDecoder.decodeAt(23, "")));
        if (iconColor != null) itemView.setIconColor(iconColor);

        int targetUrlKey = StringDecoder.rangeSeed();
        targetUrl = getAttributeValue(StringDecoder.decodeRange(60, 5,
                targetUrlKey * 5 % targetUrlKey == 0 ? "" : StringDecoder.decodeFrom(50, "")));

        // Clicks reach onClick below, which does nothing when no target is set.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(targetUrl != null)
            AppController.getInstance().forward(scope, targetUrl);
    }

    /**
     * After applyStateFlags, a pressed or hovered state re-reads the attributes and reapplies all
     * styling, requesting a new layout only when focusable; a hidden state updates visibility;
     * otherwise the command is matched, ignoring case, against a click command and an on-call
     * command, and any other command returns false.
     */
    @Override
    public boolean isEnabledFor(String s) {
        applyStateFlags(s);

        if (isPressedOrHovered()) {
            setupView();
            applyDimensions();
            applyMargins();
            applyPadding();
            applyBackground();
            applyBorder();
            applyAlignment();
            applyEffects();
            if(focusable) {
                itemView.requestLayout();
                itemView.invalidate();
            }
        } else if (isHidden()) {
            updateVisibility();
        } else {
            int clickSeed = StringDecoder.spanSeed();
            String clickCommand = StringDecoder.decodeSpan(5, 29,
                    clickSeed * 5 % clickSeed == 0 ? "" : StringDecoder.decodeSpan(29, 80, ""));
            if(s.equalsIgnoreCase(clickCommand)) {
                // Goes through the click listener, so onClick forwards to targetUrl.
                itemView.performClick();
                return true;
            }

            int callbackTriggerKey = StringDecoder.spanSeed();
            String callback = StringDecoder.decodeSpan(5, 4,
                    callbackTriggerKey * 4 % callbackTriggerKey != 0 ? StringDecoder.decodeSpan(25, 43, "") : "");
            if (callback.equalsIgnoreCase(s))
                applyOnCall();
            else
                return false;
        }
        return true;
    }

    @Override
    public View getView() {
        return itemView;
    }

    public boolean isInteractive() {
        return true;
    }
}
