package app.settings2;

import app.archive.AppBootstrap;
import app.commands.AppContext;
import app.commands.EntryTable;
import app.config3.ConfigurationReader;
import app.core2.AppController;
import app.core3.InterfaceView;
import app.keyboard.config.ConfigLoader;
import app.keyboard.config.SettingReader;
import app.output.StoreCatalog;
import app.store.model.ByteBlob;
import app.table.CellGrid;
import app.table.FlaggedEntry;
import app.tracking.TrackingRegistry;
import app.tracking.process.ProcessTracker;
import f.b.s0.base64.Settings2;
import f.b.s0.cache.CacheStore;
import f.b.s0.download.DownloadPlan;
import f.b.s0.download.PackageDownloader;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * The terminal's state: its stores (numbered values, entries, arrays, labels), the configuration being run,
 * the server session, the errors to report and the event tracker.
 * Entries (the registers the interfaces and processes read and write) below 1000 belong to the terminal,
 * those of 1000 and up to the interface that holds them; arrays likewise.
 */
public class SettingsStore {

    /** How the terminal starts a server session: with a token the server gives, or with a key of its own. */
    public enum Mode implements SessionState, StoreKind {
        TOKEN,
        SESSION
    }

    /** The state of the session: NEW needs a logon, RESUMED goes on with a key of the terminal's own. */
    public interface SessionState {
        Mode NEW = Mode.TOKEN;
        Mode RESUMED = Mode.SESSION;
        Mode TOKEN = Mode.TOKEN;
        Mode SESSION = Mode.SESSION;
        Mode ACTIVE = Mode.SESSION;
    }

    /** The kind of session a request is built for. */
    public interface StoreKind {
        Mode ACTIVE = Mode.SESSION;
    }

    /** Whether a request is sent plain or signed with the session key. */
    public enum RequestType implements StoreMode, EventParams {
        PLAIN,
        SIGNED
    }

    public interface StoreMode {
        RequestType PLAIN = RequestType.PLAIN;
        RequestType SIGNED = RequestType.SIGNED;
    }

    /** The logon is sent before a session key exists, so it goes plain. */
    public interface EventParams {
        RequestType sessionToken = RequestType.PLAIN;
    }

    public static SettingsStore instance;
    public static boolean offline;

    public AppContext context;
    public StoreCatalog cache;
    public EntryTable entryTable;
    public ConfigurationReader currentReader;
    public CacheStore cacheStore = new CacheStore();
    public CacheStore responseCache = cacheStore;
    public EventBus eventBus;
    public EventBus environmentProvider;
    public SettingReader preferences;
    public ConfigLoader configLoader;
    public app.core.config.context.AppContext appContext;
    public AppContext secretStore;
    public DownloadPlan gateway;
    public TrackingRegistry tracker = new TrackingRegistry();
    public Mode mode = Mode.TOKEN;
    /** The settings handed to the licence service before it is asked for a licence. */
    public String config = "";
    public String current;

    public SettingsStore() {
        this.eventBus = ServiceLocator.eventBus;
        this.environmentProvider = ServiceLocator.eventBus;
        this.preferences = ServiceLocator.preferences;
        this.configLoader = ServiceLocator.appContext;
        this.appContext = (app.core.config.context.AppContext) ServiceLocator.storeFactory;
        SettingsStore2.instance = new SettingsStore2();
        try {
            this.context = new AppContext();
        } catch (RuntimeException e) {
            // the terminal's stores are opened by name; when one is not found the store keeps no values
            return;
        }
        AppContext.instance = this.context;
        this.cache = this.context.output;
        this.entryTable = this.context.values;
        this.secretStore = this.context;
        SettingsStore2.settingsStore = this.context.labelSet;
        ValueVerifier.instance = new ValueVerifier();
        ValueVerifier.settingsStore = this.context.labelSet;
        SettingsStore2.store = this.context.values;
    }

    public static synchronized SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    public static SettingsStore getLocator() {
        return getInstance();
    }

    public static SettingsStore getSettings() {
        return getInstance();
    }

    public static SettingsStore getStore() {
        return getInstance();
    }

    public static SettingsStore settings() {
        return getInstance();
    }

    // ---- numbered values

    public String getValue(int no) {
        return context.values.getValue(no);
    }

    public String getString(int no) {
        return getValue(no);
    }

    public String readString(int no) {
        return getValue(no);
    }

    public String readDefault(int no) {
        return getValue(no);
    }

    public String getKeyName(int no) {
        return getValue(no);
    }

