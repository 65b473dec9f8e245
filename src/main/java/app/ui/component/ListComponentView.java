/*
 * Turns a list component's configuration into a populated list view. init creates the
 * ConfigurationListView, fills it through buildItems and registers an ActionBinding for it with
 * the shared ListenerRegistry. buildItems applies the inherited layout attributes and loadStyle,
 * reads the text attributes with placeholders expanded, expands each configured item into zero or
 * more concrete items, and hands them to a ConfigSpinnerAdapter with a preselected position.
 * isEnabledFor reruns buildItems when the state flags report pressed or hovered, so the list is
 * rebuilt from scratch each time.
 */
package app.ui.component;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.core2.ActionBinding;
import app.core2.ConfigSpinnerAdapter;
import app.core2.ConfigurationActivity;
import app.layout.component.ConfigurationListView;
import app.bridge4.ListenerRegistry;
import app.expression.ExpressionParser;
import app.core3.InterfaceView;
import app.core.cursor.ItemCursor;
import app.resolve.PlaceholderExpander;
import lib.text.codec.Strings;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

public class ListComponentView extends VisualComponent {

	/**
	 * Created in init and null until then, so getView returns null before init runs.
	 */
	public ConfigurationListView listView;

	public ListComponentView(ConfigurationActivity activity) {
		super(activity);
	}
	
	@Override
	public void init(InterfaceView scope){
		super.init(scope);
		this.listView = new ConfigurationListView(activity);
		buildItems();
		ListenerRegistry registry = ListenerRegistry.instance;
		int rotation = Strings.rotation();
		// The binding ties this scope, the component cast to its list type and the list view
		// together; a component of any other type makes the cast throw ClassCastException.
		registry.register(Strings.unscramble(rotation*3%rotation==0?"":Strings.unscramble("",122,119), 2, 100), new ActionBinding(this.scope,(ConfigurationVisualComponentVTList)this.component,this.listView));
	}

	/**
	 * Reads five style attributes, expands placeholders in each and parses three of them with
	 * CollectionFilters.parseColor before touching the list view.
	 */
	public final void loadStyle(){

		try{

			int seed = Strings.seed();
			String padding = ((ConfigurationVisualComponent)this.component).getAttribute(Strings.decode(seed*5%seed!=0?Strings.unscramble("",2,122):"", 3));
			Integer paddingParsed = app.maps.model.CollectionFilters.parseColor(PlaceholderExpander.expandFull(this.scope, padding, this.context));
			seed = Strings.seed();
			String external_padding = ((ConfigurationVisualComponent)this.component).getAttribute(Strings.decode(seed*5%seed!=0?Strings.decode("",8):"", 5));
			String dividerColor = PlaceholderExpander.expandFull(this.scope, external_padding, this.context);
			seed = Strings.seed();
			String between_margin_del = ((ConfigurationVisualComponent)this.component).getAttribute(Strings.decode(seed*5%seed==0?"":Strings.decode("",19), 4));
			Integer betweenDelParsed = app.maps.model.CollectionFilters.parseColor(PlaceholderExpander.expandFull(this.scope, between_margin_del, this.context));
			seed = Strings.seed();
			String between_margin_hor = ((ConfigurationVisualComponent)this.component).getAttribute(Strings.decode(seed*5%seed==0?"":Strings.restore("",49,7), 4));
			Integer betweenHorParsed = app.maps.model.CollectionFilters.parseColor(PlaceholderExpander.expandFull(this.scope, between_margin_hor, this.context));
			seed = Strings.seed();
			String divider = ((ConfigurationVisualComponent)this.component).getAttribute(Strings.decode(seed*5%seed!=0?Strings.restore("",91,83):"", 5));
			String divider_color = PlaceholderExpander.expandFull(this.scope, divider, this.context);
			// Every read and parse finishes before any field is set, so an exception from any of
			// them skips all five assignments and applyStyle, leaving the previous style in place.
			// Go by the code, not the names: external_padding's expansion lands in dividerColor,
			// and divider's expansion lands in divider.
			this.listView.padding = paddingParsed;
			this.listView.dividerColor = dividerColor;
			this.listView.divider = divider_color;
			this.listView.betweenMargin = betweenDelParsed;
			this.listView.horizontalMargin = betweenHorParsed;
			this.listView.applyStyle();
		}catch (Exception e)
		{
			// decoded values are not used
			int seed = Strings.seed();
			Strings.decode(seed*3%seed==0?"":Strings.decipher(31,34,""), 4);
			seed = Strings.seed();
			Strings.decode(seed*2%seed==0?"":Strings.unmask("",4), 4);
		}
	}
	
	@Override
	public boolean isEnabledFor(String state) {
		this.applyStateFlags(state);
		if(this.isPressedOrHovered()){
			this.buildItems();
			if(focusable){
				listView.requestLayout();
				listView.invalidate();
			}
		}
		else if(this.isHidden()){
			this.updateVisibility();
		}
		else
		{
			int base = Strings.base();
			if (!Strings.restore(base*4%base!=0?Strings.decode("",122):"", 4, 72).equalsIgnoreCase(state)){
				return false;
			}
			this.applyOnCall();
		}
		return true;
	}
	
