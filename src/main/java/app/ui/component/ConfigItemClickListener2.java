/*
 * Handles taps on a list of configuration items for one host view. The tapped item's attributes
 * may first record a selection. They may then set a case message built by placeholder expansion.
 * Last, a message is forwarded through the app controller. A cursor over a looped variable, if one
 * is created for the case message, is kept and reused when the final message is expanded.
 */
package app.ui.component;

import android.view.View;
import android.widget.AdapterView;

import app.core.cursor.ItemCursor;
import app.core3.InterfaceView;
import app.resolve.PlaceholderExpander;
import app.core2.AppController;
import app.settings2.SettingsStore;
import app.text.Strings.StringDecoder;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;

public class ConfigItemClickListener2
        implements AdapterView.OnItemClickListener {
    /**
     * View passed to every settings, expansion and forwarding call.
     */
    public InterfaceView host;
    public boolean cyclic = false;
    /**
     * Divisor for wrapping positions, read only when cyclic is true, so the single-argument
     * constructor's default is never used.
     */
    public int cycleLength = -1;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        int magicIndex = index;
        // Maps a repeating list back onto real items, e.g. cycleLength 5 and position 7 give item
        // 2; a zero length would throw ArithmeticException.
        if (cyclic) {
            magicIndex = magicIndex % cycleLength;
        }
        // Decoder calls whose results are unused
        int seed = StringDecoder.opaqueInt();
        StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decodeIndexed(42, 27, ""), 2, 43);
        seed = StringDecoder.opaqueInt();
        StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decodeShift(24, "") : "", 4, 73);
        seed = StringDecoder.opaqueInt();
        StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decodeOffset(16, 82, "") : "", 4, 66);
        // The adapter must hold a ConfigurationVisualItemVTList at this position, or the cast
        // throws outside the try block.
        ConfigurationVisualItemVTList itemVTList = (ConfigurationVisualItemVTList) parent.getItemAtPosition(magicIndex);

        seed = StringDecoder.opaqueInt();
        String eventType = itemVTList.getAttribute(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decodeMixed("", 75, 92) : "", 1, 13));
        // An empty event type means the item carries a selection case and a variable id, both
        // parsed as integers and stored before the case message; a non-integer value throws
        // NumberFormatException here, uncaught.
        if (eventType.equalsIgnoreCase("")) {
            seed = StringDecoder.opaqueInt();
            int selectionCase = Integer.parseInt(itemVTList.getAttribute(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decodeIndexed(109, 1, ""), 4, 110)));
            seed = StringDecoder.opaqueInt();
            StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decodeKeyed("", 17) : "", 4, 119);
            seed = StringDecoder.opaqueInt();
            StringDecoder.decode(seed * 3 % seed != 0 ? StringDecoder.decodeRotated("", 114, 126) : "", 3, 119);
            seed = StringDecoder.opaqueInt();
            int index_variable_id =
                    Integer.parseInt(itemVTList.getAttribute(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decodeRange(102, 106, "") : "", 1, 105)));
            seed = StringDecoder.opaqueInt();
            StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decodeKeyed("", 68) : "", 2, 98);
            seed = StringDecoder.opaqueInt();
            StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decodeShift(126, ""), 3, 120);
            SettingsStore.getInstance().setSelection(host, selectionCase, index_variable_id);
        }
        // Stays null unless the looped branch runs; once set, it is still used for the final
        // message even if the try block fails afterwards.
        ItemCursor itemCursor = null;

        try {
            seed = StringDecoder.opaqueInt();
            // The case index is read from the item's parent, and a value that is not an integer
            // skips the whole case-message step via the catch.
            int case_index =
                    Integer.parseInt(((ConfigurationVisualItem) itemVTList).parent.getAttribute(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decode("", 50, 74), 4, 23)));
            seed = StringDecoder.opaqueInt();
            StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decodeMixed("", 22, 102), 5, 114);
            seed = StringDecoder.opaqueInt();
            StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.decodeOffset(22, 75, ""), 3, 113);

            seed = StringDecoder.opaqueInt();
            String not_empty_variable = itemVTList.getAttribute(StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decodeShift(101, ""), 4, 44));
            // Without this attribute no case message is stored.
            if (not_empty_variable != null) {
                seed = StringDecoder.opaqueInt();
                StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decodeRange(19, 119, ""), 3, 57);
                seed = StringDecoder.opaqueInt();
                StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.decodeKeyed("", 93), 3, 27);

                String msg_name;
                if (!eventType.equalsIgnoreCase("")) {
                    msg_name = PlaceholderExpander.expandFull(host, not_empty_variable, null);
                } else {
                    seed = StringDecoder.opaqueInt();
                    int index_variable_loop =
                            Integer.parseInt(itemVTList.getAttribute(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decodeShift(37, "") : "", 5, 113)));
                    seed = StringDecoder.opaqueInt();
                    int index_variable_id =
                            Integer.parseInt(itemVTList.getAttribute(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.decodeSeeded(54, "") : "", 1, 117)));
                    // The index is reset to -1 before walking with moveNext until it returns
                    // false; msg_name keeps the expansion from the last position where isAtCurrent
                    // holds.
                    itemCursor = new ItemCursor(host, index_variable_loop);
                    itemCursor.index = -1;
                    msg_name = null;
                    while (itemCursor.moveNext()) {
                        if (itemCursor.isAtCurrent()) {
                            msg_name = PlaceholderExpander.expandFull(host, not_empty_variable, itemCursor);
                        }
                    }
                    // With no current entry, the exception names the loop and id values but is
                    // caught just below, so only setCaseMessage is skipped.
                    if (msg_name == null) {
                        throw new RuntimeException(StringDecoder.decode((seed = StringDecoder.opaqueInt()) * 3 % seed == 0 ? "" : StringDecoder.decode("", 74, 96), 2, 1) + index_variable_loop + StringDecoder.decode((seed = StringDecoder.opaqueInt()) * 5 % seed == 0 ? "" : StringDecoder.decodeIndexed(32, 9, ""), 5, 58) + index_variable_id);
                    }
                }

                seed = StringDecoder.opaqueInt();
                StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decodeOffset(46, 118, "") : "", 4, 80);
                seed = StringDecoder.opaqueInt();
                StringDecoder.decode(seed * 3 % seed == 0 ? "" : StringDecoder.decodeShift(104, ""), 3, 48);
                SettingsStore.getInstance().setCaseMessage(host, case_index, msg_name);
            }
        } catch (Exception exception) {
            // Any failure in the block, including the exception thrown above, ends here silently,
            // and the forwarding below still runs.
            seed = StringDecoder.opaqueInt();
            StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decodeKeyed("", 17) : "", 3, 56);
            seed = StringDecoder.opaqueInt();
            StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decode("", 125, 73) : "", 2, 44);
        }

        seed = StringDecoder.opaqueInt();
        String msg = itemVTList.getAttribute(StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.decodeOffset(101, 20, "") : "", 2, 74));
        // The message is expanded only when the looped branch created a cursor; a null result
        // skips forwarding.
        if (itemCursor != null) {
            msg = PlaceholderExpander.expandFull(host, msg, itemCursor);
        }
        if (msg != null) {
            AppController.getInstance().forward(host, msg);
        }
    }
    public ConfigItemClickListener2(InterfaceView icon_host) {
        host = icon_host;
    }

    /**
     * For repeating lists: magic_counter becomes the length that positions are reduced by.
     */
    public ConfigItemClickListener2(InterfaceView icon_host, boolean cyclic, int magic_counter) {
        host = icon_host;
        this.cyclic = cyclic;
        cycleLength = magic_counter;
    }
}
