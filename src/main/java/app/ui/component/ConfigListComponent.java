/*
 * Builds a horizontal row of clickable item images for a configured list and places it in a
 * PercentScrollView. init creates the scroll view and calls buildItems. buildItems applies the
 * layout attributes, turns each configured list item into one or more concrete items with
 * placeholders expanded against the scope, and then renders an ImageView per item. A group item
 * yields one concrete item per row of an ItemCursor; any other item yields one item, marked
 * selected when its value matches the component's selection. isEnabledFor reacts to state changes
 * by rebuilding, updating visibility or running applyOnCall.
 */
package app.ui.component;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.resolve.PlaceholderExpander;
import app.core3.InterfaceView;
import app.core.cursor.ItemCursor;
import app.archive.AppBootstrap;
import app.layout.component.PercentScrollView;
import app.maps.model.CollectionFilters;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;
import util.text.codec.StringDecoder;

public class ConfigListComponent extends VisualComponent {
	// UI element
	public PercentScrollView listView;

	/**
	 * Reports the component as collapsed in every case, whatever its state.
	 */
	@Override
	public boolean isCollapsed() {
		return true;
	}

	/**
	 * Returns listView, which stays null until init has run.
	 */
	@Override
	public View getView() {
		return listView;
	}

	public ConfigListComponent(ConfigurationActivity _activity) {
		super(_activity);
	}

	/**
	 * listView has to be created before buildItems, because buildItems starts by calling
	 * removeAllViews on it.
	 */
	@Override
	public void init(InterfaceView _scope) {
		super.init(_scope);
		listView = new PercentScrollView(this.activity);
		buildItems();
	}

	/**
	 * Applies the fixed item height and width from the component attributes
	 */
	public final void applyItemSize() {
		// Reads the item-height attribute, whose key comes from StringDecoder. A value that
		// toFloat reports as Float.MIN_VALUE is parsed as a dimension. Any other positive value is
		// taken as a percentage of the list's fixed height.
		int heightSeed = StringDecoder.seedB();
		String itemsize = this.component.getAttribute(StringDecoder.rotateString((heightSeed * 3 % heightSeed == 0 ? "" : StringDecoder.buildString(33, 57, "")), 46, 2));
		if (itemsize != null && !itemsize.isEmpty()) {
			float xsize = AppBootstrap.toFloat(itemsize.replace("", ""));
			// Dimension branch: the full attribute string goes through parseDimension.
			if (xsize == Float.MIN_VALUE) {
				listView.setFixedItemHeight((int) CollectionFilters.parseDimension(activity, itemsize, true));
			} else if (listView.getFixedHeight() > 0 && xsize > 0) {
				listView.setFixedItemHeight((int) ((xsize / 100) * listView.getFixedHeight()));
			}
		}
		// Same steps for the item width, with the percentage taken of listView's fixed width.
		int widthSeed = StringDecoder.seedB();
		itemsize = this.component.getAttribute(StringDecoder.rotateString((widthSeed * 4 % widthSeed == 0 ? "" : StringDecoder.pick(24, "")), 64, 2));
		if (itemsize != null && !itemsize.isEmpty()) {
			float wsize = AppBootstrap.toFloat(itemsize.replace("", ""));
			if (wsize == Float.MIN_VALUE) {
				listView.setItemFixedWidth((int) CollectionFilters.parseDimension(activity, itemsize, true));
			} else if (listView.getFixedWidth() > 0 && wsize > 0) {
				listView.setItemFixedWidth((int) ((wsize / 100) * listView.getFixedWidth()));
			}
		}
	}

