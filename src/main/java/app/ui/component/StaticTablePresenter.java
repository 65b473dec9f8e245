/*
 * Builds a grid of child views from a static table configuration, then restyles it or passes
 * commands to its cells later on. init reads the row and column counts, an optional click action
 * and per-column widths. It then creates the rows through buildRows and fills them: each cell,
 * paired with the child at the same index, becomes a panel component made by the view controller.
 * Cells go into rows in index order, cols per row, and a row joins the table once it is full.
 * isEnabledFor reuses buildRows(null) to restyle rows already in the table and sends a command to
 * every cell component kept in rowPresenters.
 */
package app.ui.component;

import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.archive.AppBootstrap;
import app.cache2.ViewTags;
import app.layout.component.PanelComponent;
import app.layout.component.PercentCell;
import app.layout.component.PercentTableLayout;
import app.layout.component.ScrollableTableHost;
import app.resolve.PlaceholderExpander;
import app.maps.model.CollectionFilters;
import com.google.common.collect.Lists;
import util.text.codec.Strings;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTStaticTable;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTCell;

public class StaticTablePresenter extends BaseComponent {

	/**
	 * Holds the same object as the inherited activity field, typed as ConfigurationActivity so
	 * that init can reach its viewController.
	 */
	public ConfigurationActivity vtApp;
	public PercentTableLayout tableView;
	/**
	 * Stays null unless the configuration asks for wrapping; getView checks it to decide which
	 * view is the outer one.
	 */
	public ScrollableTableHost tableWrapper;
	/**
	 * Holds the cell components in the order they were created, so isEnabledFor can pass a command
	 * to each of them.
	 */
	public ArrayList<BaseComponent> rowPresenters = new ArrayList<BaseComponent>();
	public StaticTablePresenter(ConfigurationActivity vtApp) {
		this.vtApp = vtApp;
		// Both fields point at one object, so calls that take activity and calls that go through
		// vtApp use the same context.
		activity = vtApp;
	}
	
