/*
 * Shows a configured list of item definitions as a grid on a ColumnGridView and sizes its cells.
 * init creates the grid, fills it and registers an ActionBinding, so it must run before
 * computeColumns or isEnabledFor, which both use gridView. buildItems turns each definition into
 * zero or more item configurations: a repeating definition yields one item per cursor row that
 * passes its condition, and any other definition yields at most one item. computeColumns reads the
 * shared items list and writes each cell's width and height into it. A later buildItems replaces
 * that list, so those sizes apply only to the items present when computeColumns ran.
 */
package app.ui.component;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import app.core.cursor.ItemCursor;
import app.core2.AppController;
import app.core2.ActionBinding;
import app.core2.ConfigurationActivity;
import app.core2.ConfigurationListAdapter;
import app.core3.InterfaceView;
import app.bridge4.ListenerRegistry;
import app.expression.ExpressionParser;
import app.layout.component.ColumnGridView;
import app.maps.model.CollectionFilters;
import app.resolve.PlaceholderExpander;
import app.text.Strings;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

/**
 * Grid-backed visual component whose items list is rebuilt from the component configuration and
 * then shown through a ConfigurationListAdapter.
 */
public class GridComponent extends VisualComponent {

	/**
	 * Null until init runs; getView, computeColumns and buildItems all dereference it.
	 */
	public ColumnGridView gridView;
	/**
	 * Replaced wholesale by each buildItems call rather than cleared, so a reference held
	 * elsewhere keeps the old items.
	 */
	public List<ConfigurationVisualItemVTList> items = new ArrayList<ConfigurationVisualItemVTList>();
	
	public GridComponent(ConfigurationActivity activity) {
		super(activity);
	}
	
	/**
	 * Returns null if called before init.
	 */
	@Override
	public View getView() {
		return gridView;
	}
	
	/**
	 * Always reports collapsed, whatever the component state.
	 */
	@Override
	public boolean isCollapsed() {
		return true;
	}
	
	@Override
	public void init(InterfaceView activity){
		super.init(activity);
		// The grid must exist before buildItems, because buildItems ends by setting the selector,
		// adapter and selection on it.
		gridView = new ColumnGridView(this.activity);
		gridView.setComponent(this);
		buildItems();		
		// Binds the scope and the component, which is cast to the list configuration type, to this
		// grid, and registers the binding with the global registry under a decoded key.
		ActionBinding actionStateChanger = new ActionBinding(
				this.scope, 
				(ConfigurationVisualComponentVTList)this.component, 
				this.gridView);
		int seed = Strings.StringDecoder.seedC();
		ListenerRegistry.instance.register(Strings.StringDecoder.decodeD(6, 1, seed * 5 % seed == 0 ? "" : Strings.StringDecoder.decodeO("", 118)), actionStateChanger);
	}
	
