/*
 * Reacts to a selection in an AdapterView whose items are ConfigurationVisualItemVTList entries.
 * It maps the position onto the item count when wrapping is on, then runs processItem for the
 * chosen item on an AsyncTask. processItem may store a selection range and a template value in
 * SettingsStore, queues an ImageStripUpdater for the host, and then forwards the session to a path
 * built from the parent item. Any UI work is posted back with runOnUiThread.
 */
package app.ui.component;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;

import app.core2.AppController;
import app.layout.component.ImageStrip;
import app.layout.component.ImageStripUpdater;
import app.resolve.PlaceholderExpander;
import app.core3.InterfaceView;
import app.core.cursor.ItemCursor;
import app.archive.AppBootstrap;
import app.settings2.SettingsStore;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItem;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;
import util.text.Strings.StringDecoder;

public class ItemSelectionListener implements AdapterView.OnItemSelectedListener
{
  /**
   * When true, positions beyond itemCount wrap back to the start, for an adapter that repeats its
   * items.
   */
  public boolean wrapAround;
  
  /**
   * Number of distinct items. A value of zero or less turns selection handling off.
   */
  public int itemCount;
  
  public InterfaceView session;
  
  /**
   * Strip to refresh on each selection. It may be null, and then no refresh is queued.
   */
  public ImageStrip host;
  
  
  public ItemSelectionListener(InterfaceView session, boolean wrapAround, int itemCount, ImageStrip host)
  {
    this.wrapAround = false;
    this.itemCount = -1;
    this.host = null;
    
    this.session = session;
    this.wrapAround = wrapAround;
    this.itemCount = itemCount;
    this.host = host;
  }
  
  @Override
  public void onNothingSelected(AdapterView<?> parent)
  {
    
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view,
      final int position, long id)
  {
    int index = position;
    // For example, with wrapAround on and itemCount 5, position 12 becomes index 2. Without
    // wrapping the position is used as it is.
    if (this.wrapAround && this.itemCount > 0)
      index = position % this.itemCount;
    
    // decoder calls whose results are discarded
    int seed = StringDecoder.maskSeed();
    StringDecoder.unshift(8, 5, seed * 3 % seed == 0 ? "" : StringDecoder.untangle("", 8));
    seed = StringDecoder.maskSeed();
    StringDecoder.unshift(37, 4, seed * 5 % seed != 0 ? StringDecoder.decipher("", 125, 71) : "");
    seed = StringDecoder.maskSeed();
    StringDecoder.unshift(117, 5, seed * 4 % seed == 0 ? "" : StringDecoder.unshift(28, 14, ""));
    
    // With itemCount 0 or below nothing is looked up or processed, and the modulo above is never
    // reached.
    if (this.itemCount > 0)
    {
      ConfigurationVisualItemVTList item = (ConfigurationVisualItemVTList) parent.getItemAtPosition(index);
      final int selected = index;
      // processItem runs off the UI thread, because it parses attributes and walks a cursor. Its
      // UI changes are posted back separately.
      new AsyncTask()
      {
        @Override
        public Object doInBackground(Object... params)
        {
          // The array passed to execute holds exactly one item, so the loop runs once.
          for (ConfigurationVisualItemVTList item : (ConfigurationVisualItemVTList[]) params)
            processItem(item, selected);
          return null;
        }
      }.execute(new ConfigurationVisualItemVTList[] { item });
    }
  }
  