	/**
	 * Rebuilds the item views from the list items
	 */
	public final void buildItems() {
		// Clears the old row so that a rebuild from isEnabledFor does not stack a second copy.
		listView.removeAllViews();

		applyWidth();
		applyHeight();

		applyPadding();
		applyAnimations();
		applyAttributeVisibility();
		applyMargins();
		// Runs last among the apply calls, because its percentages use listView's fixed height and
		// width as they stand at this point.
		applyItemSize();

		ArrayList<ConfigurationVisualItemVTList> items = new ArrayList<>();

		ConfigurationVisualComponentVTList component = (ConfigurationVisualComponentVTList) this.component;

		List<ConfigurationVisualItemVTList> listItems = component.listItems;
		int selectedSeed = StringDecoder.seedA();
		// The selection value is expanded without a cursor and compared case-insensitively against
		// each non-group item's value attribute.
		String selected = PlaceholderExpander.expandFull(scope, component.getAttribute(StringDecoder.pick(4, (selectedSeed * 5 % selectedSeed == 0 ? "" : StringDecoder.xorString("", 120, 80)))), null);
		// Get all list items
		for (ConfigurationVisualItemVTList listItem : listItems) {
			int groupFlagSeed = StringDecoder.seedA();
			// Items that pass this attribute check are group items and are expanded once per
			// cursor row. All other items become exactly one concrete item.
			if (listItem.getAttribute(StringDecoder.pick(1, (groupFlagSeed * 4 % groupFlagSeed == 0 ? "" : StringDecoder.xorString("", 15, 13)))).equalsIgnoreCase("")) {
				int groupSeed = StringDecoder.seedA();
				// Integer.parseInt throws NumberFormatException when the group attribute is
				// missing or not numeric, which aborts the whole rebuild.
				int group = Integer.parseInt(listItem.getAttribute(StringDecoder.pick(2, (groupSeed * 5 % groupSeed == 0 ? "" : StringDecoder.rotateString("", 72, 91)))));
				ItemCursor c = new ItemCursor(scope, group);
				// The index is set to -1 before the loop, and moveNext advances from there on each
				// call.
				c.index = -1;
				int index = 0;
				while (c.moveNext()) {
					ConfigurationVisualItemVTList item = (ConfigurationVisualItemVTList) ConfigurationVisualItemVTList.buildItem(((ConfigurationVisualItem) listItem).parent);
					// Each item keeps its own clone, because c itself goes on moving through the
					// remaining rows.
					item.cursor = c.clone();
					((ConfigurationVisualItem) item).parent = ((ConfigurationVisualItem) listItem).parent;
					for (String key : listItem.getAttributesKeys()) {
						String _value = listItem.getAttribute(key);
						// Expanding against c lets placeholders resolve to values from the current
						// row.
						String value = PlaceholderExpander.expandFull(scope, _value, c);
						item.putAttribute(key, value);
					}
					// Only the cursor's current row receives the selected-state attribute
					// overrides. Null expansions are stored as empty strings.
					if (c.isAtCurrent()) {
						for (String key : listItem.selectedAttributeKeys) {
							String _value = listItem.getSelectedAttribute(key);
							String value = PlaceholderExpander.expandFull(scope, _value, c);
							item.putAttribute(key, (value == null ? "" : value));
						}
					}
					int indexSeed = StringDecoder.seedA();
					// Records the row's position within its group as a string, counting from 0.
					// For example, a group with three rows gives 0, 1 and 2.
					item.putAttribute(StringDecoder.pick(2, (indexSeed * 5 % indexSeed == 0 ? "" : (indexSeed * 5 % indexSeed != 0 ? StringDecoder.offsetString("", 119, 77) : ""))), (index++) + "");
					items.add(item);
				}
			} else {
				ConfigurationVisualItemVTList item = (ConfigurationVisualItemVTList) ConfigurationVisualItemVTList.buildItem(((ConfigurationVisualItem) listItem).parent);
				((ConfigurationVisualItem) item).parent = ((ConfigurationVisualItem) listItem).parent;
				boolean selectedOpt = false;
				// The match test only runs when a selection value is present. Otherwise no static
				// item is marked selected.
				if (selected != null && !selected.equals("")) {
					int valueSeed = StringDecoder.seedA();
					String _value = listItem.getAttribute(StringDecoder.pick(2, (valueSeed * 2 % valueSeed == 0 ? "" : StringDecoder.selectString(26, 58, ""))));
					String value = PlaceholderExpander.expandFull(scope, _value, null);
					if (selected.equalsIgnoreCase(value)) {
						selectedOpt = true;
					}
				}
				for (String key : listItem.getAttributesKeys()) {
					String _value = listItem.getAttribute(key);
					String value = PlaceholderExpander.expandFull(scope, _value, null);
					item.putAttribute(key, value);
				}
				// Selected attributes are written after the normal ones, so they overwrite any key
				// the two share.
				if (selectedOpt) {
					for (String key : listItem.selectedAttributeKeys) {
						String _value = listItem.getSelectedAttribute(key);
						String value = PlaceholderExpander.expandFull(scope, _value, null);
						item.putAttribute(key, (value == null ? "" : value));
					}
				}
				items.add(item);
			}
		}
		// All images go into one horizontal LinearLayout that wraps its content, and it becomes
		// the scroll view's only child.
		LinearLayout r = new LinearLayout(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		r.setLayoutParams(params);
		r.setOrientation(LinearLayout.HORIZONTAL);
		for (ConfigurationVisualItemVTList item : items) {
			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			ImageView iview = new ImageView(activity);
			int imageSeed = StringDecoder.seedA();
			// Image handling runs only when the item has an image attribute.
			String img = item.getAttribute(StringDecoder.pick(3, (imageSeed * 3 % imageSeed == 0 ? "" : StringDecoder.pick(90, ""))));
			if (img != null) {
				int ws = 0;
				int hs = 0;
				if (listView.getFixedItemHeight() > 0) {
					hs = listView.getFixedItemHeight();
				}
				if (listView.getItemFixedWidth() > 0) {
					ws = listView.getItemFixedWidth();
				}
				// A missing dimension is derived from the drawable's aspect ratio
				if (ws == 0 || hs == 0) {
					Drawable d = AppController.getInstance().getHelper().loadDrawable(activity, img);
					iview.setImageDrawable(d);
					if (ws == 0 && hs > 0) {
						ws = hs * d.getIntrinsicWidth() / d.getIntrinsicHeight();
					} else if (hs == 0 && ws > 0) {
						hs = ws * d.getIntrinsicHeight() / d.getIntrinsicWidth();
					}
				}
				if (ws > 0 && hs > 0) {
					// The bitmap is loaded at the target size and then scaled to exactly ws × hs,
					// which replaces any drawable set above.
					Bitmap b = AppController.getInstance().getHelper().loadBitmap(img, ws, hs, null);
					b = Bitmap.createScaledBitmap(b, ws, hs, true);
					BitmapDrawable d = new BitmapDrawable(activity.getResources(), b);
					iview.setImageDrawable(d);
				}
			}
			TextView textView = new TextView(listView.getContext());
			int textSeed = StringDecoder.seedA();
			textView.setText(item.getAttribute(StringDecoder.pick(2, (textSeed * 2 % textSeed == 0 ? "" : (textSeed * 2 % textSeed != 0 ? StringDecoder.offsetString("", 116, 105) : "")))));
			int colorSeed = StringDecoder.seedA();
			String textcolor = item.getAttribute(StringDecoder.pick(3, (colorSeed * 5 % colorSeed == 0 ? "" : (colorSeed * 5 % colorSeed != 0 ? StringDecoder.shiftString("", 104) : ""))));
			if (textcolor != null) {
				textView.setTextColor(CollectionFilters.parseColor(textcolor));
			}
			p.addRule(RelativeLayout.CENTER_IN_PARENT, iview.getId());
			r.addView(iview);
			// Each image's click handler gets the concrete item, so it sees that item's expanded
			// attributes and cursor.
			iview.setOnClickListener(new ConfigItemClickListener(scope, item, activity));
		}
		listView.addView(r);
	}

	/**
	 * Rebuilds when pressed or hovered, and also re-lays out and invalidates if the component is
	 * focusable. When hidden, it updates visibility. Otherwise it runs applyOnCall only for the
	 * one xpath matched below and returns false for any other xpath.
	 */
	@Override
	public boolean isEnabledFor(String xpath) {
		applyStateFlags(xpath);
		if (isPressedOrHovered()) {
			buildItems();
			if (focusable) {
				listView.requestLayout();
				listView.postInvalidate();
			}
		} else if (isHidden()) {
			updateVisibility();
		} else {
			int seed = StringDecoder.seedC();
			if (!StringDecoder.shiftString((seed * 4 % seed != 0 ? StringDecoder.rotateString("", 46, 5) : ""), 4).equalsIgnoreCase(xpath)) {
				return false;
			}
			applyOnCall();
		}
		return true;
	}
}
