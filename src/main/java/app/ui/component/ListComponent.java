/*
 * Builds a scrolling list from a list configuration component and rebuilds it on demand. init
 * creates the list view and then calls populateList. populateList applies layout and divider
 * attributes, then turns each configured item into concrete items: one per cursor row when the
 * item has a row source, or one copy otherwise. Placeholders in each item are expanded against the
 * scope and the row, and the result goes to an adapter. isEnabledFor rebuilds the list on a
 * pressed or hovered state, refreshes visibility when hidden, and otherwise acts only on one event
 * type.
 */
package app.ui.component;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.core2.ConfigurationActivity;
import app.core2.VisualListAdapter;
import app.layout.component.ConfigListView;
import app.core3.InterfaceView;
import app.core.cursor.ItemCursor;
import app.resolve.PlaceholderExpander;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;
import support.text.Strings.StringDecoder;

public class ListComponent extends VisualComponent {
	public ConfigListView listView;
	
	public ListComponent(ConfigurationActivity context2) {
		super(context2);
	}
	
    @Override
    public void init(InterfaceView scope) {
        super.init(scope);
        // The list view must exist before populateList runs, because every step there writes to
        // it.
        this.listView = new ConfigListView(this.activity);
        populateList();
    }
	
	public final void populateList() {
		
        // seed * n % seed is zero for any non-zero seed, so the literal argument is the one decoded.
        int seed = StringDecoder.seed();
        this.listView.setTag(this.component.getAttribute(StringDecoder.decode(3, seed * 5 % seed == 0 ? "" : StringDecoder.decodeBounded("", 71, 91))));

        applyInnerAlignment();
        applyWidth();
        applyHeight();
        applyPadding();
        applyAnimations();
		applyAttributeVisibility();
        applyMargins();
        
        seed = StringDecoder.seed();
        // Reads the divider style; when the attribute is absent, a decoded default is used
        // instead, so s is never null in the comparisons below.
        String s = this.component.getAttribute(StringDecoder.decode(3, seed * 3 % seed == 0 ? "" : StringDecoder.decodeKeyed("", 124)));

        if (s == null) {
            seed = StringDecoder.seed();
            s = StringDecoder.decode(3, seed * 5 % seed == 0 ? "" : StringDecoder.decodePair(93, 90, ""));
        }
        
        seed = StringDecoder.seed();
        // Two separate style values (here and further down) each remove the divider; they are
        // checked independently of the height choice.
        if (s.equalsIgnoreCase(StringDecoder.decode(4, seed * 2 % seed != 0 ? StringDecoder.decodeOffset("", 40) : ""))) {
        	this.listView.setDivider(null);
        }
        
        seed = StringDecoder.seed();
        // Only the first matching value sets a height, giving 1, 3 or 6; if s matches the second
        // value, the height is 3, and if it matches none, the height is left unchanged.
        if (s.equalsIgnoreCase(StringDecoder.decode(2, seed * 4 % seed != 0 ? StringDecoder.decodeText(83, "") : ""))) {
        	this.listView.setDividerHeight(1);
        } else {
            seed = StringDecoder.seed();
            if (s.equalsIgnoreCase(StringDecoder.decode(5, seed * 5 % seed != 0 ? StringDecoder.decodeMasked(16, 64, "") : ""))) {
            	this.listView.setDividerHeight(3);
            } else {
                seed = StringDecoder.seed();
                if (s.equalsIgnoreCase(StringDecoder.decode(3, seed * 4 % seed != 0 ? StringDecoder.decodePair(51, 25, "") : ""))) {
                	this.listView.setDividerHeight(6);
                }
            }
        }
        
        seed = StringDecoder.seed();
        if (s.equalsIgnoreCase(StringDecoder.decode(4, seed * 5 % seed != 0 ? StringDecoder.decodeShifted("", 26, 70) : ""))) {
        	this.listView.setDivider(null);
        }
        
        List<ConfigurationVisualItemVTList> listItems = new ArrayList<ConfigurationVisualItemVTList>();
        for(ConfigurationVisualItemVTList vi : ((ConfigurationVisualComponentVTList)this.component).listItems) {
            // index restarts at 0 for each configured item, so the numbering attribute counts rows
            // within one expansion. For example, a template with three rows numbers them 0, 1, 2,
            // and the next template starts again at 0.
            int index = 0;
            seed = StringDecoder.seed();
            // When this attribute is empty, the item is repeated once per cursor row; any other
            // value makes a single copy in the else branch. getAttribute must not return null
            // here, because its result is dereferenced directly.
            if(vi.getAttribute(StringDecoder.decode(5, seed * 5 % seed == 0 ? "" : StringDecoder.decodeBounded("", 101, 47))).equalsIgnoreCase("")) {
                seed = StringDecoder.seed();
                // The attribute must hold a decimal integer; otherwise Integer.parseInt throws
                // NumberFormatException and the whole populateList call fails.
                int c = Integer.parseInt(vi.getAttribute(StringDecoder.decode(2, seed * 3 % seed == 0 ? "" : StringDecoder.decodeBounded("", 6, 56))));
                ItemCursor ic = new ItemCursor(this.scope, c);
                // The position is reset to -1 before the loop, which calls moveNext before
                // building each row's item.
                ic.index = -1;
                while(ic.moveNext()) {
                    ConfigurationVisualItemVTList _vi = ConfigurationVisualItemVTList.buildItem(((ConfigurationVisualItem) vi).parent);
                    // Each built item keeps its own clone of the cursor at this row, because ic
                    // itself keeps advancing.
                    _vi.cursor = ic.clone();
                    ((ConfigurationVisualItem) _vi).parent = ((ConfigurationVisualItem) vi).parent;
                    // Every plain attribute is copied with its placeholders expanded against the
                    // current row.
                    for(String attr : vi.getAttributesKeys()) {
                        String v = vi.getAttribute(attr);
                        _vi.putAttribute(attr, PlaceholderExpander.expandFull(this.scope, v, ic));
                    }
                    // Selected-state attributes are applied only for the row where the cursor is
                    // at its current position. They are written after the plain ones, so they
                    // override any key the two share.
                    if(ic.isAtCurrent()) {
                        for(String attr : vi.selectedAttributeKeys) {
                            String v = vi.getSelectedAttribute(attr);
                            // Standalone decode calls: their results are not used.
                            seed = StringDecoder.seed();
                            StringDecoder.decode(5, seed * 5 % seed != 0 ? StringDecoder.decodeRange(61, 60, "") : "");
                            seed = StringDecoder.seed();
                            StringDecoder.decode(4, seed * 4 % seed == 0 ? "" : StringDecoder.decodeKeyed("", 48));
                            seed = StringDecoder.seed();
                            StringDecoder.decode(4, seed * 3 % seed == 0 ? "" : StringDecoder.decodePair(35, 54, ""));
                            v = PlaceholderExpander.expandFull(this.scope, v, ic);
                            // A null expansion is stored as an empty string.
                            if(v == null) v = "";
                            seed = StringDecoder.seed();
                            StringDecoder.decode(1, seed * 3 % seed == 0 ? "" : StringDecoder.decodeOffset("", 119));
                            seed = StringDecoder.seed();
                            StringDecoder.decode(5, seed * 3 % seed != 0 ? StringDecoder.decodeSpan("", 26, 124) : "");
                            seed = StringDecoder.seed();
                            StringDecoder.decode(3, seed * 4 % seed != 0 ? StringDecoder.decodeBounded("", 28, 45) : "");
							_vi.putAttribute(attr, v);
                        }
                    }
                    seed = StringDecoder.seed();
                    // Stores this row's sequence number as text and then increments the counter.
                    _vi.putAttribute(StringDecoder.decode(4, seed * 3 % seed == 0 ? "" : StringDecoder.decodeSpan("", 80, 68)), ""+index++);
                    seed = StringDecoder.seed();
                    StringDecoder.decode(2, seed * 5 % seed != 0 ? StringDecoder.decodeBounded("", 24, 69) : "");
                    seed = StringDecoder.seed();
                    StringDecoder.decode(4, seed * 4 % seed != 0 ? StringDecoder.decode(106, "") : "");
                    seed = StringDecoder.seed();
                    StringDecoder.decode(2, seed * 3 % seed == 0 ? "" : StringDecoder.decodePair(25, 88, ""));
                    listItems.add(_vi);
                }
            }
            else {
                // Items without a row source get a single copy, expanded with no cursor.
                ConfigurationVisualItemVTList _vi = ConfigurationVisualItemVTList.buildItem(((ConfigurationVisualItem) vi).parent);
                _vi.parent = ((ConfigurationVisualItem) vi).parent;
                for(String attr : vi.getAttributesKeys()) {
                    String v = vi.getAttribute(attr);
                    _vi.putAttribute(attr, PlaceholderExpander.expandFull(this.scope, v, null));
                }
                listItems.add(_vi);
            }
        }
        
        VisualListAdapter objsArrayAdapter = new VisualListAdapter(this.activity, listItems);
        this.listView.setAdapter(objsArrayAdapter);
        
        // Item clicks go to a listener bound to the same scope used for expansion.
        this.listView.setOnItemClickListener(new ConfigItemClickListener2(this.scope));
		
	}//populateList
	
    @Override
    public boolean isEnabledFor(String type) {

    	// The state flags are updated first, so the state checks below see the current event type.
    	applyStateFlags(type);
    	
        if (isPressedOrHovered()) {
            // The list is rebuilt in full. Layout and a redraw are requested only for focusable
            // components; postInvalidate may be called from a non-UI thread.
            populateList();
        	if(this.focusable) {
        		this.listView.requestLayout();
        		this.listView.postInvalidate();
        	}
        }
        else if (isHidden()) {
        	updateVisibility();
        }        
        else {
            int seed = StringDecoder.seed();
            // Any other event type is reported as not handled, and the default action is skipped.
            if (!StringDecoder.decode(4, seed * 5 % seed == 0 ? "" : StringDecoder.decodeSpan("", 57, 78)).equalsIgnoreCase(type)) {
                return false;
            }
        	performDefaultAction();
        }
        
        return true;
        
    }

	@Override
	public View getView() {
		return this.listView;
	}

	@Override
	public boolean isCollapsed() {
		return true;
	}

}//List
