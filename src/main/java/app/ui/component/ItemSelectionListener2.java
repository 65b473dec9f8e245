/*
 * Handles selection in an AdapterView whose entries are configured list items, writing the chosen
 * item's values to SettingsStore for the host view. A group item stores an integer key and value
 * pair, and then resolves a string through the group's current cursor row. Other items resolve the
 * string with no cursor. The resolved string is stored under a key taken from the parent
 * component. The first selection only records settings. Each later selection may also forward an
 * expression to AppController.
 */
package app.ui.component;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import app.core2.AppController;
import app.resolve.PlaceholderExpander;
import app.core3.InterfaceView;
import app.core.cursor.ItemCursor;
import app.settings2.SettingsStore;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;
import util.text.codec.StringDecoder;

public class ItemSelectionListener2 implements AdapterView.OnItemSelectedListener {
	/**
	 * The view scope used for settings writes, placeholder expansion and forwarding.
	 */
	public InterfaceView host;

	/**
	 * False until the first onItemSelected call has finished, which lets that first call skip
	 * forwarding.
	 */
	public boolean initialized;

	public ItemSelectionListener2(Activity c, InterfaceView s) {
		host = s;
		int maskSeed = StringDecoder.seedA();
		StringDecoder.pick(2, (maskSeed * 4 % maskSeed != 0 ? StringDecoder.maskString("", 81) : ""));
		int selectSeed = StringDecoder.seedA();
		StringDecoder.pick(3, (selectSeed * 2 % selectSeed != 0 ? StringDecoder.selectString(45, 71, "") : ""));
		initialized = false;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		int shiftSeed = StringDecoder.seedA();
		StringDecoder.pick(3, (shiftSeed * 2 % shiftSeed == 0 ? "" : StringDecoder.shiftString("", 123)));
		int rotateSeed = StringDecoder.seedA();
		StringDecoder.pick(1, (rotateSeed * 4 % rotateSeed == 0 ? "" : StringDecoder.rotateString("", 33, 110)));
		int mixSeed = StringDecoder.seedA();
		StringDecoder.pick(5, (mixSeed * 2 % mixSeed == 0 ? "" : (mixSeed * 2 % mixSeed != 0 ? StringDecoder.mixString(109, 48, "") : "")));
		// Assumes the adapter holds ConfigurationVisualItemVTList entries. Any other type throws
		// ClassCastException here, outside the try block.
		ConfigurationVisualItemVTList item = (ConfigurationVisualItemVTList) parent.getItemAtPosition(position);
		int titleSeed = StringDecoder.seedA();
		String title = item.getAttribute(StringDecoder.pick(2, (titleSeed * 4 % titleSeed == 0 ? "" : StringDecoder.shiftString("", 38))));
		// Only items that pass this title check store the integer key/value pair. Both come from
		// Integer.parseInt, so non-numeric attributes throw before anything is stored.
		if (title.equalsIgnoreCase("")) {
			int keySeed = StringDecoder.seedA();
			int key = Integer.parseInt(item.getAttribute(StringDecoder.pick(2, (keySeed * 3 % keySeed == 0 ? "" : (keySeed * 3 % keySeed != 0 ? StringDecoder.mixString(38, 18, "") : "")))));
			int xorSeed = StringDecoder.seedA();
			StringDecoder.pick(5, (xorSeed * 4 % xorSeed == 0 ? "" : StringDecoder.xorString("", 87, 31)));
			int maskSeed = StringDecoder.seedA();
			StringDecoder.pick(5, (maskSeed * 5 % maskSeed == 0 ? "" : StringDecoder.maskString("", 56)));
			int valueSeed = StringDecoder.seedA();
			int value = Integer.parseInt(item.getAttribute(StringDecoder.pick(5, (valueSeed * 3 % valueSeed == 0 ? "" : StringDecoder.buildString(115, 75, "")))));
			int trailingSeed = StringDecoder.seedA();
			StringDecoder.pick(4, (trailingSeed * 2 % trailingSeed == 0 ? "" : StringDecoder.xorString("", 46, 120)));
			int buildSeed = StringDecoder.seedA();
			StringDecoder.pick(3, (buildSeed * 3 % buildSeed == 0 ? "" : StringDecoder.buildString(30, 24, "")));
			SettingsStore.getInstance().putItemValue(host, key, value);
		}
		// Everything in this block is optional. Any exception, such as a failed parseInt, a
		// missing parent or an unresolved group, ends the block without storing the string value,
		// and handling carries on with the initialized check.
		try {
			ConfigurationVisualComponent comp = ((ConfigurationVisualItem) item).parent;
			int nextKeySeed = StringDecoder.seedA();
			// The storage key belongs to the parent component rather than the item, so all items
			// of one list write to the same key.
			int nextKey = Integer.parseInt(comp.getAttribute(StringDecoder.pick(5, (nextKeySeed * 4 % nextKeySeed == 0 ? "" : StringDecoder.offsetString("", 123, 27)))));
			int nextValueSeed = StringDecoder.seedA();
			String nextValue = item.getAttribute(StringDecoder.pick(5, (nextValueSeed * 2 % nextValueSeed == 0 ? "" : (nextValueSeed * 2 % nextValueSeed != 0 ? StringDecoder.reverseString(12, "") : ""))));
			// With no value attribute on the item, no string setting is written.
			if (nextValue != null) {
				int valueShiftSeed = StringDecoder.seedA();
				StringDecoder.pick(2, (valueShiftSeed * 2 % valueShiftSeed == 0 ? "" : (valueShiftSeed * 2 % valueShiftSeed != 0 ? StringDecoder.shiftString("", 20) : "")));
				int reverseSeed = StringDecoder.seedA();
				StringDecoder.pick(2, (reverseSeed * 2 % reverseSeed == 0 ? "" : (reverseSeed * 2 % reverseSeed != 0 ? StringDecoder.reverseString(59, "") : "")));
				String resolved = null;
				if (title.equalsIgnoreCase("")) {
					int groupSeed = StringDecoder.seedA();
					int groupId = Integer.parseInt(item.getAttribute(StringDecoder.pick(3, (groupSeed * 3 % groupSeed == 0 ? "" : (groupSeed * 3 % groupSeed != 0 ? StringDecoder.buildString(107, 6, "") : "")))));
					int itemSeed = StringDecoder.seedA();
					int itemId = Integer.parseInt(item.getAttribute(StringDecoder.pick(2, (itemSeed * 2 % itemSeed == 0 ? "" : StringDecoder.selectString(65, 58, "")))));
					ItemCursor c = new ItemCursor(host, groupId);
					// The index starts at -1 before the loop, as in ConfigListComponent.
					c.index = -1;
					// Resolve the value against the current row of the group
					while (c.moveNext()) {
						if (c.isAtCurrent()) {
							resolved = PlaceholderExpander.expandFull(host, nextValue, c);
						}
					}
					// If no row is current, this throw lands in the catch below, so nothing is
					// stored for nextKey.
					if (resolved == null) {
						int messageSeed = StringDecoder.seedA();
						int separatorSeed = StringDecoder.seedA();
						throw new RuntimeException(StringDecoder.pick(5, (messageSeed * 5 % messageSeed == 0 ? "" : (messageSeed * 5 % messageSeed != 0 ? StringDecoder.offsetString("", 62, 78) : ""))) + groupId + StringDecoder.pick(2, (separatorSeed * 2 % separatorSeed == 0 ? "" : (separatorSeed * 2 % separatorSeed != 0 ? StringDecoder.selectString(55, 108, "") : ""))) + itemId);
					}
				} else {
					// Non-group items expand with no cursor, so only placeholders that need no row
					// values can resolve.
					resolved = PlaceholderExpander.expandFull(host, nextValue, null);
				}
				// Writes the resolved string under the parent's key for this host.
				SettingsStore.getInstance().putStringValue(host, nextKey, resolved);
			}
		} catch (Exception ignored) {
			int offsetSeed = StringDecoder.seedA();
			StringDecoder.pick(4, (offsetSeed * 4 % offsetSeed == 0 ? "" : (offsetSeed * 4 % offsetSeed != 0 ? StringDecoder.offsetString("", 49, 54) : "")));
			int fallbackSeed = StringDecoder.seedA();
			StringDecoder.pick(5, (fallbackSeed * 3 % fallbackSeed == 0 ? "" : (fallbackSeed * 3 % fallbackSeed != 0 ? StringDecoder.rotateString("", 22, 82) : "")));
		}
		// AdapterView widgets such as Spinner usually report their initial selection, so the first
		// call stores settings but does not forward. Every later call may forward.
		if (initialized == false) {
			int firstRunSeed = StringDecoder.seedA();
			StringDecoder.pick(5, (firstRunSeed * 3 % firstRunSeed == 0 ? "" : (firstRunSeed * 3 % firstRunSeed != 0 ? StringDecoder.pick(48, "") : "")));
			int firstRunRotateSeed = StringDecoder.seedA();
			StringDecoder.pick(1, (firstRunRotateSeed * 2 % firstRunRotateSeed == 0 ? "" : StringDecoder.rotateString("", 110, 24)));
			initialized = true;
			return;
		} else {
			int exprSeed = StringDecoder.seedA();
			String expr = item.getAttribute(StringDecoder.pick(4, (exprSeed * 5 % exprSeed == 0 ? "" : StringDecoder.pick(43, ""))));
			int exprXorSeed = StringDecoder.seedA();
			StringDecoder.pick(4, (exprXorSeed * 4 % exprXorSeed == 0 ? "" : (exprXorSeed * 4 % exprXorSeed != 0 ? StringDecoder.xorString("", 124, 125) : "")));
			int exprTailSeed = StringDecoder.seedA();
			StringDecoder.pick(1, (exprTailSeed * 2 % exprTailSeed == 0 ? "" : StringDecoder.xorString("", 34, 91)));
			// Forwarding happens only when the item's expression is non-null and passes this
			// check. Otherwise the method ends with only the settings written.
			if (expr != null && !expr.equals("")) {
				AppController.getInstance().forward(host, expr);
				return;
			}
		}
	}

	/**
	 * No action is taken when the selection is cleared, and stored settings stay as they are.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

}