	@Override
	public void init(InterfaceView fragment) {
		super.init(fragment);
		// The table is built after super.init(fragment), and every later step reads attributes
		// from the inherited component.
		tableView = new PercentTableLayout(activity);
		tableView.setTag(cacheId);
		// Attribute keys are decoded at runtime; each decode takes a fresh key.
		int seed;
		// Wrap the table in a ScrollableTableHost when the configuration asks for it.
		String wrapMode = component.getAttribute(Strings.decode((seed = Strings.primaryKey()) * 2 % seed == 0 ? "" : Strings.scramble("", 86), 5, 48));
		// The wrapper is made only when the attribute is present and equals the expected value,
		// ignoring case; a missing attribute leaves the table unwrapped.
		if (wrapMode != null && wrapMode.equalsIgnoreCase(Strings.decode((seed = Strings.primaryKey()) * 5 % seed != 0 ? Strings.scramble("", 109) : "", 2, 59)))
		{
			tableWrapper = new ScrollableTableHost(activity);
			tableWrapper.setTableView(tableView);
		}
		// These steps run after the wrapper decision, so anything they get from getView() is
		// already the final outer view.
		applyAttributeVisibility();
		applyDimensions();
		applyPadding();
		applyBackground();
		applyBorder();
		applyEffects();
		applyMargins();
		applyAlignment();
		((ConfigurationVisualComponentVTStaticTable) component).cells.size();
		// The cell count from here drives both loops below, and the loops index cells and children
		// by the same x, so the two lists must line up.
		int totalCells = ((ConfigurationVisualComponentVTStaticTable) component).getComponentsListSize();
		// Integer.parseInt throws NumberFormatException if this attribute or the next one is
		// missing or not numeric, so both are required for init to finish.
		int rows = Integer.parseInt(component.getAttribute(Strings.decode((seed = Strings.primaryKey()) * 3 % seed == 0 ? "" : Strings.mix("", 53, 114), 1, 26)));
		int cols = Integer.parseInt(component.getAttribute(Strings.decode((seed = Strings.primaryKey()) * 5 % seed != 0 ? Strings.permute(50, 85, "") : "", 4, 44)));
		tableView.setCols(cols);
		//add table click listener
		int[] rowsHeights;
		String onclick = component.getAttribute(Strings.decode((seed = Strings.primaryKey()) * 3 % seed == 0 ? "" : Strings.permute(69, 50, ""), 4, 66));
		// The listener is cleared and clicking is turned off first, so the table only becomes
		// clickable when the click attribute exists.
		tableView.setOnClickListener(null);
		tableView.setClickable(false);
		if(onclick != null) {
			// Placeholders are expanded once, here, against the current scope, and the listener
			// keeps the resulting strings rather than the raw attribute.
			String params = PlaceholderExpander.expandFull(this.scope, onclick, null);
			String altAction = component.getAttribute(Strings.decode((seed = Strings.primaryKey()) * 5 % seed != 0 ? Strings.decodeRotated(86, "") : "", 2, 126));
			// With a second action attribute present, the listener gets both expanded strings;
			// otherwise it gets only the first.
			if(altAction != null){
				String altParams = PlaceholderExpander.expandFull(this.scope, altAction, null);
				tableView.setOnClickListener(new ActionClickListener(this.scope, 1002, params, altParams, null, null));
			} else {
				tableView.setOnClickListener(new ActionClickListener(this.scope, 1002, params, null, null));
			}
		}
		// Despite its name, this array is indexed by column and later passed to each row as its
		// cell widths.
		rowsHeights = new int[cols];
		//build and read cells info
		String[] cellValues = new String[totalCells];
		// This pass collects every cell's value, and for the first cols cells only, reads the
		// per-column number that fills rowsHeights.
		for (int x=0; x<totalCells; x++) {
			ConfigurationVisualItemVTCell cell = (ConfigurationVisualItemVTCell)((ConfigurationVisualComponentVTStaticTable) component).cells.get(x);
			String cellValue = cell.getAttribute(Strings.decode((seed = Strings.primaryKey()) * 3 % seed == 0 ? "" : Strings.mix("", 78, 5), 3, 99));
			// A cell with no value attribute gets a fixed default, so cellValues never holds null.
			if(cellValue == null) cellValue = Strings.decode((seed = Strings.primaryKey()) * 3 % seed == 0 ? "" : Strings.mix("", 26, 97), 4, 17);
			cellValues[x] = cellValue;
			if(x<cols){
				cell = (ConfigurationVisualItemVTCell)((ConfigurationVisualComponentVTStaticTable) component).cells.get(x);
				String width = cell.getAttribute(Strings.decode((seed = Strings.primaryKey()) * 4 % seed != 0 ? Strings.shuffle("", 51, 9) : "", 2, 29));
				try{
					// A missing or non-numeric entry falls back to an even split. For example,
					// with cols = 4 each such column gets 100/4 = 25.
					rowsHeights[x] = Integer.parseInt(width);
				}catch(NumberFormatException e){
					rowsHeights[x] =100/cols;
				}
			}
		}
		//build rows layout
		PercentCell[] percentageRows = new PercentCell[rows];
			
		// Fresh PercentCell objects are created and styled here but not yet added to the table;
		// the loop below attaches each one when it fills.
		buildRows(percentageRows);
		//now render row cells
		int currentCol = 0;
		int currentRow = 0;
		// Requires totalCells to be at most rows * cols, because currentRow indexes percentageRows
		// without a bounds check.
		for (int x=0; x<totalCells;x++)
		{
			ArrayList<ConfigurationVisualComponent> l = new ArrayList<ConfigurationVisualComponent>();
			HashMap<String, String> at = new HashMap<String, String>();
			// Lists.transform returns a lazy view, so get(x) converts only child x; that child
			// becomes the single content of the panel built for cell x.
			l.add(Lists.transform(((ConfigurationVisualComponentVTStaticTable) component).component.children,ConfigurationVisualComponent.Transformer).get(x));
			ConfigurationVisualItemVTCell cell = (ConfigurationVisualItemVTCell)((ConfigurationVisualComponentVTStaticTable) component).cells.get(x);
			// Every cell attribute is copied into the panel's attribute map, except that one key
			// is replaced with a fixed value and one key is dropped.
			for (String key : cell.getAttributesKeys())
			{
				if(key.equalsIgnoreCase(Strings.decode((seed = Strings.primaryKey()) * 5 % seed == 0 ? "" : Strings.decodeRotated(108, ""), 5, 23)))
					at.put(key, Strings.decode((seed = Strings.primaryKey()) * 5 % seed != 0 ? Strings.mix("", 95, 69) : "", 3, 57));
				else if (!key.equalsIgnoreCase(Strings.decode((seed = Strings.primaryKey()) * 3 % seed == 0 ? "" : Strings.decodeShifted(116, ""), 2, 68)))
					at.put(key, cell.getAttribute(key));
			}
			// The cell's value from the first pass and one fixed extra entry are added after the
			// copy, so they overwrite any copied entries with the same keys.
			at.put(Strings.decode((seed = Strings.primaryKey()) * 5 % seed == 0 ? "" : Strings.permute(26, 85, ""), 2, 19), cellValues[x]);
			String extraKey = Strings.decode((seed = Strings.primaryKey()) * 3 % seed != 0 ? Strings.decode("", 61, 99) : "", 4, 56);
			at.put(extraKey, Strings.decode((seed = Strings.primaryKey()) * 2 % seed == 0 ? "" : Strings.decodeShifted(89, ""), 1, 114));
			// Build the panel configuration for the cell.
			ConfigurationVisualComponentVTPanel cellItem = ConfigurationVisualComponentVTPanel
					.buildComponent(l, at);
			// The new component is created with this presenter as its parent, and it is bound to
			// its view only when creation returns a component.
			BaseComponent current = vtApp.viewController.createComponent(scope, cellItem, context, this);
			if(current != null)
				ViewTags.bindItem(current, current.getView());
			currentCol++;
			// An absolute-positioned cell marks both this table's view and its row as holding such
			// children, and takes its size from the cell's own attributes.
			if(((PanelComponent)current.getView()).isAbsolutePositioned()){
				((PanelComponent)getView()).setContainsAbsolutePositionChildren(true);
				percentageRows[currentRow].setContainsAbsolutePositionChildren(true);
				String h = cell.getAttribute(Strings.decode((seed = Strings.primaryKey()) * 4 % seed != 0 ? Strings.interleave(70, 2, "") : "", 2, 42));
				if(h!=null && !h.isEmpty()){
					// A value that toFloat accepts is treated as a percentage and set on both the
					// cell and the row. When toFloat returns Float.MIN_VALUE, the text is parsed
					// as a fixed dimension for the cell alone, and its percentage is set to -1.
					float hi = AppBootstrap.toFloat(h.replace("", ""));
					if (hi!=Float.MIN_VALUE) {
						((PanelComponent)current.getView()).setHeightPercentage(hi);
						percentageRows[currentRow].setHeightPercentage(hi);
					} else {
						((PanelComponent)current.getView()).setFixedHeight((int)app.maps.model.CollectionFilters.parseDimension(this.activity, h, false));
						((PanelComponent)current.getView()).setHeightPercentage(-1);
					}
				}else{
					((PanelComponent)current.getView()).setFixedHeight(-1);
					((PanelComponent)current.getView()).setHeightPercentage(-1);
				}
				String w = cell.getAttribute(Strings.decode((seed = Strings.primaryKey()) * 2 % seed != 0 ? Strings.permute(41, 53, "") : "", 3, 75));
				if(w!=null && !w.isEmpty()){
					// Width follows the same rule as height but touches only the cell, never the
					// row.
					float wi = AppBootstrap.toFloat(w.replace("", ""));
					if (wi!=Float.MIN_VALUE) {
						((PanelComponent)current.getView()).setWidthPercentage(wi);
					} else {
						((PanelComponent)current.getView()).setFixedWidth((int)app.maps.model.CollectionFilters.parseDimension(this.activity, w, true));
					}
				}else{
					((PanelComponent)current.getView()).setFixedWidth(-1);
					((PanelComponent)current.getView()).setWidthPercentage(-1);
				}
				// The column array is replaced with zeros here, so the row attached at the end of
				// this row, and every row after it, gets all-zero cell widths.
				rowsHeights = new int[cols];
			} else {
				percentageRows[currentRow].setTag(cacheId);
				String h = cell.getAttribute(Strings.decode((seed = Strings.primaryKey()) * 3 % seed != 0 ? Strings.decodeShifted(39, "") : "", 2, 42));
				try{
					// A missing or non-numeric height throws NumberFormatException, which is
					// swallowed, so the row keeps whatever height it had.
					percentageRows[currentRow].setHeightPercentage(Integer.parseInt(h));
				}catch(NumberFormatException e){
				}
			}
			percentageRows[currentRow].addView(current.getView());
			rowPresenters.add(current);
			// A row joins the table once it holds cols cells. For example, with cols = 3, cells 0
			// to 2 fill row 0, currentCol reaches 3 after cell 2, row 0 is attached, and cell 3
			// starts row 1.
			if (currentCol >= cols) {
				percentageRows[currentRow].setPercentagesCellsWidth(rowsHeights);
				percentageRows[currentRow].setRowIndex(currentRow);
				tableView.addView(percentageRows[currentRow]);
				currentRow++;
				currentCol = 0;
			}
		}
	}