  /**
   * key is the wrapped index, which is passed to ImageStripUpdater. Integer.parseInt throws
   * NumberFormatException on a missing or non-numeric attribute, and that ends the background
   * task.
   */
  public final void processItem(ConfigurationVisualItemVTList item, int key)
  {
    int seed = StringDecoder.keySeed();
    String select = item.getAttribute(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.decipher("", 114, 113) : "", 94, 2));
    // Only when select matches this comparison string does the item supply an index and length for
    // SettingsStore. The same test later decides whether a cursor is used.
    if (select.equalsIgnoreCase(""))
    {
      seed = StringDecoder.keySeed();
      int index = Integer.parseInt(item.getAttribute(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.unmask(116, 75, ""), 18, 4)));
      seed = StringDecoder.keySeed();
      StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.unscramble("", 44, 54), 55, 3);
      seed = StringDecoder.keySeed();
      StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.reveal(34, "") : "", 113, 3);

      seed = StringDecoder.keySeed();
      int length = Integer.parseInt(item.getAttribute(StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.unscramble("", 92, 10) : "", 27, 5)));
      seed = StringDecoder.keySeed();
      StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.unwrap("", 19) : "", 119, 1);
      seed = StringDecoder.keySeed();
      StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.unmask(85, 16, ""), 33, 4);

      // Stores the selected range parsed from the two attributes for this session.
      SettingsStore.getInstance().updateSelection(this.session, index, length);
    }
    // The strip refresh is queued on the host's activity before the template and forwarding steps
    // run.
    if (this.host != null) this.host.activity.runOnUiThread(new ImageStripUpdater(this.host, key, this.host));
    seed = StringDecoder.keySeed();
    // toInt returns Integer.MIN_VALUE when there is no usable id, and the check below then skips
    // the whole template step.
    int id = AppBootstrap.toInt(((ConfigurationVisualItem)item).parent.getAttribute(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.unmask(43, 61, "") : "", 61, 3)));
    ItemCursor cursor = null;
    if (id != Integer.MIN_VALUE)
    {
      seed = StringDecoder.keySeed();
      int pageId = Integer.parseInt(((ConfigurationVisualItem)item).parent.getAttribute(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.decode("", 26, 49), 31, 3)));
      seed = StringDecoder.keySeed();
      StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.unrotate(90, 113, ""), 35, 6);
      seed = StringDecoder.keySeed();
      StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.reveal(70, ""), 31, 2);
      seed = StringDecoder.keySeed();
      // Without a template, nothing is written under pageId.
      String template = item.getAttribute(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.unwrap("", 46), 87, 5));
      if (template != null)
      {
        seed = StringDecoder.keySeed();
        StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.unmask(95, 67, "") : "", 69, 1);
        seed = StringDecoder.keySeed();
        StringDecoder.decode(seed * 5 % seed == 0 ? "" : StringDecoder.unshift(93, 50, ""), 66, 4);
        String parsed = null;
        if (select.equalsIgnoreCase(""))
        {
          seed = StringDecoder.keySeed();
          int cursorId = Integer.parseInt(item.getAttribute(StringDecoder.decode(seed * 2 % seed == 0 ? "" : StringDecoder.unshift(50, 122, ""), 90, 4)));
          seed = StringDecoder.keySeed();
          int itemIndex = Integer.parseInt(item.getAttribute(StringDecoder.decode(seed * 4 % seed != 0 ? StringDecoder.restore(36, "") : "", 56, 3)));
          // A new cursor is built for each selection, and its index is set to -1 before the
          // moveNext loop.
          cursor = new ItemCursor(this.session, cursorId);
          cursor.index = -1;
          // the last row the cursor reports as current wins
          while (cursor.moveNext())
          {
            if (cursor.isAtCurrent()) {
              parsed = PlaceholderExpander.expandFull(this.session, template, cursor);
            }
          }
          // No row reported as current, so the template was never expanded. The exception carries
          // cursorId and itemIndex and ends the task.
          if (parsed == null) {
            throw new RuntimeException(StringDecoder.decode((seed = StringDecoder.keySeed()) * 5 % seed == 0 ? "" : StringDecoder.unwrap("", 116), 14, 1) + cursorId + StringDecoder.decode((seed = StringDecoder.keySeed()) * 5 % seed != 0 ? StringDecoder.unscramble("", 45, 76) : "", 120, 3) + itemIndex);
          }
        }
        else {
          // With no cursor, placeholders are expanded without row context.
          parsed = PlaceholderExpander.expandFull(this.session, template, null);
        }
        seed = StringDecoder.keySeed();
        StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.unscramble("", 39, 66) : "", 94, 5);
        seed = StringDecoder.keySeed();
        StringDecoder.decode(seed * 5 % seed != 0 ? StringDecoder.unshift(69, 68, "") : "", 126, 2);
        // Saves the expanded template under the parent's page id.
        SettingsStore.getInstance().putValue(this.session, pageId, parsed);
      }
    }
    seed = StringDecoder.keySeed();
    String path = ((ConfigurationVisualItem)item).parent.getAttribute(StringDecoder.decode(seed * 4 % seed == 0 ? "" : StringDecoder.unscramble("", 20, 77), 37, 4));
    // cursor is the one walked above, or null if that branch did not run. So the path's
    // placeholders may use row context.
    final String finalPath = PlaceholderExpander.expandFull(this.session, path, cursor);
    seed = StringDecoder.keySeed();
    StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.unwrap("", 110) : "", 77, 2);
    seed = StringDecoder.keySeed();
    StringDecoder.decode(seed * 2 % seed != 0 ? StringDecoder.untangle("", 42) : "", 26, 1);
    // Forwarding happens only when the expanded path is not null, and it is posted to the main
    // activity's UI thread.
    if (finalPath != null) AppController.getInstance().getActivity().runOnUiThread(new Runnable()
    {
      @Override
      public void run()
      {
        AppController.getInstance().forward(ItemSelectionListener.this.session, finalPath);
      }
    });
  }
}