    public String getLabel(int no) {
        return getValue(no);
    }

    public void setValue(int no, String value) {
        context.values.setValue(no, value);
    }

    public void put(int no, String value) {
        setValue(no, value);
    }

    public void putValue(int no, String value) {
        setValue(no, value);
    }

    public void writeString(int no, String value) {
        setValue(no, value);
    }

    public void writeEntry(int no, String value) {
        setValue(no, value);
    }

    // ---- entries

    public FlaggedEntry findEntry(InterfaceView view, int no) {
        return context.getEntry(view, no);
    }

    /** The entry's text, "" when there is no such entry. */
    public String getRegister(InterfaceView view, int no) {
        FlaggedEntry entry = findEntry(view, no);
        return entry == null ? "" : entry.text;
    }

    public void setRegister(InterfaceView view, int no, String text) {
        entryFor(view, no).setText(text);
    }

    /** The numbers of the terminal's entries and, with an interface, of the interface's own. */
    public Vector<Integer> getRegisterIds(InterfaceView view) {
        Vector<Integer> ids = context.entryManager.keys();
        if (view != null) {
            ids.addAll(view.eventListener.keys());
        }
        return ids;
    }

    public String getValue(InterfaceView view, int no) {
        return getRegister(view, no);
    }

    public String getString(InterfaceView view, int no) {
        return getRegister(view, no);
    }

    public String lookup(InterfaceView view, int no) {
        return getRegister(view, no);
    }

    public String getItemText(InterfaceView view, int no) {
        return getRegister(view, no);
    }

    public String resolveName(InterfaceView view, int no) {
        return getRegister(view, no);
    }

    public void setValue(InterfaceView view, int no, String text) {
        setRegister(view, no, text);
    }

    public void putValue(InterfaceView view, int no, String text) {
        setRegister(view, no, text);
    }

    public void putString(InterfaceView view, int no, String text) {
        setRegister(view, no, text);
    }

    public void putStringValue(InterfaceView view, int no, String text) {
        setRegister(view, no, text);
    }

    public void save(InterfaceView view, int no, String text) {
        setRegister(view, no, text);
    }

    public void setFieldValue(InterfaceView view, int no, String text) {
        setRegister(view, no, text);
    }

    public void setText(InterfaceView view, int no, String text) {
        setRegister(view, no, text);
    }

    public void setCaseMessage(InterfaceView view, int no, String text) {
        setRegister(view, no, text);
    }

    public void putItemValue(InterfaceView view, int no, int value) {
        setRegister(view, no, String.valueOf(value));
    }

    public void updateSelection(InterfaceView view, int no, int value) {
        setRegister(view, no, String.valueOf(value));
    }

    public void selectOption(InterfaceView view, int no, int value) {
        setRegister(view, no, String.valueOf(value));
    }

    /** Stores the selected value in the entry given last. */
    public void setSelection(InterfaceView view, int value, int no) {
        setRegister(view, no, String.valueOf(value));
    }

    /** Sets the entry's text and its flags. */
    public void putValue(InterfaceView view, int no, String text, boolean selected, boolean hidden, boolean readOnly) {
        FlaggedEntry entry = entryFor(view, no);
        entry.setText(text);
        entry.setSelected(selected);
        entry.setHidden(hidden);
        entry.setReadOnly(readOnly);
    }

    public void saveValue(InterfaceView view, int no, String text, boolean selected, boolean hidden, boolean readOnly) {
        putValue(view, no, text, selected, hidden, readOnly);
    }

    /** Sets the selected flag of one of the terminal's entries. */
    public void setSelected(int no, boolean selected) {
        entryFor(null, no).setSelected(selected);
    }

    /** The entry, made when there is none yet. */
    private FlaggedEntry entryFor(InterfaceView view, int no) {
        FlaggedEntry entry = findEntry(view, no);
        if (entry == null) {
            entry = new FlaggedEntry();
            entry.key = no;
            if (view != null && no >= 1000) {
                view.eventListener.addEntry(entry);
            } else {
                context.entryManager.addEntry(entry);
            }
        }
        return entry;
    }

    // ---- arrays

    public CellGrid findGrid(InterfaceView view, int no) {
        return context.getGrid(view, no);
    }

    public CellGrid getTable(InterfaceView view, int no) {
        return findGrid(view, no);
    }

    public void saveGrid(InterfaceView view, CellGrid grid) {
        context.saveGrid(view, grid);
    }