	/**
	 * With an array, fills it with new rows; with null, restyles the PercentCell children already
	 * in the table, and any other child type makes the cast fail.
	 */
	public final void buildRows(PercentCell[] pcl){
		PercentCell[] rows = pcl;
		boolean createRows = false;
		if(pcl == null){
			// reuse the rows already in the table
			rows = new PercentCell[tableView.getChildCount()];
			for (int i = 0; i < tableView.getChildCount(); i++)
			{
				rows[i] = (PercentCell)tableView.getChildAt(i);
			}
		} else {
			createRows = true;
		}
		int seed;
		float dash = 0;
		float slash = 0;
		// Each of the four padding values stays 0 if its attribute is missing or not a float; a
		// null attribute throws on replace, and the catch absorbs that too.
		try{
			dash = Float.parseFloat(component.getAttribute(Strings.decodeShifted(3, (seed = Strings.secondaryKey()) * 3 % seed == 0 ? "" : Strings.permute(4, 18, ""))).replace("", ""));
		}catch(Exception e){}
		try{
			slash = Float.parseFloat(component.getAttribute(Strings.decodeShifted(2, (seed = Strings.secondaryKey()) * 2 % seed == 0 ? "" : Strings.mix("", 120, 47))).replace("", ""));
		}catch(Exception e){}
		float pipe = 0;
		try{
			pipe = Float.parseFloat(component.getAttribute(Strings.decodeShifted(4, (seed = Strings.secondaryKey()) * 5 % seed != 0 ? Strings.mix("", 16, 95) : "")).replace("", ""));
		}catch(Exception e){}
		float colon = 0;
		try{
			colon = Float.parseFloat(component.getAttribute(Strings.decodeShifted(3, (seed = Strings.secondaryKey()) * 3 % seed == 0 ? "" : Strings.decodeShifted(40, ""))).replace("", ""));
		}catch(Exception e){}
		// Only the top and left settings are read; the top settings also style the bottom edge,
		// and the left settings also style the right edge.
		String borderTopSizeName = component.getAttribute(Strings.decodeShifted(3, (seed = Strings.secondaryKey()) * 2 % seed != 0 ? Strings.mix("", 50, 106) : ""));
		String borderTopStyleName = component.getAttribute(Strings.decodeShifted(6, (seed = Strings.secondaryKey()) * 5 % seed != 0 ? Strings.decodeShifted(94, "") : ""));
		Integer borderTopColor = null;
		String tempColor = component.getAttribute(Strings.decodeShifted(2, (seed = Strings.secondaryKey()) * 3 % seed == 0 ? "" : Strings.shuffle("", 100, 23)));
		borderTopColor = app.maps.model.CollectionFilters.parseColor(tempColor);
		// A missing size name gets a fixed default, so the equalsIgnoreCase calls below never see
		// null.
		if (borderTopSizeName==null) borderTopSizeName = Strings.decodeShifted(4, (seed = Strings.secondaryKey()) * 5 % seed != 0 ? Strings.interleave(94, 112, "") : "");
		String borderLeftSizeName = component.getAttribute(Strings.decodeShifted(2, (seed = Strings.secondaryKey()) * 4 % seed != 0 ? Strings.interleave(124, 26, "") : ""));
		String borderLeftStyleName = component.getAttribute(Strings.decodeShifted(2, (seed = Strings.secondaryKey()) * 4 % seed == 0 ? "" : Strings.decodeRotated(66, "")));
		Integer borderLeftColor = null;
		tempColor = component.getAttribute(Strings.decodeShifted(3, (seed = Strings.secondaryKey()) * 2 % seed == 0 ? "" : Strings.fold("", 95)));
		borderLeftColor = app.maps.model.CollectionFilters.parseColor(tempColor);
		if (borderLeftSizeName==null) borderLeftSizeName = Strings.decodeShifted(3, (seed = Strings.secondaryKey()) * 5 % seed == 0 ? "" : Strings.permute(16, 30, ""));
		for (int i = 0; i < rows.length; i++)
		{
			if (createRows)
			{
				rows[i] = new PercentCell(activity);
			}
			// The values are passed in the order dash, pipe, slash, colon, which is not the order
			// they were parsed in.
			rows[i].setPaddings(dash, pipe, slash, colon);
			rows[i].setTag(cacheId);
			rows[i].setMinimumHeight(1);
			rows[i].setMinimumWidth(1);
			rows[i].setGravity(Gravity.CENTER);
			// One size name turns the top border off for every row; any other name gives size 1, 3
			// or 6, and a name that matches none of them gives 0.
			if (!borderTopSizeName.equalsIgnoreCase(Strings.decodeShifted(4, (seed = Strings.secondaryKey()) * 2 % seed != 0 ? Strings.mix("", 46, 78) : "")))
			{
				int tborderTP = 0;
				if (borderTopSizeName.equalsIgnoreCase(Strings.decodeShifted(5, (seed = Strings.secondaryKey()) * 5 % seed != 0 ? Strings.mix("", 79, 13) : "")))
				{
					tborderTP = 1;
				} else if (borderTopSizeName.equalsIgnoreCase(Strings.decodeShifted(2, (seed = Strings.secondaryKey()) * 3 % seed != 0 ? Strings.decode("", 49, 54) : "")))
				{
					tborderTP = 3;
				} else if (borderTopSizeName.equalsIgnoreCase(Strings.decodeShifted(5, (seed = Strings.secondaryKey()) * 5 % seed != 0 ? Strings.scramble("", 90) : "")))
				{
					tborderTP = 6;
				}
				// Without a valid color the rows keep their current top and bottom colors, and
				// only size and style change.
				if(borderTopColor != null){
					rows[i].setBorderTopColor(borderTopColor);
					rows[i].setBorderBottomColor(borderTopColor);
				}
				// The default style is assigned once, on the first row, and stays in place for the
				// rows after it.
				if (borderTopStyleName==null) borderTopStyleName = Strings.decodeShifted(4, (seed = Strings.secondaryKey()) * 4 % seed != 0 ? Strings.interleave(111, 104, "") : "");
				if (borderTopStyleName.equalsIgnoreCase(Strings.decodeShifted(4, (seed = Strings.secondaryKey()) * 5 % seed == 0 ? "" : Strings.mask(44, 124, ""))))
				{
					rows[i].setBorderTopStyle( 2 );
					// Only the last row gets a bottom border, with the same style and size as the
					// top one, so the borders between rows are drawn once each.
					if (i == (rows.length - 1))
						rows[i].setBorderBottomStyle( 2 );
				} else if (borderTopStyleName.equalsIgnoreCase(Strings.decodeShifted(5, (seed = Strings.secondaryKey()) * 3 % seed == 0 ? "" : Strings.permute(72, 105, ""))))
				{
					rows[i].setBorderTopStyle( 3 );
					if (i == (rows.length - 1))
						rows[i].setBorderBottomStyle( 3 );
				} else
				{
					rows[i].setBorderTopStyle( 1 );
					if (i == (rows.length - 1))
						rows[i].setBorderBottomStyle( 1 );
				}
				
				rows[i].setBorderTopSize(tborderTP);
				if (i == (rows.length - 1))
					rows[i].setBorderBottomSize(tborderTP);
			}
			// The left settings go on every row's left and right edges alike, mapped to sizes 1,
			// 3, 6 or 0 in the same way as the top border.
			if (!borderLeftSizeName.equalsIgnoreCase(Strings.decodeShifted(5, (seed = Strings.secondaryKey()) * 5 % seed == 0 ? "" : Strings.shuffle("", 73, 107))))
			{
				int bLeftP = 0;
				if (borderLeftSizeName.equalsIgnoreCase(Strings.decodeShifted(5, (seed = Strings.secondaryKey()) * 5 % seed != 0 ? Strings.decodeShifted(108, "") : "")))
				{
					bLeftP = 1;
				} else if (borderLeftSizeName.equalsIgnoreCase(Strings.decodeShifted(1, (seed = Strings.secondaryKey()) * 5 % seed != 0 ? Strings.scramble("", 124) : "")))
				{
					bLeftP = 3;
				} else if (borderLeftSizeName.equalsIgnoreCase(Strings.decodeShifted(1, (seed = Strings.secondaryKey()) * 5 % seed == 0 ? "" : Strings.mask(44, 35, ""))))
				{
					bLeftP = 6;
				}
				if(borderLeftColor != null){
					rows[i].setBorderLeftColor(borderLeftColor);
					rows[i].setBorderRightColor(borderLeftColor);
				}
				if (borderLeftStyleName==null) borderLeftStyleName = Strings.decodeShifted(5, (seed = Strings.secondaryKey()) * 3 % seed != 0 ? Strings.shuffle("", 5, 29) : "");
				if (borderLeftStyleName.equalsIgnoreCase(Strings.decodeShifted(3, (seed = Strings.secondaryKey()) * 5 % seed == 0 ? "" : Strings.mask(18, 115, ""))))
				{
					rows[i].setBorderLeftStyle( 2 );
					rows[i].setBorderRightStyle( 2 );
				} else if (borderLeftStyleName.equalsIgnoreCase(Strings.decodeShifted(5, (seed = Strings.secondaryKey()) * 5 % seed == 0 ? "" : Strings.interleave(124, 112, ""))))
				{
					rows[i].setBorderLeftStyle( 3 );
					rows[i].setBorderRightStyle( 3 );
				} else
				{
					rows[i].setBorderLeftStyle( 1 );
					rows[i].setBorderRightStyle( 1 );
				}
				rows[i].setBorderLeftSize(bLeftP);
				rows[i].setBorderRightSize(bLeftP);
			}
		}
	}
	/**
	 * Handles one command at a time. When isPressedOrHovered() reports true, it restyles, forwards
	 * or relayouts depending on which flags are set, and it returns true. A hidden state only
	 * refreshes visibility. Any other state accepts just one command and returns false for the
	 * rest.
	 */
	@Override
	public boolean isEnabledFor(String command){
		int seed;
		applyStateFlags(command);
		if(isPressedOrHovered()){
			if(hovered) {
				applyAttributeVisibility();
				applyDimensions();
				applyPadding();
				applyBackground();
				applyBorder();
				applyEffects();
				applyMargins();
				applyAlignment();
				// Passing null restyles the rows already in the table, so hovering never creates
				// new rows.
				buildRows(null);
			}
			if(pressed) {
				// Every cell component gets the same fixed command, and its return value is
				// ignored.
				for (BaseComponent cp :  rowPresenters) {
					cp.isEnabledFor(Strings.decodeRotated(4, (seed = Strings.tertiaryKey()) * 3 % seed != 0 ? Strings.interleave(39, 33, "") : ""));
				}
			}
			if(focusable) {
				getView().requestLayout();
				getView().invalidate();
			}
		} else 	if(isHidden()){
			updateVisibility();
		} else {
			if(!Strings.decodeRotated(1, (seed = Strings.tertiaryKey()) * 5 % seed == 0 ? "" : Strings.permute(74, 4, "")).equalsIgnoreCase(command))
			{ 
				return false;
			}
			applyOnCall();
		}
		return true;
	}
	@Override
	public boolean isCollapsed() {
		// Always reports true, whatever the table holds.
		return true;
	}

	@Override
	public View getView() {
		// Callers get the wrapper instead of the table whenever init created one.
		if (tableWrapper != null)
			return tableWrapper;
		return tableView;
	}
}
