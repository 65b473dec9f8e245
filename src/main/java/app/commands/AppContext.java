/*
 * Builds and holds the app-wide set of store helpers. The no-argument constructor compares a saved
 * last version with the current data model version, creates a StoreCatalog inside a database
 * transaction, and wraps each catalog store in a typed helper. It then commits and saves the
 * current version as the last one. The view constructor copies those helpers from the static
 * instance, so a plugin context shares the same stores but has its own view. The other methods
 * send reads and writes either to a view's listeners (index 1000 and up with a view given) or to
 * the shared stores, reset session labels, decide whether to refresh the package download, and
 * pass process functions to the tracker by type.
 */
package app.commands;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.archive.AppBootstrap;
import app.core2.AppController;
import app.core3.InterfaceView;
import app.table.CellGrid;
import app.table.FlaggedEntry;
import app.table.Numbered;
import app.core.cache.table.TableFactory;
import f.b.s0.download.PackageDownloader;
import f.b.s0.output.DefaultSession;
import f.b.s0.output.EncodedPropertyStore;
import f.b.s0.output.KeyedBinarySection;
import f.b.s0.output.KeyedTextSection;
import f.b.s0.output.LocalPropertyStore;
import app.output.ManagedStore;
import f.b.s0.output.PlainPropertyStore;
import f.b.s0.output.PlainSection;
import f.b.s0.output.PrefixedPropertyStore;
import f.b.s0.output.RemotePropertyStore;
import f.b.s0.output.SectionRouter;
import app.output.StoreCatalog;
import app.settings2.ServiceLocator;
import app.keyboard.config.SettingReader;
import app.settings.StatusManager;
import app.tracking.process.ProcessTracker;
import util.text.codec.StringDecoder;

import java.util.Enumeration;
import java.util.Hashtable;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunction;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTArray;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTBranch;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCache;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTCallAPI;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTDumpStorage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTMath;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTService;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTStringUtils;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationProcessFunctionVTTrackingUtils;

/**
 * Holds access to the application's stores.
 **/
public class AppContext {

    // context
    public ValueStore values;
    public DataRecorder dataRecorder;
    public EntryManager entryManager;
    public PrefixedLookup prefixedLookup;
    public CommandTable commandTable;
    public LabelSet labelSet;
    public StoreHolder storeHolder;
    public LabelStore labelStore;
    public FormatResult formatResult;
    public ProcessTracker processTracker;

    // stores
    public StoreCatalog output;

    // state
    public boolean active = true;

    /** Whether the server's last download decision asks for the full package rather than deltas. */
    public boolean fullDownload;

    /** The view a plugin acts on, for the context handed to plugins (null for the app's own). */
    public InterfaceView view;

    // singleton
    public static AppContext instance;

    /** The context handed to the plugins of a view: the stores of the app, with that view. */
    public AppContext(InterfaceView view) {
        // When no instance has been set yet, every helper field stays null and only the view is
        // filled in, so a plugin context made before the app context has no stores.
        AppContext shared = instance;
        if (shared != null) {
            this.values = shared.values;
            this.dataRecorder = shared.dataRecorder;
            this.entryManager = shared.entryManager;
            this.prefixedLookup = shared.prefixedLookup;
            this.commandTable = shared.commandTable;
            this.labelSet = shared.labelSet;
            this.storeHolder = shared.storeHolder;
            this.labelStore = shared.labelStore;
            this.formatResult = shared.formatResult;
            this.processTracker = shared.processTracker;
            this.output = shared.output;
        }
        this.view = view;
    }

