/*
 * Represents one interface instance with its configuration, its key bindings and an entry table
 * that feeds registers. Each view gets a sequential id, and getKey joins name and id to index the
 * static instances map, which close removes it from. onRegister turns bound data into FlaggedEntry
 * rows, and eventListener copies their text into registers of the parent view. Process binds and
 * the close script are expanded and forwarded to the AppController event bus.
 */
package app.core3;

import app.commands.EntryTable;
import app.config3.ConfigurationReader;
import app.core2.AppController;
import app.resolve.PlaceholderExpander;
import app.settings2.ServiceLocator;
import app.settings2.SettingsStore;
import app.table.FlaggedEntry;
import app.table.Numbered;

import support.text.Strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterface;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceProcessBind;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationInterfaceRegisterBind;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;

public class InterfaceView {
    public ConfigurationInterface configuration;
    public ConfigurationReader model;
    public String name;
    public int id;
    public String closeScript;
    /**
     * Maps each register bind to its register number as text, which eventListener parses with
     * Integer.valueOf.
     */
    public Map<ConfigurationInterfaceRegisterBind, String> registerBinds = new HashMap<>();
    public Map<ConfigurationInterfaceProcessBind, String> processBinds = new HashMap<>();
    public List<ConfigurationInterfaceProcessBind> processBindList = new ArrayList<>();
    public InterfaceView parent;
    public static Map<String, InterfaceView> instances = new HashMap<>();
    /**
     * Starts at -1 and is pre-incremented, so the first view gets id 0.
     */
    public static int idCounter = -1;
    public EventHandler defaultListener = new EventHandler();
    /**
     * Adds each entry to the table, then copies its text to a register.
     */
    public EventHandler eventListener = new EventHandler() {
        @Override
        public final void addEntry(Numbered entry) {
            super.addEntry(entry);

            // Copies the entry's text into the register bound to its key
            for (var entries : InterfaceView.this.registerBinds.keySet()) {
                try {
                    // The bind's message must parse as an integer equal to the entry key. A
                    // non-numeric message throws and is caught, and the loop moves on to the next
                    // bind. Only the first matching bind is used, and only FlaggedEntry text is
                    // stored, under the parent view.
                    if (Integer.valueOf(entries.bind.message) == entry.key) {
                        if (entry instanceof FlaggedEntry) {
                            var entry2 = (FlaggedEntry) entry;
                            SettingsStore.getInstance().setRegister(InterfaceView.this.parent, Integer.valueOf(InterfaceView.this.registerBinds.get(entries)), entry2.text);
                        }
                        break;
                    }
                }
                catch(Exception e) {
                    int base = StringDecoder.base();
                    StringDecoder.decipher(base * 2 % base == 0 ? "" : StringDecoder.untangle(84, 50, ""), 4, 87);
                    int base1 = StringDecoder.base();
                    StringDecoder.decipher(base1 * 3 % base1 == 0 ? "" : StringDecoder.decipher("", 111, 87), 5, 7);
                }
            }
        }
    };
    
    public InterfaceView(InterfaceView parent, String name, ConfigurationReader config) {
        this.parent = parent;
        this.id = ++idCounter;
        this.name = name;
        this.model = config;
    }

    public static ConfigurationTheme getCurrentTheme() {
        return findTheme(SettingsStore.getInstance().currentReader, null);
    }

    /**
     * Returns null unless the reader's variables hold the looked-up name. That variable's value
     * then selects the theme through reader.getTheme.
     */
    public static ConfigurationTheme findTheme(ConfigurationReader reader, ConfigurationTheme flagged) {
        Map<String, String> variables = reader.getVariables();

        int factor = StringDecoder.factor();
        ConfigurationTheme theme;
        if (variables.containsKey(StringDecoder.unscramble(factor * 3 % factor == 0 ? "" : StringDecoder.unwrap(7, 77, ""), 4))) {
            int factor1 = StringDecoder.factor();
            theme = reader.getTheme(variables.get(StringDecoder.unscramble(factor1 * 2 % factor1 != 0 ? StringDecoder.unpack(77, 51, "") : "", 3)));
        } else {
            theme = null;
        }
        return theme;
    }

    public String getKey() {
        // For example, name "main" and id 3 give "main3".
        return this.name + "" + this.id;
    }

    public void onEvent(String keyCode) {
        // Every bind whose key matches, ignoring case, fires in the map's iteration order, with
        // its script expanded against the parent view.
        for (var key : this.processBinds.keySet()) {
            if (key.bind.key.equalsIgnoreCase(keyCode)) {
                String script = PlaceholderExpander.expandFull(this.parent, this.processBinds.get(key), null);
                ((AppController) ServiceLocator.getEventBus()).forward(this.parent, script);
            }
        }
    }

    public void onRegister(ConfigurationInterfaceRegisterBind bind, String data) {
        try {
            String key = bind.bind.code;
            // A non-numeric message makes Integer.valueOf throw, the catch swallows it, and
            // nothing is added.
            int code = Integer.valueOf(bind.bind.message);
            if (data != null) {
                FlaggedEntry entry = new FlaggedEntry();
                entry.key = code;
                entry.setText(PlaceholderExpander.expandFull(this.parent, data, null));
                entry.setSelected(false);
                entry.setReadOnly(false);
                entry.setHidden(false);
                // Adding through eventListener rather than defaultListener is what copies the text
                // into the bound register.
                this.eventListener.addEntry(entry);
            }
        } catch (Exception e) {
            int factor = StringDecoder.factor();
            StringDecoder.unscramble(factor * 3 % factor == 0 ? "" : StringDecoder.unmask(103, ""), 2);
            int factor1 = StringDecoder.factor();
            StringDecoder.unscramble(factor1 * 3 % factor1 == 0 ? "" : StringDecoder.decode("", 30), 4);
        }
    }

    public void close() {
        // The view leaves instances before its close script runs.
        instances.remove(this.getKey());
        if ((closeScript != null) && !closeScript.isEmpty()) {
            String script = PlaceholderExpander.expandFull(this.parent, closeScript, null);
            ((AppController) ServiceLocator.getEventBus()).forward(this.parent, script);
        }
    }

    /**
     * As an inner class, each handler is tied to its enclosing view; it only delegates to
     * EntryTable.
     */
    public class EventHandler extends EntryTable {
        @Override
        public void addEntry(Numbered entry) {
            super.addEntry(entry);
        }
    }

    @Override
    public String toString() {
        return getKey();
    }
}