    /** Replaces the array by an empty one with columns numbered from 1. */
    public void initArray(InterfaceView view, int no, int columnCount) {
        int[] columnIds = new int[columnCount];
        for (int i = 0; i < columnCount; i++) {
            columnIds[i] = i + 1;
        }
        saveGrid(view, new CellGrid(no, 0, columnCount, columnIds));
    }

    public void setColumnCount(InterfaceView view, int no, int columnCount) {
        initArray(view, no, columnCount);
    }

    /** Adds an empty row at the end of the array. */
    public void addRow(InterfaceView view, int no) {
        CellGrid grid = findGrid(view, no);
        Vector row = new Vector();
        for (int i = 0; i < grid.columnCount; i++) {
            row.addElement("");
        }
        grid.cells.addElement(row);
        grid.rowCount++;
        saveGrid(view, grid);
    }

    /** Sets the cells of a row: the column numbers and the values are each joined by the separator. */
    public void setCellValue(InterfaceView view, int no, int row, String separator, String columns, String values) {
        CellGrid grid = findGrid(view, no);
        String[] columnIds = separator.isEmpty() ? new String[] { columns } : columns.split(Pattern.quote(separator), -1);
        String[] cells = separator.isEmpty() ? new String[] { values } : values.split(Pattern.quote(separator), -1);
        for (int i = 0; i < columnIds.length && i < cells.length; i++) {
            grid.setCellForColumn(row, Integer.parseInt(columnIds[i].trim()), cells[i]);
        }
        saveGrid(view, grid);
    }

    /** Selects a row of the array. */
    public void selectItem(InterfaceView view, int no, int row) {
        CellGrid grid = findGrid(view, no);
        if (grid != null) {
            grid.setSelectedRow(row);
        }
    }

    public void navigate(InterfaceView view, int no, int row) {
        selectItem(view, no, row);
    }

    /** The array's selected row, which is what a pager shows; null when there is no such array. */
    public String getPagerState(InterfaceView view, int no) {
        CellGrid grid = findGrid(view, no);
        return grid == null ? null : String.valueOf(grid.selectedRow);
    }

    /** Loads the array saved under the layout set name into the array given. */
    public boolean applyGrid(InterfaceView view, String layoutSetName, int no) {
        String data = ((AppController) preferences).readPreference(preferenceKey(layoutSetName, true, false), "");
        if (data == null || data.isEmpty()) {
            return false;
        }
        CellGrid grid = CellGrid.decode(data);
        grid.key = no;
        saveGrid(view, grid);
        return true;
    }

    /** Selects again the row saved under the layout set name in the array given. */
    public boolean applyPager(InterfaceView view, String layoutSetName, int no) {
        String state = ((AppController) preferences).readPreference(preferenceKey(layoutSetName, false, false), "");
        CellGrid grid = findGrid(view, no);
        if (state == null || state.isEmpty() || grid == null) {
            return false;
        }
        grid.setSelectedRow(Integer.parseInt(state));
        return true;
    }

    /** The preference name under which a layout set keeps an array (or its pager state) or the layout. */
    public static String preferenceKey(String layoutSetName, boolean grid, boolean layout) {
        return layoutSetName + (grid ? ".grid" : ".pager") + (layout ? ".layout" : "");
    }

    public static String toPreferenceValue(String layout) {
        return layout == null ? "" : layout;
    }

    // ---- stores

    /** Writes every store's pending changes. */
    public void flush() {
        cache.flush();
    }

    public void persist() {
        flush();
    }

    /** Reloads the cached values and labels from the stores. */
    public void refresh() {
        context.values.reset(false);
        context.labelSet.reload();
        context.labelStore.refresh();
        context.formatResult.load();
    }

    public void reset(boolean all) {
        context.clearStores(all, all);
    }

    /** Keeps the release, version and index hash of the installed configuration package. */
    public void storeRelease(int release, int version, String indexHash) {
        setValue(26, String.valueOf(release));
        setValue(27, String.valueOf(version));
        setValue(28, indexHash);
    }

    /** The release of the installed configuration package, 0 when none was installed. */
    public int getLevel() {
        int release = AppBootstrap.toInt(getValue(26));
        return release == Integer.MIN_VALUE ? 0 : release;
    }

    /** The tag waiting to be written with the next request; null while none was set. */
    public String currentTag() {
        return current;
    }

    public void setTag(String tag) {
        this.current = tag;
    }

    // ---- server session

    public Mode getMode() {
        return mode;
    }

    public Mode getSessionState() {
        return mode;
    }