	/**
	 * Derives column width, column count, row height and side padding from the component's width
	 * and height attributes, given the available width and height in pixels.
	 */
	public void computeColumns(int width, int height){
		int seed = Strings.StringDecoder.seedJ();
		String wAttr = component.getAttribute(Strings.StringDecoder.decodeK(seed * 5 % seed == 0 ? "" : Strings.StringDecoder.decodeG("", 110, 18), 4, 101));
		seed = Strings.StringDecoder.seedJ();
		String hAttr = component.getAttribute(Strings.StringDecoder.decodeK(seed * 3 % seed != 0 ? Strings.StringDecoder.decodeB("", 95) : "", 1, 82));
		
		seed = Strings.StringDecoder.seedJ();
		Strings.StringDecoder.decodeK(seed * 2 % seed != 0 ? Strings.StringDecoder.decodeK("", 23, 80) : "", 2, 93);
		seed = Strings.StringDecoder.seedJ();
		Strings.StringDecoder.decodeK(seed * 3 % seed != 0 ? Strings.StringDecoder.decodeI(103, 57, "") : "", 4, 104);
		seed = Strings.StringDecoder.seedJ();
		Strings.StringDecoder.decodeK(seed * 4 % seed == 0 ? "" : Strings.StringDecoder.decodeG("", 100, 26), 5, 21);
		seed = Strings.StringDecoder.seedJ();
		Strings.StringDecoder.decodeK(seed * 5 % seed == 0 ? "" : Strings.StringDecoder.decodeO("", 14), 4, 20);
		// Both attributes are placeholder-expanded before parsing, so they may refer to values
		// from the scope.
		wAttr = PlaceholderExpander.expandFull(scope, wAttr, context);
		hAttr = PlaceholderExpander.expandFull(scope, hAttr, context);
				
		int columnWidth = 0;
		int columnCount = 0;
		// A parsed number is read as a percentage of the available size, while a null result sends
		// the attribute to dimension parsing instead.
		Float wFloat = parseFloatOrNull(wAttr);
		Float hFloat = parseFloatOrNull(hAttr);
		
		if(wFloat == null){			
			try{
				// A dimension that fails to parse is not an error: the width becomes -1 and is
				// derived later from the row height.
				columnWidth = (int)CollectionFilters.parseDimension(activity, wAttr, false);
			}catch(Exception e){
				seed = Strings.StringDecoder.seedJ();
				Strings.StringDecoder.decodeK(seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decodeK("", 81, 53), 5, 99);
				seed = Strings.StringDecoder.seedJ();
				Strings.StringDecoder.decodeK(seed * 3 % seed != 0 ? Strings.StringDecoder.decodeM(31, 114, "") : "", 2, 6);
				columnWidth = -1;
			}
			seed = Strings.StringDecoder.seedJ();
			Strings.StringDecoder.decodeK(seed * 5 % seed == 0 ? "" : Strings.StringDecoder.decodeU(22, ""), 2, 3);
			seed = Strings.StringDecoder.seedJ();
			Strings.StringDecoder.decodeK(seed * 3 % seed == 0 ? "" : Strings.StringDecoder.decodeK("", 74, 116), 6, 61);
		}else{
			// Example: width 1000 and 30 gives columnCount (int)(3.33 + 0.5) = 3 and columnWidth
			// (int)(300 + 0.5) = 300; 25 gives 4 columns of 250.
			columnCount = (int)(100.0F / wFloat + 0.5);
			columnWidth = (int)((width * wFloat) / 100.0F + 0.5);
			seed = Strings.StringDecoder.seedJ();
			Strings.StringDecoder.decodeK(seed * 4 % seed == 0 ? "" : Strings.StringDecoder.decodeK("", 41, 15), 3, 15);
			seed = Strings.StringDecoder.seedJ();
			Strings.StringDecoder.decodeK(seed * 3 % seed == 0 ? "" : Strings.StringDecoder.decodeM(102, 19, ""), 4, 15);
		}
		
		// A -1 width is held back here and only applied after it has been derived below.
		if(columnWidth != -1){
			gridView.setColumnWidth(columnWidth);
		}
		
		int rowHeight = 0;
		if(hFloat == null){
			try{
				rowHeight = (int)CollectionFilters.parseDimension(activity, hAttr, false);
			}catch(Exception e){
				seed = Strings.StringDecoder.seedJ();
				Strings.StringDecoder.decodeK(seed * 5 % seed != 0 ? Strings.StringDecoder.decodeO("", 71) : "", 1, 76);
				seed = Strings.StringDecoder.seedJ();
				Strings.StringDecoder.decodeK(seed * 2 % seed != 0 ? Strings.StringDecoder.decodeB("", 24) : "", 4, 57);
				rowHeight = -1;
			}
			seed = Strings.StringDecoder.seedJ();
			Strings.StringDecoder.decodeK(seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decodeB("", 29), 5, 96);
			seed = Strings.StringDecoder.seedJ();
			Strings.StringDecoder.decodeK(seed * 4 % seed != 0 ? Strings.StringDecoder.decodeD(68, 47, "") : "", 3, 112);
		}else{
			// Unlike the width, this truncates with no rounding: height 810 at 12.5 gives
			// (int)101.25 = 101.
			rowHeight = (int)((height * hFloat) / 100);
		}
				
		// Stays -1 unless the first item has a non-empty image attribute whose reported height is
		// non-zero.
		float iRatio = -1;
		//Intentamos llenar el espacio con una fotito q puede ser q este ahi
		if(items.size() > 0){
			ConfigurationVisualItemVTList item = items.get(0);	
			seed = Strings.StringDecoder.seedJ();
			String aux = item.getAttribute(Strings.StringDecoder.decodeK(seed * 4 % seed != 0 ? Strings.StringDecoder.decodeK("", 1, 121) : "", 3, 50));
			if(aux != null && !aux.equals("")){
				// The ratio is width over height, read from the helper's size array: an image 200
				// by 100 gives 2.0.
				int[] dim = AppController.getInstance().getHelper().getImageSize(aux);				
				if(dim[1] != 0)
					iRatio = ((float)dim[0]) / dim[1];
			}
		}		
		
		//Si falta una dimension se calcula con la otra y la proporcion de la imagen
		if(columnWidth == -1 && iRatio > 0){
			// Example: rowHeight 150 with ratio 2.0 gives ceil(300.0) = 300; with no ratio the
			// cell falls back to a square.
			columnWidth = (int)Math.ceil(rowHeight * iRatio);
		}else if(columnWidth == -1){
			columnWidth = rowHeight;
		}
		// In dimension mode the column count is however many whole columns fit: width 1000 over
		// 300 gives 3.
		if(wFloat == null && columnWidth > 0){
			columnCount = width / columnWidth;
			gridView.setColumnWidth(columnWidth);
		}
		
		// The row height is derived from the final column width, so a width that was itself
		// derived from the height is not used to fill a missing height.
		if(rowHeight == -1 && iRatio > 0){
			rowHeight = (int)Math.ceil(columnWidth / iRatio);
		}else if(rowHeight == -1){
			rowHeight = columnWidth;
		}
		
		seed = Strings.StringDecoder.seedJ();
		Strings.StringDecoder.decodeK(seed * 4 % seed != 0 ? Strings.StringDecoder.decodeI(45, 83, "") : "", 4, 11);
		seed = Strings.StringDecoder.seedJ();
		Strings.StringDecoder.decodeK(seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decodeQ("", 22, 61), 3, 35);
		seed = Strings.StringDecoder.seedJ();
		Strings.StringDecoder.decodeK(seed * 2 % seed != 0 ? Strings.StringDecoder.decodeM(94, 88, "") : "", 3, 80);
		seed = Strings.StringDecoder.seedJ();
		Strings.StringDecoder.decodeK(seed * 4 % seed == 0 ? "" : Strings.StringDecoder.decodeB("", 36), 2, 125);
		
		//Asignamos ancho y alto a cada item
		for(ConfigurationVisualItem item : items){
			seed = Strings.StringDecoder.seedJ();
			// Every current item gets the final column width and row height as decimal strings,
			// under two decoded attribute keys.
			item.putAttribute(Strings.StringDecoder.decodeK(seed * 5 % seed != 0 ? Strings.StringDecoder.decodeO("", 37) : "", 4, 66), columnWidth + "");
			seed = Strings.StringDecoder.seedJ();
			item.putAttribute(Strings.StringDecoder.decodeK(seed * 5 % seed != 0 ? Strings.StringDecoder.decodeK("", 73, 125) : "", 2, 50), rowHeight + "");
		}
		
		gridView.setNumColumns(columnCount);
		// With NO_STRETCH the grid keeps the computed width exactly, and the leftover space is
		// spread out by padding and spacing below.
		gridView.setStretchMode(GridView.NO_STRETCH);
		
		int spaceBetweenColumns = 0;
		if(columnCount >= 1){
			float availableSpace = (float)(width - (columnCount * columnWidth));
			// Leftover width is split into 2 * columnCount halves. Example: 1000 - 3 * 300 = 100,
			// and 100 / 6 = 16 after truncation.
			spaceBetweenColumns = (int)(availableSpace / (2 * columnCount));
		}
		
		seed = Strings.StringDecoder.seedJ();
		Strings.StringDecoder.decodeK(seed * 3 % seed != 0 ? Strings.StringDecoder.decodeG("", 101, 10) : "", 3, 125);
		seed = Strings.StringDecoder.seedJ();
		Strings.StringDecoder.decodeK(seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decodeS(74, ""), 2, 3);
		gridView.setPadding(spaceBetweenColumns, 0, spaceBetweenColumns, 0);
		// Each side pad is one half and each gap is two, so in the example 16 + 3 * 300 + 2 * 32 +
		// 16 = 996 pixels are used.
		gridView.setHorizontalSpacing(spaceBetweenColumns * 2);
		
	}
	
