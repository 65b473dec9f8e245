/*
 * Shows configured text inside a layout wrapper. The constructor creates both views, and init
 * places the text view in the layout before populateFields runs. populateFields reads the
 * component's attributes and expands placeholders against the scope and an optional cursor
 * context. It then applies the styles, text size and single-line settings, builds the displayed
 * text through updateText, and sets up the click listener. isEnabledFor rebuilds the text on a
 * pressed or hovered state, refreshes visibility when hidden, and otherwise handles a text-setting
 * prefix, a text refresh, and one event type that triggers the default action.
 */
package app.ui.component;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;

import java.util.Locale;

import app.core2.ConfigurationActivity;
import app.cache2.FontUtil;
import app.layout.component.ConfigLayout;
import app.layout.component.ConfigTextView;
import app.core3.InterfaceView;
import app.core.cursor.ItemCursor;
import app.resolve.PlaceholderExpander;
import app.maps.model.CollectionFilters;
import support.text.Strings.StringDecoder;

public class TextComponent extends BaseComponent {
	public ConfigTextView textView;
    public ConfigLayout layout;
	public String underline;
	public String secondaryStyle;
	public String primaryStyle;
	public String tertiaryStyle;
	public ConfigurationActivity context3;
	
	public TextComponent(ConfigurationActivity context2) {
		// context3 and activity both hold the same activity.
		this.context3 = context2;
		this.activity = context2;
		// Both views exist from construction onward, so getView can return the layout even before
		// init.
		this.textView = new ConfigTextView(context2);
        this.layout = new ConfigLayout(context2);
	}
	
    public void setConfigurationContext(ItemCursor cursor) {
        // The cursor is cloned, so later moves of the caller's cursor do not change this
        // component's row; null is kept as null.
        this.context = cursor != null ? cursor.clone(): cursor;
    }
    
    public final void updateText() {
        int seed = StringDecoder.baseSeed();
        String str = this.component.getAttribute(StringDecoder.decodeText(5, seed * 3 % seed == 0 ? "" : StringDecoder.decodeSpan("", 114, 20)));
        // The context may be null, in which case expansion has no row to draw values from.
        str = PlaceholderExpander.expandFull(this.scope, str, this.context);
        SpannableString spannableString = FontUtil.buildSpannable(this.activity, str, this.primaryStyle, this.secondaryStyle, this.tertiaryStyle);
        // Underlining covers the whole text and applies only when the underline attribute matches;
        // a null attribute skips it.
        if (this.underline != null) {
            seed = StringDecoder.baseSeed();
            if (this.underline.equalsIgnoreCase(StringDecoder.decodeText(2, seed * 2 % seed != 0 ? StringDecoder.decodeBounded("", 30, 116) : ""))) {
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            }
        }
        this.textView.setText(spannableString);
        this.textView.setContentDescription(this.contentDescriptionValue);        
    }

	@Override
	public View getView() {
		return this.layout;
	}
	
