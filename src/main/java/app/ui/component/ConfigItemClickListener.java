/*
 * Handles a tap on a configured list item by writing its values into the shared settings store and
 * then forwarding the item's action to the app controller. When the item's pressed attribute is
 * empty, it first records a numeric selection. Inside a guarded block it then builds display text
 * from a format attribute, using an ItemCursor to find the current row, and stores that text under
 * the parent's group index. Failures while building the text are swallowed, so the final forward
 * runs whenever onClick gets past the selection step.
 */
package app.ui.component;

import android.app.Activity;
import android.view.View;

import app.core2.AppController;
import app.core3.InterfaceView;
import app.core.cursor.ItemCursor;
import app.settings2.SettingsStore;
import app.resolve.PlaceholderExpander;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;
import text.codec.strings.StringDecoder;

public class ConfigItemClickListener implements View.OnClickListener {
  public ConfigurationVisualItemVTList item;
  /**
   * View passed as the context to every collaborator: the settings store, the cursor, the
   * placeholder expander and the controller.
   */
  public InterfaceView callback;


  public ConfigItemClickListener(InterfaceView view, ConfigurationVisualItemVTList item, Activity activity) {
    this.callback = view;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    int currentValue = StringDecoder.guardValue();
    StringDecoder.unmask(108, 5, currentValue*5%currentValue != 0 ? StringDecoder.decode("",  8) : "");
    currentValue = StringDecoder.guardValue();
    StringDecoder.unmask(112, 5, currentValue*4%currentValue != 0 ? StringDecoder.unmask("", 27, 11) : "");
    currentValue = StringDecoder.guardValue();
    // Only the empty string matches the case-insensitive check below; such an item is treated as a
    // selectable row, and the same test later decides how the text is expanded.
    String pressed = this.item.getAttribute(StringDecoder.unmask(93, 3, currentValue*3%currentValue != 0 ? StringDecoder.unmask("", 104, 55) : ""));
    if (pressed.equalsIgnoreCase("")) {
      currentValue = StringDecoder.guardValue();
      // These parseInt calls sit outside the try, so a missing or non-numeric attribute throws out
      // of onClick and the action is never forwarded.
      int setValue = Integer.parseInt(this.item.getAttribute(StringDecoder.unmask(8, 5, currentValue*5%currentValue == 0 ? "" : StringDecoder.decode("",  56))));
      currentValue = StringDecoder.guardValue();
      StringDecoder.unmask(62, 1, currentValue*3%currentValue != 0 ? StringDecoder.decode(124, 33, "") : "");
      currentValue = StringDecoder.guardValue();
      StringDecoder.unmask(120, 5, currentValue*5%currentValue != 0 ? StringDecoder.unscramble(40, 107, "") : "");
      currentValue = StringDecoder.guardValue();
      int property = Integer.parseInt(this.item.getAttribute(StringDecoder.unmask(92, 2, currentValue*5%currentValue == 0 ? "" : StringDecoder.decode(80,  ""))));
      currentValue = StringDecoder.guardValue();
      StringDecoder.unmask(40, 3, currentValue*3%currentValue == 0 ? "" : StringDecoder.unscramble("", 23));
      currentValue = StringDecoder.guardValue();
      StringDecoder.unmask(79, 5, currentValue*4%currentValue != 0 ? StringDecoder.decode(8, 24,  "") : "");
      SettingsStore.getInstance().setSelection(this.callback, setValue, property);
    }

    try {
      // The cast, the group index parse and everything below it are inside the try, so any
      // exception from here only skips storing the text.
      ConfigurationVisualComponent parent = ((ConfigurationVisualItem)this.item).parent;
      currentValue = StringDecoder.guardValue();
      int groupIndex = Integer.parseInt(parent.getAttribute(StringDecoder.unmask(15, 2, currentValue*2%currentValue != 0 ? StringDecoder.unscramble(21, 7, "") : "")));
      currentValue = StringDecoder.guardValue();
      StringDecoder.unmask(42, 5, currentValue*5%currentValue == 0 ? "" : StringDecoder.unscramble(28, 125, ""));
      currentValue = StringDecoder.guardValue();
      StringDecoder.unmask(16, 3, currentValue*3%currentValue != 0 ? StringDecoder.decode("", 110) : "");
      currentValue = StringDecoder.guardValue();
      String formatString = this.item.getAttribute(StringDecoder.unmask(97, 3, currentValue*3%currentValue != 0 ? StringDecoder.unscramble(119,  "") : ""));
      // Without a format attribute no text is stored, but the action is still forwarded.
      if (formatString != null) {
        currentValue = StringDecoder.guardValue();
        StringDecoder.unmask(62, 3, currentValue*3%currentValue == 0 ? "" : StringDecoder.decode(84, ""));
        currentValue = StringDecoder.guardValue();
        StringDecoder.unmask(50, 4, currentValue*5%currentValue != 0 ? StringDecoder.unscramble(27, 123, "") : "");
        String text = null;
        if (pressed.equalsIgnoreCase("")) {
          currentValue = StringDecoder.guardValue();
          int id = Integer.parseInt(this.item.getAttribute(StringDecoder.unmask(32, 2, currentValue*3%currentValue != 0 ? StringDecoder.unscramble(50, "") : "")));
          currentValue = StringDecoder.guardValue();
          int listId = Integer.parseInt(this.item.getAttribute(StringDecoder.unmask(111, 3, currentValue*4%currentValue != 0 ? StringDecoder.unscramble("", 57) : "")));
          // The cursor index is set to -1 before the loop walks the rows with moveNext; if several
          // rows report isAtCurrent, the last one's expansion is kept.
          ItemCursor cursor = new ItemCursor(this.callback, id);
          cursor.index = -1;

          // expand the text for the row the cursor is currently on
          while(cursor.moveNext()) {
            if (cursor.isAtCurrent()) {
              text = PlaceholderExpander.expandFull(this.callback, formatString, cursor);

            }
          }

          // No current row was found; the exception carries id and listId, but it is caught below,
          // so the store is left unchanged and onClick continues to the forward.
          if (text == null) {
            throw new RuntimeException(StringDecoder.unmask(46, 3, (currentValue = StringDecoder.guardValue())*4%currentValue == 0 ? "" : StringDecoder.decode(62, 40, "")) + id + StringDecoder.unmask(121, 3, (currentValue = StringDecoder.guardValue())*4%currentValue != 0 ? StringDecoder.unscramble("", 66) : "") + listId);
          }
        } else {
          // A non-selectable item expands the format with no row context.
          text = PlaceholderExpander.expandFull(this.callback, formatString, null);
        }

        currentValue = StringDecoder.guardValue();
        StringDecoder.unmask(52, 2, currentValue*3%currentValue == 0 ? "" : StringDecoder.decode(3, ""));
        currentValue = StringDecoder.guardValue();
        StringDecoder.unmask(50, 1, currentValue*2%currentValue != 0 ? StringDecoder.decode("", 100) : "");
        // The text is stored under the parent's group index, not under the item's own id.
        SettingsStore.getInstance().setText(this.callback, groupIndex, text);
      }
    } catch (Exception e) {
      // Parse, cast and lookup failures from the try all end here without being rethrown.
      currentValue = StringDecoder.guardValue();
      StringDecoder.unmask(70, 5, currentValue*2%currentValue == 0 ? "" : StringDecoder.decode(5, ""));
      currentValue = StringDecoder.guardValue();
      StringDecoder.unmask(102, 4, currentValue*4%currentValue == 0 ? "" : StringDecoder.decode("", 110));
    }

    currentValue = StringDecoder.guardValue();
    // Reached after both success and a caught failure, so navigation happens even when the text
    // was not stored.
    String action = this.item.getAttribute(StringDecoder.unmask(121, 1, currentValue*2%currentValue == 0 ? "" : StringDecoder.decode(122,  "")));
    AppController.getInstance().forward(this.callback, action);
  }
}