    public AppContext(){
        SettingReader settings = ServiceLocator.getPreferences();
        int versionDivisor = StringDecoder.divisor();
        String versionKey = StringDecoder.decode(versionDivisor * 4 % versionDivisor != 0
                ? StringDecoder.unscramble(125, 16, "")
                : "", 90, 1);
        // The last version is a string preference under a key computed by StringDecoder. The
        // default "0" covers a first run, and a non-numeric stored value makes parseInt throw
        // NumberFormatException.
        int lastVersion = Integer.parseInt(((AppController) settings).readPreference(versionKey, "0"));
        AppController controller = (AppController) ServiceLocator.getPreferences();
        int modelModulus = StringDecoder.modulus();
        String modelVersionKey = StringDecoder.decodeShifted(modelModulus * 3 % modelModulus != 0
                ? StringDecoder.decipher(68, "")
                : "", 4, 22);
        // The current data model version is an int setting with default 0; for example, a saved 3
        // against a current 4 gives refreshing true below.
        int version = controller.getIntSetting(modelVersionKey, 0);
        // refreshing mode available if data model version changed
        boolean refreshing = lastVersion != version;

        // stores are created inside one transaction
        SQLiteDatabase database = ((TableFactory) ServiceLocator.getCacheManager()).database;
        // If the database is null or closed, no transaction is started. A SQLiteException is
        // swallowed, so the stores are still built, just without a transaction.
        if (database != null) {
            try {
                if (database.isOpen()) {
                    database.beginTransaction();
                }
            } catch (SQLiteException e) {
                // transaction errors are ignored
            }
        }

        // stores
        this.output = new StoreCatalog(lastVersion, version);

        // context
        int valuesDivisor = StringDecoder.divisor();
        // Each helper fetches its store from the catalog under a computed name and casts it to the
        // store type it expects, so a name that resolves to another store type throws
        // ClassCastException. Only ValueStore is given the refreshing flag.
        this.values = new ValueStore((EncodedPropertyStore) this.output.getStore(StringDecoder.decode(
                valuesDivisor * 5 % valuesDivisor != 0 ? StringDecoder.decodeRotated("", 106, 3) : "", 76, 2)), refreshing);
        int codesDivisor = StringDecoder.divisor();
        this.dataRecorder = new DataRecorder((LocalPropertyStore) this.output.getStore(StringDecoder.decode(
                codesDivisor * 3 % codesDivisor == 0 ? "" : StringDecoder.unscramble(126, 87, ""), 50, 2)));
        new Hashtable<>();
        new Hashtable<>();
        int entriesDivisor = StringDecoder.divisor();
        this.entryManager = new EntryManager((RemotePropertyStore) this.output.getStore(StringDecoder.decode(
                entriesDivisor * 4 % entriesDivisor != 0 ? StringDecoder.decodeRotated("", 84, 30) : "", 11, 1)));
        int prefixDivisor = StringDecoder.divisor();
        this.prefixedLookup = new PrefixedLookup((PrefixedPropertyStore) this.output.getStore(StringDecoder.decode(
                prefixDivisor * 2 % prefixDivisor != 0 ? StringDecoder.decodeRotated("", 96, 30) : "", 67, 3)));
        int commandDivisor = StringDecoder.divisor();
        this.commandTable = new CommandTable((DefaultSession) this.output.getStore(StringDecoder.decode(
                commandDivisor * 3 % commandDivisor == 0 ? "" : StringDecoder.unwrap("", 62), 74, 1)));
        int labelSetDivisor = StringDecoder.divisor();
        this.labelSet = new LabelSet((KeyedTextSection) this.output.getStore(StringDecoder.decode(
                labelSetDivisor * 3 % labelSetDivisor != 0 ? StringDecoder.decipher(16, "") : "", 119, 5)));
        int keysDivisor = StringDecoder.divisor();
        this.storeHolder = new StoreHolder((PlainSection) this.output.getStore(StringDecoder.decode(
                keysDivisor * 4 % keysDivisor != 0 ? StringDecoder.decodeShifted("", 81, 16) : "", 114, 1)));
        int labelStoreDivisor = StringDecoder.divisor();
        this.labelStore = new LabelStore((KeyedBinarySection) this.output.getStore(StringDecoder.decode(
                labelStoreDivisor * 2 % labelStoreDivisor != 0 ? StringDecoder.decipher(22, "") : "", 90, 1)));
        int formatDivisor = StringDecoder.divisor();
        this.formatResult = new FormatResult((PlainPropertyStore) this.output.getStore(StringDecoder.decode(
                formatDivisor * 4 % formatDivisor != 0 ? StringDecoder.translate(71, "") : "", 122, 2)));
        int trackerDivisor = StringDecoder.divisor();
        this.processTracker = new ProcessTracker((SectionRouter) this.output.getStore(StringDecoder.decode(
                trackerDivisor * 4 % trackerDivisor == 0 ? "" : StringDecoder.decodeShifted("", 121, 5), 38, 1)));

        // The database is fetched again and committed only if it is open now; marking the
        // transaction successful before ending it is what keeps the store creation, and any
        // SQLiteException here is ignored.
        SQLiteDatabase committed = ((TableFactory) ServiceLocator.getCacheManager()).database;
        if (committed != null) {
            try {
                if (committed.isOpen()) {
                    committed.setTransactionSuccessful();
                    committed.endTransaction();
                }
            } catch (SQLiteException e) {
                // transaction errors are ignored
            }
        }

        // version is store now
        SettingReader savedSettings = ServiceLocator.getPreferences();
        // The current version is saved as the last one only after every helper was built. If a
        // store constructor throws, nothing is saved, so the next construction still sees the
        // versions differ and refreshes.
        int savedDivisor = StringDecoder.divisor();
        String savedKey = StringDecoder.decode(savedDivisor * 4 % savedDivisor == 0
                ? ""
                : StringDecoder.unmask(54, 92, ""), 106, 2);
        ((AppController) savedSettings).savePreference(savedKey, String.valueOf(version));
    }