    public final void populateFields() {
        // seed * n % seed is zero for any non-zero seed, so the literal argument is the one decoded.
        int seed = StringDecoder.altSeed();
        // a page area hands no parent component (PageRenderer.addComponents)
        String inheritedValue = this.parent == null || this.parent.component == null ? null : this.parent.component.getAttribute(StringDecoder.decodeRange(77, 5, seed * 3 % seed != 0 ? StringDecoder.decodeKeyed("", 57) : ""));
        // When the parent has this attribute, its value is copied into this component, replacing
        // the component's own value.
        if(inheritedValue != null){
            seed = StringDecoder.altSeed();
            this.component.putAttribute(StringDecoder.decodeRange(8, 2, seed * 2 % seed != 0 ? StringDecoder.decodeRange(88, 94, "") : ""), inheritedValue);
        }
        // The previous value is loaded before the styling steps, which read from the component.
        loadPreviousValue();
    	applyBackgroundColor();
        applyBackgroundDrawable();
        applyInnerAlignment();
        applyVerticalAlignment();
        applyAttributeVisibility();
        applyContentDescription();
        seed = StringDecoder.altSeed();
        String attribute = this.component.getAttribute(StringDecoder.decodeRange(49, 2, seed * 5 % seed == 0 ? "" : StringDecoder.decodePair(1, 29, "")));
        attribute = PlaceholderExpander.expandFull(this.scope, attribute, this.context);
        FontUtil.applyTextStyle(this.textView, attribute);
        seed = StringDecoder.altSeed();
        // Unlike underline, all three style values are placeholder-expanded.
        this.primaryStyle = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(StringDecoder.decodeRange(98, 3, seed * 2 % seed != 0 ? StringDecoder.decodeText(57, "") : "")), this.context);
        seed = StringDecoder.altSeed();
        this.underline = this.component.getAttribute(StringDecoder.decodeRange(15, 2, seed * 3 % seed != 0 ? StringDecoder.decodeBounded("", 25, 12) : ""));
        seed = StringDecoder.altSeed();
        this.secondaryStyle = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(StringDecoder.decodeRange(86, 2, seed * 3 % seed == 0 ? "" : StringDecoder.decodeSpan("", 97, 7))), this.context);
        seed = StringDecoder.altSeed();
        this.tertiaryStyle = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(StringDecoder.decodeRange(15, 2, seed * 2 % seed != 0 ? StringDecoder.decodeMasked(39, 55, "") : "")), this.context);
        seed = StringDecoder.altSeed();
        CollectionFilters.applyTextSize(this.activity, this.textView, PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(StringDecoder.decodeRange(20, 1, seed * 5 % seed == 0 ? "" : StringDecoder.decodeSpan("", 11, 70))), this.context));
        // The font attributes are applied only after all three styles are read. updateText runs
        // after this, so the spannable it builds uses these same styles rather than the null
        // values present before the first populate.
        FontUtil.applyFontAttributes(this.textView, this.primaryStyle, this.secondaryStyle, this.tertiaryStyle);
        updateText();
        applyWidth();
        applyHeight();
        applyPadding();
        applyAnimations();
        applyMargins();
        
        seed = StringDecoder.altSeed();
        String singlelineValue = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(StringDecoder.decodeRange(122, 1, seed * 5 % seed != 0 ? StringDecoder.decodeMasked(7, 58, "") : "")), this.context);
        // A null value and any non-matching value both disable single-line mode; only a match
        // enables it.
        if (singlelineValue != null) {
            seed = StringDecoder.altSeed();
            if (singlelineValue.equalsIgnoreCase(StringDecoder.decodeRange(100, 4, seed * 4 % seed != 0 ? StringDecoder.decodeBounded("", 123, 81) : ""))) {
                this.textView.setTextSingleline(true);
            } else {
                this.textView.setSingleLine(false);
            }
        } else {
            this.textView.setSingleLine(false);
        }

        seed = StringDecoder.altSeed();
        String singleLineModeValue = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(StringDecoder.decodeRange(12, 5, seed * 2 % seed != 0 ? StringDecoder.decodeMasked(25, 38, "") : "")), this.context);
        this.textView.setSingleLineMode(singleLineModeValue);
        
        // The click listener and clickable flag are cleared on every populate, so a listener from
        // an earlier populate does not survive once the click attribute is gone.
        this.textView.setOnClickListener(null);
        this.textView.setClickable(false);
        
        seed = StringDecoder.altSeed();
        String onclickValue = this.component.getAttribute(StringDecoder.decodeRange(89, 4, seed * 3 % seed != 0 ? StringDecoder.decodeBounded("", 67, 105) : ""));
        if (onclickValue != null) {
        	onclickValue = PlaceholderExpander.expandFull(this.scope, onclickValue, this.context);
            seed = StringDecoder.altSeed();
            String onclickValue2 = this.component.getAttribute(StringDecoder.decodeRange(103, 3, seed * 3 % seed != 0 ? StringDecoder.decode(119, "") : ""));
            // When a second click attribute is present, both values go to the listener. Otherwise,
            // the cursor's id and index are used when a cursor exists.
            if (onclickValue2 != null) {
            	onclickValue2 = PlaceholderExpander.expandFull(this.scope, onclickValue2, this.context);
                this.textView.setOnClickListener(new ActionClickListener(this.scope, 1002, onclickValue, onclickValue2, null, null));
            }
            else {
                ItemCursor cursor = this.context;
                if(cursor != null) {
                    // Any exception from reading the cursor or building the listener is caught,
                    // leaving the text view with no listener.
                    try {
                    	this.textView.setOnClickListener(new ActionClickListener(this.scope, 1002, onclickValue, cursor.getId(), this.context.index, null, null));
                    }
                    catch (Exception e) {
                    }
                }
                else {
                	// When there is no cursor, the listener gets only the click value.
                	this.textView.setOnClickListener(new ActionClickListener(this.scope, 1002, onclickValue, null, null));
                }
            }
        }
    }//populateFields
    
    @Override
	public void init(InterfaceView scope) {
		super.init(scope);
        this.layout.addView(this.textView);
		populateFields();
	}

	@Override
	public boolean isCollapsed() {
		return true;
	}
	
    @Override
    public boolean isEnabledFor(String type) {
    	
    	applyStateFlags(type);
    	
        if (isPressedOrHovered()) {
            // populateFields calls loadPreviousValue again, so it runs twice on this path.
            loadPreviousValue();
            populateFields();
        	if(this.focusable) {
        		this.layout.requestLayout();
        		this.layout.invalidate();
        	}
        }
        else if (isHidden()) {
        	updateVisibility();
        }        
        else {
            // Upper-casing with Locale.ENGLISH makes the prefix test case-insensitive and
            // independent of the device locale.
            String upperType = type.toUpperCase(Locale.ENGLISH);
            int seed = StringDecoder.baseSeed();
            if (upperType.startsWith(StringDecoder.decodeText(4, seed * 4 % seed != 0 ? StringDecoder.decodeShifted("", 34, 61) : ""))) {
                seed = StringDecoder.baseSeed();
                // The text is cut from the original type, using the length of a separately decoded
                // string rather than the prefix matched above.
                String text = type.substring(StringDecoder.decodeText(1, seed * 5 % seed != 0 ? StringDecoder.decodeBounded("", 86, 72) : "").length());
                if(this.textView != null) {
                	this.textView.setText(text);
                }
            }
            else {
                seed = StringDecoder.baseSeed();
                if (type.equalsIgnoreCase(StringDecoder.decodeText(2, seed * 5 % seed == 0 ? "" : StringDecoder.decodeOffset("", 21)))) {
                	// This event type only recomputes the displayed text; attributes are not
                	// re-read.
                	updateText();
                }
                else {
                    seed = StringDecoder.baseSeed();
                    // Any other event type returns false without running the default action.
                    if (!StringDecoder.decodeText(5, seed * 2 % seed != 0 ? StringDecoder.decodeKeyed("", 71) : "").equalsIgnoreCase(type)) {
                        return false;
                    }
                	performDefaultAction();
                }
            }
        }
        
        return true;
        
	}//isEnabledFor

}//Text