    public void setMode(String name) {
        this.mode = Mode.valueOf(name.trim().toUpperCase(Locale.ROOT));
    }

    /** Requests are signed once the session has a key. */
    public RequestType getLocale() {
        return getSigningKey().isEmpty() ? RequestType.PLAIN : RequestType.SIGNED;
    }

    public String getSessionToken() {
        return SettingsStore2.instance.getToken(false);
    }

    public void useToken(String token) {
        SettingsStore2.instance.saveToken(token, false);
    }

    public String getSigningKey() {
        return SettingsStore2.instance.getEncryptedValue(false);
    }

    public void setSessionKey(String key) {
        SettingsStore2.instance.saveEncryptedValue(key, false);
    }

    public String getAccountName() {
        return SettingsStore2.instance.getAccount(false);
    }

    public String getStoreId() {
        return SettingsStore2.instance.getIdentifier();
    }

    /** Resets the session labels when the connection ends. */
    public void resetSession() {
        context.resetSession();
    }

    /** The host of the server the downloader talks to, "" when none is set. */
    public String getHost() {
        String url = PackageDownloader.getInstance().url;
        if (url == null) {
            return "";
        }
        try {
            return new URL(url).getHost();
        } catch (MalformedURLException e) {
            return "";
        }
    }

    public String getVersionName() {
        return String.valueOf(Settings2.version);
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    /** Whether the server's public key is the one pinned by the application. */
    public boolean isPeerTrusted(ByteBlob blob) {
        if (!blob.valid || blob.publicKey == null) {
            return false;
        }
        String pin = ((AppController) environmentProvider).certificatePin();
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(blob.publicKey);
            return pin.equalsIgnoreCase(AppBootstrap.toHex(digest)) || pin.equals(Base64.getEncoder().encodeToString(digest));
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    /** Writes a result for the interface into its entry. */
    public void notifyInterface(InterfaceView view, int no, String text) {
        setRegister(view, no, text);
    }

    // ---- errors

    /**
     * Reports an error. While the downloader refreshes its logon, the code and message are kept in
     * values 200 and 201, which it reads when the logon is over; otherwise they are shown at once.
     */
    public void showError(int code, String message, boolean refreshing) {
        if (refreshing) {
            setValue(200, String.valueOf(code));
            setValue(201, message == null ? "" : message);
        } else {
            ((AppController) eventBus).reportError(code, null, message);
        }
    }

    public void reportResult(int code, String message, boolean refreshing) {
        showError(code, message, refreshing);
    }

    public void reportEvent(int code, String message, boolean refreshing) {
        showError(code, message, refreshing);
    }

    // ---- tracking

    public ProcessTracker getDispatcher() {
        return context.processTracker;
    }

    public TrackingRegistry getTracker() {
        return tracker;
    }

    // ---- run state

    /** The state the router and the process steps set, and the screens whose state was synchronised. */
    public static class Registry {
        public int state;
        public final Vector<InterfaceView> views = new Vector<>();

        public void setState(int state) {
            this.state = state;
        }

        public void register(InterfaceView view) {
            if (!views.contains(view)) {
                views.add(view);
            }
        }
    }

    /** A value that names a file. */
    public static class StoredFile {
        public final String fileName;

        public StoredFile(String fileName) {
            this.fileName = fileName;
        }
    }

    public final Registry registry = new Registry();
    public long lastScrollTime;

    /** True once the terminal's stores are open. */
    public boolean isReady() {
        return context != null && cache != null;
    }

    /** Drops the error of the last action (values 200 and 201) before the router runs the next one. */
    public void clearPreferences() {
        setValue(200, "");
        setValue(201, "");
    }

    /** The value numbered [no] of the screen as a file name; null when it is not set. */
    public StoredFile lookupItem(InterfaceView view, Integer no) {
        String text = getRegister(view, no);
        return text == null || text.isEmpty() ? null : new StoredFile(text);
    }

    /** A page was scrolled: the time of the user's last move. */
    public void notifyScrollChanged() {
        lastScrollTime = System.currentTimeMillis();
    }

    /** Runs the downloader's exchange again after [seconds]; a newer request replaces a pending one. */
    public void scheduleRetry(int seconds) {
        if (retryHandler == null) {
            retryHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        }
        retryHandler.removeCallbacks(retry);
        retryHandler.postDelayed(retry, seconds * 1000L);
    }

    public android.os.Handler retryHandler;

    public final Runnable retry = new Runnable() {
        @Override
        public void run() {
            PackageDownloader.getInstance().refresh();
        }
    };
}