    /**
     * Clears every session store in the catalog when rememberActivated is true, and otherwise only
     * the volatile ones. The entry manager is cleared only when preserveHomeResult is true. The
     * values, label set, label store and format labels are then reset or reloaded so their caches
     * follow the cleared stores; FormatResult.load, for one, re-seeds its defaults when property 0
     * is gone.
     */
    public void clearStores(boolean rememberActivated, boolean preserveHomeResult){
        Enumeration sessionElements = this.output.sessions.elements();
        while (sessionElements.hasMoreElements()) {
            ManagedStore sessionElement = (ManagedStore) sessionElements.nextElement();
            if (rememberActivated || sessionElement.isVolatile()) {
                sessionElement.clear();
            }
        }
        if (preserveHomeResult) {
            this.entryManager.clear();
        }
        this.values.reset(false);
        this.labelSet.reload();
        this.labelStore.refresh();
        this.formatResult.load();
    }

    /**
     * A grid keyed 1000 or above goes to the screen's default listener only when a screen is
     * given; every other grid, including one keyed 1005 with no screen, is saved by the data
     * recorder. getGrid reads back with the same split.
     */
    public void saveGrid(InterfaceView screen, CellGrid layout) {
        if (screen != null && layout.key >= 1000) {
            screen.defaultListener.addEntry(layout);
        }
        else {
            this.dataRecorder.save(layout);
        }
    }

    /**
     * Sets the downloader retry delay to 6, then compares label 1 with the terminal number (label
     * 0). If they match: a differing logon number (label 27) is copied into label 0 and refreshes;
     * a non-zero terminal refreshes only when toggleTraining is set, and otherwise sets status 2
     * and returns false; terminal 0 refreshes. If they don't match, it refreshes only when label 2
     * is 0 and returns true either way. For example, labels 0, 1 and 27 all "5" with
     * toggleTraining false give false. Non-numeric labels throw NumberFormatException.
     */
    public boolean prepareDownload(boolean toggleTraining) {
        PackageDownloader downloader = PackageDownloader.getInstance();
        downloader.retryDelay = 6;
        int terminalType = Integer.parseInt(labelStore.getLabel(1));
        if (terminalType == getTerminalNumber()) {
            if (getTerminalNumber() != getLogonTerminalNumber()) {
                int terminalNo = getLogonTerminalNumber();
                labelStore.setLabel(0, "" + terminalNo);
                downloader.refresh();
                return true;
            }
            else if (getTerminalNumber() != 0) {
                if (toggleTraining) {
                    downloader.refresh();
                    return true;
                }
                StatusManager.getInstance().setStatus(2);
                return false;
            }
            else {
                downloader.refresh();
                return true;
            }
        }
        else {
            int downloadServer = Integer.parseInt(labelStore.getLabel(2));
            if (downloadServer == 0) {
                downloader.refresh();
            }
            return true;
        }
    }

    /**
     * With a screen and index 1000 or above, the grid comes from the screen's default listener
     * entries. Otherwise the recorder cache is checked first.
     */
    public CellGrid getGrid(InterfaceView screen, int textBoxIndex) {
        if (screen != null && textBoxIndex >= 1000) {
            Numbered registered = (Numbered) screen.defaultListener.entries.get(new Integer(textBoxIndex));
            return (CellGrid) registered;
        }
        else {
            DataRecorder recorder = this.dataRecorder;
            CellGrid grid = (CellGrid) (Numbered) recorder.entries.get(new Integer(textBoxIndex));
            // not cached yet: load it from the store when the index belongs to it
            if (grid == null && recorder.inRange(textBoxIndex)) {
                String data = recorder.store.readProperty(textBoxIndex);
                if (data == null) {
                    grid = null;
                }
                else {
                    grid = CellGrid.decode(data);
                    recorder.cacheGrid(grid);
                }
            }
            return grid;
        }
    }

    /**
     * Unlike getGrid, a view entry here comes from the screen's eventListener table, not its
     * defaultListener.
     */
    public FlaggedEntry getEntry(InterfaceView screen, int textBoxIndex) {
        if (screen != null && textBoxIndex >= 1000) {
            Numbered registered = (Numbered) screen.eventListener.entries.get(new Integer(textBoxIndex));
            return (FlaggedEntry) registered;
        }
        else {
            return this.entryManager.getEntry(textBoxIndex);
        }
    }

    /**
     * Access methods
     */