	@Override
	public View getView() {
		return listView;
	}
	
	@Override
	public boolean isCollapsed() {
		return true;
	}

	/**
	 * Each call builds a new item list and a new adapter that replaces the list view's previous
	 * one, so a rebuild never appends to old items.
	 */
	public final void buildItems() {
		this.applyDimensions();
		this.applyMargins();
		this.applyPadding();
		this.applyBackground();
		this.applyAttributeVisibility();
		loadStyle();
		this.applyEnabled();
		this.applyAlignment();
		this.applyBorder();
		
		int offset = Strings.offset();
		// These five values are expanded once per build against the component's scope and passed
		// unchanged to the adapter.
		String emptyMessage = PlaceholderExpander.expandFull(this.getScope(), ((ConfigurationVisualComponent)this.component).getAttribute(Strings.resolve(51,2,(offset*2%offset==0?"":Strings.restore("",105,125)))), this.getContext());
		offset = Strings.offset();
		String fontFamily = PlaceholderExpander.expandFull(this.getScope(), ((ConfigurationVisualComponent)this.component).getAttribute(Strings.resolve(103,3,(offset*3%offset==0?"":Strings.untangle(40,122,"")))), this.getContext());
		offset = Strings.offset();
		String fontSize = PlaceholderExpander.expandFull(this.getScope(), ((ConfigurationVisualComponent)this.component).getAttribute(Strings.resolve(110,4,(offset*4%offset!=0?Strings.unscramble("",5,7):""))), this.getContext());
		offset = Strings.offset();
		String fontColor = PlaceholderExpander.expandFull(this.getScope(), ((ConfigurationVisualComponent)this.component).getAttribute(Strings.resolve(67,4,(offset*2%offset==0?"":Strings.reveal("",20,18)))), this.getContext());
		offset = Strings.offset();
		String fontStyle = PlaceholderExpander.expandFull(this.getScope(), ((ConfigurationVisualComponent)this.component).getAttribute(Strings.resolve(26,2,(offset*2%offset!=0?Strings.unwrap(8,""):""))), this.getContext());
		List<ConfigurationVisualItem> items = new ArrayList<ConfigurationVisualItem>();
		// Items are produced in configuration order, and repeated items in cursor order, so
		// adapter positions follow that order.
		for (ConfigurationVisualItemVTList item : ((ConfigurationVisualComponentVTList)this.component).getListItems()) {
			offset = Strings.offset();
			if (item.getAttribute(Strings.resolve(26,4,(offset*2%offset!=0?Strings.decipher(77,29,""):""))).equalsIgnoreCase("")) {
				// one item per cursor row, skipped when its condition evaluates to false
				offset = Strings.offset();
				// The integer for the cursor comes from one of the item's attributes. A
				// non-numeric value throws NumberFormatException out of buildItems, since nothing
				// here catches it.
				ItemCursor cursor = new ItemCursor(this.getScope(), Integer.parseInt(item.getAttribute(Strings.resolve(125,4,(offset*5%offset!=0?Strings.unmask("",77):"")))));
				cursor.reset();
				// i counts every cursor row, including rows the condition rejects, so the index
				// stored on an item is its row number, not its list position. For example, rows 0,
				// 1 and 2 with row 1 rejected give items indexed 0 and 2.
				int i = 0;
				while (cursor.moveNext()) {
					offset = Strings.offset();
					String condition = item.getAttribute(Strings.resolve(60,3,(offset*3%offset==0?"":Strings.decode("",44))));
					offset = Strings.offset();
					Strings.resolve(30,1,(offset*5%offset!=0?Strings.reveal("",29,65):""));
					offset = Strings.offset();
					Strings.resolve(72,5,(offset*4%offset==0?"":Strings.decode("",20)));
					if (condition != null && !condition.equals("")) {
						// The condition is expanded against the current row before it is
						// evaluated, so each row passes or fails on its own values.
						String evaluated = PlaceholderExpander.expandFull(this.getScope(), condition, cursor);
						offset = Strings.offset();
						Strings.resolve(78,2,(offset*2%offset!=0?Strings.unpack(102,""):""));
						offset = Strings.offset();
						Strings.resolve(90,5,(offset*3%offset==0?"":Strings.decode("",87)));
						if (!ExpressionParser.evaluate(evaluated)) {
							i++;
							continue;
						}
					}
					ConfigurationVisualItem selectableItem = ConfigurationVisualItemVTList.buildItem(item.getParent());
					selectableItem.setParent(item.getParent());
					// Every attribute is copied with its placeholders expanded against the current
					// row, so each copy carries that row's values.
					for (String key : item.getAttributesKeys()) {
						String z = PlaceholderExpander.expandFull(this.getScope(), item.getAttribute(key), cursor);
						selectableItem.putAttribute(key, z);
					}
					// Only the row the cursor reports as current gets the selected attributes,
					// which overwrite plain attributes with the same key; a null expansion is
					// stored as an empty string.
					if (cursor.isAtCurrent()) {
						for (String selectedKey : item.getSelectedAttributesKeys()) {
							String selectedValue = item.getSelectedAttribute(selectedKey);
							offset = Strings.offset();
							Strings.resolve(70,5,(offset*3%offset!=0?Strings.unmask("",104):""));
							offset = Strings.offset();
							Strings.resolve(28,2,(offset*4%offset==0?"":Strings.unwrap(96,"")));
							offset = Strings.offset();
							Strings.resolve(24,5,(offset*4%offset!=0?Strings.unpack(48,""):""));
							String z = PlaceholderExpander.expandFull(this.getScope(), selectedValue, cursor);
							if (z == null) {
								z = "";
							}
							offset = Strings.offset();
							Strings.resolve(34,2,(offset*5%offset!=0?Strings.unmask("",94):""));
							offset = Strings.offset();
							Strings.resolve(60,3,(offset*4%offset!=0?Strings.restore("",51,56):""));
							offset = Strings.offset();
							Strings.resolve(86,2,(offset*2%offset!=0?Strings.untangle(74,11,""):""));
							selectableItem.putAttribute(selectedKey, z);
						}
					}
					offset = Strings.offset();
					// Stored as text, so row 3 becomes "3".
					selectableItem.putAttribute(Strings.resolve(82,3,(offset*4%offset!=0?Strings.decipher(60,105,""):"")), ""+i);
					offset = Strings.offset();
					Strings.resolve(88,3,(offset*5%offset!=0?Strings.resolve(38,40,""):""));
					offset = Strings.offset();
					Strings.resolve(45,2,(offset*2%offset!=0?Strings.unwrap(1,""):""));
					offset = Strings.offset();
					Strings.resolve(109,6,(offset*2%offset==0?"":Strings.decipher(96,111,"")));
					items.add(selectableItem);
					i++;
				}
			} else {
				// single item, shown when its condition is empty or evaluates to true
				offset = Strings.offset();
				String condition = item.getAttribute(Strings.resolve(74,4,(offset*2%offset!=0?Strings.decipher(44,57,""):"")));
				offset = Strings.offset();
				Strings.resolve(108,1,(offset*3%offset==0?"":Strings.restore("",11,22)));
				offset = Strings.offset();
				Strings.resolve(99,1,(offset*2%offset==0?"":Strings.reveal("",93,29)));
				boolean visible = false;
				// Expansion here passes no cursor, so only the scope supplies placeholder values,
				// both for the condition and for the copied attributes.
				if (condition != null && !condition.equals("")) {
					String evaluated = PlaceholderExpander.expandFull(this.getScope(), condition, null);
					offset = Strings.offset();
					Strings.resolve(41,4,(offset*3%offset!=0?Strings.decipher(122,37,""):""));
					offset = Strings.offset();
					Strings.resolve(20,3,(offset*5%offset==0?"":Strings.unpack(56,"")));
					if (ExpressionParser.evaluate(evaluated)) {
						visible = true;
					}
				} else {
					visible = true;
				}
				if (visible) {
					ConfigurationVisualItem selectableItem = ConfigurationVisualItemVTList.buildItem(item.getParent());
					selectableItem.setParent(item.getParent());
					for (String key : item.getAttributesKeys()) {
						String z = PlaceholderExpander.expandFull(this.getScope(), item.getAttribute(key), null);
						selectableItem.putAttribute(key, z);
					}
					items.add(selectableItem);
				}
			}
		}
		// position stays -1 when the selected value is null or empty or no item matches, and then
		// no selection is set. The comparison ignores case, and the first matching item wins.
		int position=-1;
		offset = Strings.offset();
		String selectedItem = PlaceholderExpander.expandFull(this.getScope(), ((ConfigurationVisualComponent)this.component).getAttribute(Strings.resolve(118,3,(offset*5%offset!=0?Strings.resolve(48,57,""):""))), null);
		if(selectedItem!=null && !selectedItem.equals("")){
			for(int i=0;i<items.size();i++){
				offset = Strings.offset();
				if(selectedItem.equalsIgnoreCase(PlaceholderExpander.expandFull(this.getScope(), ((ConfigurationVisualItemVTList)items.get(i)).getAttribute(Strings.resolve(27,5,(offset*3%offset!=0?Strings.decipher(70,83,""):""))), null))){
					position = i;
					break;
				}
			}
		 }
		ConfigSpinnerAdapter adapter = new ConfigSpinnerAdapter(listView.getContext(), items, fontFamily, fontSize, fontColor, fontStyle, emptyMessage, this);
		listView.setAdapter(adapter);
		listView.setOnItemSelectedListener(new ItemSelectionListener2(this.getActivity(), this.getScope()));
		if (position >= 0) {
			listView.setSelection(position);
		}
	}

}
