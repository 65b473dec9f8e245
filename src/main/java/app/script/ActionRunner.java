/*
 * Applies a list of Contact actions, in order, to the shared settings store for one session. Each
 * action's non-empty fields and its active and enabled flags pick a single effect: writing an
 * optionally placeholder-expanded value, clearing values or entries, writing one grid cell, or
 * wiping the disk cache. Callers fill commands after construction and then call applyActions, so
 * later actions see what earlier ones wrote.
 */
package app.script;

import app.cache2.DataStore;
import app.cache2.DiskCache;
import app.command2.Contact;
import app.core.cursor.ItemCursor;
import app.core2.AppController;
import app.core3.InterfaceView;
import app.resolve.PlaceholderExpander;
import app.settings2.ServiceLocator;
import app.settings2.SettingsStore;
import app.table.CellGrid;
import app.util.KeyParser;

import java.io.File;
import java.util.Objects;
import java.util.Vector;

public class ActionRunner {
   public InterfaceView session;
   public Vector commands = null;

   public void applyActions() {
      for(int index = 0; index < this.commands.size(); ++index) {
         Contact action = (Contact)this.commands.elementAt(index);
         String title = action.title;
         // A titled action writes under the key parsed from its title. Inactive ones always write,
         // and active ones write only when they carry a name; when enabled is set, the name is
         // expanded as a placeholder expression first.
         if (title != null && !title.equals("")) {
            String value;
            if (!action.active) {
               value = action.enabled ? PlaceholderExpander.expandFull(this.session, action.name, null) : action.name;
               SettingsStore.getInstance().putValue(this.session, KeyParser.parseKey(action.title), value);
               continue;
            }

            String name = action.name;
            if (name != null && !name.equals("")) {
               value = action.enabled ? PlaceholderExpander.expandFull(this.session, action.name, null) : action.name;
               SettingsStore.getInstance().putValue(this.session, KeyParser.parseKey(action.title), value);
               continue;
            }
         }

         // Reached only by an active action that has a title but no name, and it clears instead of
         // writing: "*" empties every value, and any other title stores an empty string under its
         // key.
         if (title != null && !title.equals("") && action.active) {
            if (action.title.equals("*")) {
               SettingsStore.getInstance().context.values.clear(null);
            } else {
               SettingsStore.getInstance().putValue(this.session, KeyParser.parseKey(action.title), "");
            }
         } else {
            String email = action.email;
            // With no usable title, an active action that has an email removes entries: "*" clears
            // them all, and any other email is parsed as the key of the single entry to remove.
            if (email != null && !email.equals("") && action.active) {
               if (action.email.equals("*")) {
                  SettingsStore.getInstance().context.entryManager.clearAll(null);
               } else {
                  SettingsStore store = SettingsStore.getInstance();
                  int cellIndex = KeyParser.parseKey(action.email);
                  store.context.entryManager.remove(cellIndex);
               }
            } else {
               if (email != null && !email.equals("")) {
                  String name = action.name;
                  if (name != null && !name.equals("")) {
                     try {
                        // target format: grid:row:column, an empty row means the current row
                        String[] parts = action.email.split(":");
                        // split drops trailing empty strings, so "3:1:" yields two parts and is
                        // skipped, just like "3:1".
                        if (parts.length < 3) {
                           continue;
                        }

                        int gridId = Integer.parseInt(parts[0]);
                        int row = -1;
                        boolean useCurrent = true;
                        // For "3::2" the middle part is empty, so the current row is used; for
                        // "3:1:2" the row is 1.
                        if (!parts[1].equalsIgnoreCase("")) {
                           row = Integer.parseInt(parts[1]);
                           useCurrent = false;
                        }

                        int column = Integer.parseInt(parts[2]);
                        ItemCursor cursor = new ItemCursor(this.session, gridId);
                        if (useCurrent) {
                           // Stops on the current item, or wherever moveNext first returns false,
                           // before the cursor is handed to the expander.
                           while(cursor.moveNext() && !cursor.isAtCurrent()) {
                           }
                        } else {
                           // Calls moveNext row + 1 times, so row 0 takes one step and row 1 takes
                           // two.
                           for(int step = 0; step <= row; ++step) {
                              cursor.moveNext();
                           }
                        }

                        String value = action.enabled ? PlaceholderExpander.expandFull(this.session, action.name, cursor) : action.name;
                        CellGrid grid = SettingsStore.getInstance().findGrid(this.session, gridId);
                        if (grid != null) {
                           // In the current-row form, the row written is the grid's selectedRow,
                           // not a count taken from the cursor.
                           if (useCurrent) {
                              row = grid.selectedRow;
                           }

                           grid.setCell(row, column, value);
                           SettingsStore store = SettingsStore.getInstance();
                           InterfaceView view = this.session;
                           store.context.saveGrid(view, grid);
                        }
                        continue;
                     } catch (NumberFormatException e) {
                        continue;
                     }
                  }
               }

               String phone = action.phone;
               // Reachable here only with an empty title and email, because an active action
               // carrying either is handled above.
               if (phone != null && !phone.equals("") && action.active && action.phone.equals("*")) {
                  // Throws NullPointerException, before any file is deleted, when the controller
                  // has no context.
                  Objects.requireNonNull(((AppController)ServiceLocator.getEventBus()).getContext());
                  DiskCache cache = DataStore.cache;
                  File[] files = cache.getDirectory().listFiles();
                  for(File file : files) {
                     file.delete();
                  }

                  cache.entries.clear();
                  cache.save();
               }
            }
         }
      }
   }

   public ActionRunner(InterfaceView session) {
      this.session = session;
      this.commands = new Vector();
   }
}