    public int getHomeEntryNo() {
        // The home entry number is value 3 parsed as an int; setHomeEntryNo writes it back as a
        // decimal string.
        return Integer.parseInt(values.getValue(3));
    }

    public int getTerminalNumber() {
        // The terminal number is label 0; prepareDownload and resetSession both rewrite it.
        return Integer.parseInt(labelStore.getLabel(0));
    }

    public int getLogonTerminalNumber() {
        // The logon terminal number is label 27; prepareDownload copies it into label 0 when the
        // two differ.
        return Integer.parseInt(labelStore.getLabel(27));
    }

    public boolean resetSession() {
        // update last labels
        String label13Value = labelStore.getLabel(13);
        if (!label13Value.equals("")) {
            labelStore.setLabel(10, label13Value);
        }
        String label14Value = labelStore.getLabel(14);
        if (!label14Value.equals("")) {
            labelStore.setLabel(11, label14Value);
        }
        String label12Value = labelStore.getLabel(12);
        if (!label12Value.equals("")) {
            labelStore.setLabel(9, label12Value);
        }
        // reset labels
        labelStore.setLabel(2, "");
        labelStore.setLabel(3, "");
        labelStore.setLabel(0, labelStore.getLabel(1));
        labelStore.setLabel(7, labelStore.getLabel(8));
        labelStore.setLabel(12, "");
        labelStore.setLabel(13, "");
        labelStore.setLabel(14, "");
        labelStore.setLabel(21, "" + System.currentTimeMillis());
        int firstFactor = StringDecoder.factor();
        labelStore.setLabel(22, StringDecoder.unmask(41, 5,
                firstFactor * 4 % firstFactor == 0 ? "" : StringDecoder.restore("", 118)));
        int secondFactor = StringDecoder.factor();
        labelStore.setLabel(23, StringDecoder.unmask(80, 2,
                secondFactor * 5 % secondFactor != 0
                ? StringDecoder.reveal(55, 69, "")
                : ""));
        // Every path that doesn't throw returns true.
        return true;
    }

    /** The version of the installed configuration package (value 27), 0 when none was installed. */
    public int getCount() {
        int version = AppBootstrap.toInt(values.getValue(27));
        // A result of Integer.MIN_VALUE from AppBootstrap.toInt becomes 0; any other value,
        // negative ones included, is returned as is.
        return version == Integer.MIN_VALUE ? 0 : version;
    }

    public String getHomeEntryTag() {
        // The home entry tag is value 0, returned as stored.
        return values.getValue(0);
    }

    /**
     * Process tracker methods
     */

    public void trackFunction(String programKey, ConfigurationProcessFunction function) {
        // A null programKey skips tracking. Otherwise the first type that matches, in this order,
        // picks the tracker method. A null function, or one of none of these types, is ignored,
        // since instanceof is false for null.
        if (programKey != null) {
            if (function instanceof ConfigurationProcessFunctionVTBranch) {
                processTracker.trackBranch(programKey, (ConfigurationProcessFunctionVTBranch) function);
            }
            else if (function instanceof ConfigurationProcessFunctionVTDumpStorage) {
                processTracker.trackDumpStorage(programKey, (ConfigurationProcessFunctionVTDumpStorage) function);
            }
            else if (function instanceof ConfigurationProcessFunctionVTStringUtils) {
                processTracker.trackStringUtils(programKey, (ConfigurationProcessFunctionVTStringUtils) function);
            }
            else if (function instanceof ConfigurationProcessFunctionVTService) {
                processTracker.trackService(programKey, (ConfigurationProcessFunctionVTService) function);
            }
            else if (function instanceof ConfigurationProcessFunctionVTMath) {
                processTracker.trackMath(programKey, (ConfigurationProcessFunctionVTMath) function);
            }
            else if (function instanceof ConfigurationProcessFunctionVTCallAPI) {
                processTracker.trackCallApi(programKey, (ConfigurationProcessFunctionVTCallAPI) function);
            }
            else if (function instanceof ConfigurationProcessFunctionVTTrackingUtils) {
                processTracker.trackTrackingUtils(programKey, (ConfigurationProcessFunctionVTTrackingUtils) function);
            }
            else if (function instanceof ConfigurationProcessFunctionVTArray) {
                processTracker.trackArray(programKey, (ConfigurationProcessFunctionVTArray) function);
            }
            else if (function instanceof ConfigurationProcessFunctionVTCache) {
                processTracker.trackCache(programKey, (ConfigurationProcessFunctionVTCache) function);
            }
        }
    }

    public void setHomeEntryNo(int i) {
        // Stores the number as a decimal string in value 3, where getHomeEntryNo parses it back.
        values.setValue(3, "" + i);
    }
}