	/**
	 * Updates state flags from the event, then either rebuilds and redraws the grid, updates
	 * visibility, or runs the on-call action when the event matches a decoded name. It returns
	 * false only in that last branch when the name does not match.
	 */
	@Override
	public boolean isEnabledFor(String event) {
		applyStateFlags(event);
		if(isPressedOrHovered()){
			buildItems();	
			// postInvalidate queues the redraw instead of drawing at once, so this path does not
			// have to run on the UI thread.
			if(focusable){
				gridView.requestLayout();
				gridView.postInvalidate();
			}
		}else{
			if(isHidden()){
				updateVisibility();
			}else{
				int seed = Strings.StringDecoder.seedF();
				String eventName = Strings.StringDecoder.decodeG(seed * 4 % seed != 0 ? Strings.StringDecoder.decodeD(53, 71, "") : "", 116, 2);
				// The comparison ignores case, and any other event is rejected without applying
				// the action.
				if(!eventName.equalsIgnoreCase(event)){
					return false;
				}
				applyOnCall();
			}
		}
		return true;
	}
	
	/**
	 * Final so subclasses cannot change the rebuild that init and isEnabledFor depend on.
	 */
	public final void buildItems(){
				
		// Layout attributes are applied before the items are rebuilt, on each call.
		applyWidth();
		applyHeight();
		applyAttributeVisibility();
		applyMargins();
		applyPadding();
		applyAnimations();
		
		items = new ArrayList<ConfigurationVisualItemVTList>();		
		
		// The cast assumes the component is the list configuration type; any other type throws
		// ClassCastException here.
		List<ConfigurationVisualItemVTList> defs = ((ConfigurationVisualComponentVTList)component).getListItems();
		InterfaceView activityCopy = getScope();
		int seed = Strings.StringDecoder.seedL();
		// The selected key is expanded once against the scope with no cursor, and both branches
		// below compare against it.
		String selected = PlaceholderExpander.expandFull(activityCopy, component.getAttribute(Strings.StringDecoder.decodeM(45, 5, seed * 5 % seed == 0 ? "" : Strings.StringDecoder.decodeB("", 45))), null);
		seed = Strings.StringDecoder.seedL();
		Strings.StringDecoder.decodeM(55, 2, seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decodeB("", 114));
		seed = Strings.StringDecoder.seedL();
		Strings.StringDecoder.decodeM(103, 2, seed * 3 % seed != 0 ? Strings.StringDecoder.decodeU(36, "") : "");
		
		for(ConfigurationVisualItemVTList def : defs){
			//Comprobar si for each o no
			seed = Strings.StringDecoder.seedL();
			String mode = def.getAttribute(Strings.StringDecoder.decodeM(69, 3, seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decodeD(82, 49, "")));
			// An empty mode attribute marks a repeating definition; a null one would throw here.
			if(mode.equalsIgnoreCase("")){
				seed = Strings.StringDecoder.seedL();
				String ammountStr = def.getAttribute(Strings.StringDecoder.decodeM(43, 3, seed * 3 % seed != 0 ? Strings.StringDecoder.decodeK("", 30, 28) : ""));
				// The row count must be an integer string, otherwise parseInt throws
				// NumberFormatException and the rebuild stops.
				int ammount = Integer.parseInt(ammountStr);
				ItemCursor cursor = new ItemCursor(getScope(), ammount);
				cursor.reset();
				int row = 0;
				while(cursor.moveNext()){	
					seed = Strings.StringDecoder.seedL();
					String cond = def.getAttribute(Strings.StringDecoder.decodeM(53, 4, seed * 5 % seed != 0 ? Strings.StringDecoder.decodeU(82, "") : ""));
					seed = Strings.StringDecoder.seedL();
					Strings.StringDecoder.decodeM(54, 3, seed * 5 % seed != 0 ? Strings.StringDecoder.decodeG("", 43, 57) : "");
					seed = Strings.StringDecoder.seedL();
					Strings.StringDecoder.decodeM(86, 5, seed * 2 % seed != 0 ? Strings.StringDecoder.decodeB("", 123) : "");
					if(cond != null && !cond.equals("")){
						// In repeating mode the condition is expanded against the cursor, so it
						// can test values of the current row.
						String c = PlaceholderExpander.expandFull(getScope(), cond, cursor);
						seed = Strings.StringDecoder.seedL();
						Strings.StringDecoder.decodeM(103, 3, seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decodeQ("", 93, 27));
						seed = Strings.StringDecoder.seedL();
						Strings.StringDecoder.decodeM(3, 2, seed * 3 % seed != 0 ? Strings.StringDecoder.decodeG("", 116, 32) : "");
						if(!ExpressionParser.evaluate(c)){
							// Rows that fail still advance the counter, so the row attribute keeps
							// the cursor position: rows 0, 1 and 2 with row 1 rejected give items
							// numbered 0 and 2.
							row++;
							continue;
						}
					}
					
					ConfigurationVisualItemVTList item = ConfigurationVisualItemVTList.buildItem(def.getParent());
					// Each item gets a clone() of the cursor rather than the cursor this loop
					// keeps moving.
					item.setArrayReaderAdapter(cursor.clone());
					item.setParent(def.getParent());
					for(String attr : def.getAttributesKeys()){
						String val = def.getAttribute(attr);
						String cominer = PlaceholderExpander.expandFull(getScope(), val, cursor);
						item.putAttribute(attr, cominer);
					}
					// Only rows the cursor reports as current receive the selected attributes,
					// written after the base ones.
					if(cursor.isAtCurrent()){					
						for(String attr : def.getSelectedAttributesKeys()){
							String val = def.getSelectedAttribute(attr);
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(15, 3, seed * 5 % seed != 0 ? Strings.StringDecoder.decodeK("", 73, 25) : "");
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(100, 5, seed * 4 % seed == 0 ? "" : Strings.StringDecoder.decodeB("", 59));
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(83, 3, seed * 2 % seed != 0 ? Strings.StringDecoder.decodeG("", 50, 125) : "");
							String joint = PlaceholderExpander.expandFull(getScope(), val, cursor);
							// Null expansions of selected attributes become empty strings; base
							// attributes in this loop are stored as expanded, null included.
							if(joint == null){
								joint = "";
							}
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(115, 2, seed * 4 % seed != 0 ? Strings.StringDecoder.decodeM(90, 3, "") : "");
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(103, 4, seed * 3 % seed != 0 ? Strings.StringDecoder.decodeI(71, 100, "") : "");
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(125, 1, seed * 3 % seed == 0 ? "" : Strings.StringDecoder.decodeI(31, 112, ""));
							item.putAttribute(attr, joint);
						}
					}
					seed = Strings.StringDecoder.seedL();
					// Stores the row position under a decoded key.
					item.putAttribute(Strings.StringDecoder.decodeM(102, 4, seed * 3 % seed != 0 ? Strings.StringDecoder.decodeB("", 11) : ""), row + "");
					items.add(item);
					row++;
				}
			}else{
				//Comprobar condicion
				seed = Strings.StringDecoder.seedL();
				// Non-repeating definitions yield at most one item, and none when the condition
				// evaluates false.
				String cond = def.getAttribute(Strings.StringDecoder.decodeM(45, 5, seed * 5 % seed != 0 ? Strings.StringDecoder.decodeM(16, 13, "") : ""));
				seed = Strings.StringDecoder.seedL();
				Strings.StringDecoder.decodeM(99, 2, seed * 3 % seed != 0 ? Strings.StringDecoder.decodeO("", 72) : "");
				seed = Strings.StringDecoder.seedL();
				Strings.StringDecoder.decodeM(98, 2, seed * 3 % seed == 0 ? "" : Strings.StringDecoder.decodeG("", 120, 106));
				boolean satCond = true;
				if(cond != null && !cond.equals("")){
					// Expanded with a null cursor, so only scope values are available, unlike the
					// repeating branch.
					cond = PlaceholderExpander.expandFull(getScope(), cond, null);//Expandir condicion
					seed = Strings.StringDecoder.seedL();
					Strings.StringDecoder.decodeM(108, 3, seed * 5 % seed != 0 ? Strings.StringDecoder.decodeI(31, 112, "") : "");
					seed = Strings.StringDecoder.seedL();
					Strings.StringDecoder.decodeM(30, 4, seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decodeD(107, 26, ""));
					if(!ExpressionParser.evaluate(cond)){
						satCond = false;
					}
				}
				
				if(satCond){
					ConfigurationVisualItemVTList item = ConfigurationVisualItemVTList.buildItem(def.getParent());
					item.setParent(def.getParent());
					boolean slct = false;
					// An item counts as selected when one of its attributes, once expanded, equals
					// the selected key, ignoring case; an empty key selects nothing.
					if(selected != null && !selected.equals("")){
						seed = Strings.StringDecoder.seedL();
						String attr = def.getAttribute(Strings.StringDecoder.decodeM(48, 2, seed * 2 % seed != 0 ? Strings.StringDecoder.decodeB("", 7) : ""));
						attr = PlaceholderExpander.expandFull(getScope(), attr, null);
						seed = Strings.StringDecoder.seedL();
						Strings.StringDecoder.decodeM(67, 6, seed * 3 % seed != 0 ? Strings.StringDecoder.decodeM(119, 21, "") : "");
						seed = Strings.StringDecoder.seedL();
						Strings.StringDecoder.decodeM(29, 3, seed * 3 % seed == 0 ? "" : Strings.StringDecoder.decodeB("", 48));
						if(selected.equalsIgnoreCase(attr)){
							slct = true;
						}
					}
					for(String attr : def.getAttributesKeys()){									
						String val = def.getAttribute(attr);
						seed = Strings.StringDecoder.seedL();
						Strings.StringDecoder.decodeM(52, 2, seed * 3 % seed != 0 ? Strings.StringDecoder.decodeM(95, 66, "") : "");
						seed = Strings.StringDecoder.seedL();
						Strings.StringDecoder.decodeM(124, 3, seed * 5 % seed == 0 ? "" : Strings.StringDecoder.decodeQ("", 28, 20));
						seed = Strings.StringDecoder.seedL();
						Strings.StringDecoder.decodeM(110, 3, seed * 5 % seed != 0 ? Strings.StringDecoder.decodeM(71, 41, "") : "");
						// Null expansions are stored as empty strings here.
						String joint = PlaceholderExpander.expandFull(getScope(), val, null);
						if(joint == null){
							joint = "";
						}
						seed = Strings.StringDecoder.seedL();
						Strings.StringDecoder.decodeM(90, 5, seed * 3 % seed == 0 ? "" : Strings.StringDecoder.decodeQ("", 19, 65));
						seed = Strings.StringDecoder.seedL();
						Strings.StringDecoder.decodeM(85, 1, seed * 4 % seed == 0 ? "" : Strings.StringDecoder.decodeQ("", 109, 30));
						seed = Strings.StringDecoder.seedL();
						Strings.StringDecoder.decodeM(8, 1, seed * 2 % seed != 0 ? Strings.StringDecoder.decodeK("", 22, 114) : "");
						item.putAttribute(attr, joint);
					}
					// The selected attributes are written after the base attributes, on the same
					// item.
					if(slct){
						for(String attr : def.getSelectedAttributesKeys()){
							String val = def.getSelectedAttribute(attr);
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(27, 5, seed * 2 % seed != 0 ? Strings.StringDecoder.decodeS(9, "") : "");
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(53, 2, seed * 3 % seed != 0 ? Strings.StringDecoder.decodeG("", 71, 114) : "");
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(63, 1, seed * 2 % seed != 0 ? Strings.StringDecoder.decodeQ("", 116, 74) : "");
							String joint = PlaceholderExpander.expandFull(getScope(), val, null);
							if(joint == null){
								joint = "";
							}
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(18, 3, seed * 3 % seed != 0 ? Strings.StringDecoder.decodeQ("", 125, 37) : "");
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(99, 1, seed * 4 % seed != 0 ? Strings.StringDecoder.decodeD(94, 118, "") : "");
							seed = Strings.StringDecoder.seedL();
							Strings.StringDecoder.decodeM(110, 5, seed * 2 % seed != 0 ? Strings.StringDecoder.decodeD(3, 13, "") : "");
							item.putAttribute(attr, joint);
						}
					}
					items.add(item);
				}
			}
		}
		
		int index = -1;
		// Finds the index of the first item whose expanded attribute matches the selected key,
		// ignoring case; it stays -1 when nothing matches or no key is set.
		if(selected != null && !selected.equals("")){
			for(int i = 0; i < items.size(); i++){
				InterfaceView copy = getScope();
				seed = Strings.StringDecoder.seedL();
				String auxIf = PlaceholderExpander.expandFull(copy, items.get(i).getAttribute(Strings.StringDecoder.decodeM(33, 6, seed * 3 % seed != 0 ? Strings.StringDecoder.decodeG("", 20, 59) : "")), null);
				seed = Strings.StringDecoder.seedL();
				Strings.StringDecoder.decodeM(99, 6, seed * 3 % seed == 0 ? "" : Strings.StringDecoder.decodeD(102, 26, ""));
				seed = Strings.StringDecoder.seedL();
				Strings.StringDecoder.decodeM(34, 3, seed * 2 % seed == 0 ? "" : Strings.StringDecoder.decodeB("", 23));
				if(selected.equalsIgnoreCase(auxIf)){
					index = i;
					break;
				}
			}
		}
				
		gridView.setVerticalScrollBarEnabled(false);
		// A 1x1 bitmap filled with a parsed colour serves as the grid's selector drawable.
		Bitmap cat = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		seed = Strings.StringDecoder.seedL();
		cat.setPixel(0, 0, CollectionFilters.parseColor(Strings.StringDecoder.decodeM(58, 4, seed * 4 % seed == 0 ? "" : Strings.StringDecoder.decodeU(64, ""))));
		BitmapDrawable trans = new BitmapDrawable(cat);
		gridView.setSelector(trans);
		// The adapter gets the new items list, so items built here and later sized by
		// computeColumns are the ones shown.
		ConfigurationListAdapter adapter = new ConfigurationListAdapter(getActivity(), getScope(), items);
		gridView.setAdapter(adapter);
		// Selection is only moved when a match was found, so the grid keeps its default selection
		// otherwise.
		if(index >= 0){
			gridView.setSelection(index);
		}
	}

}
