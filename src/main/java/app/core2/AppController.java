package app.core2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.bridge4.ItemList;
import app.bridge4.UrlHandler;
import app.cache2.DataStore;
import app.cache2.KeyboardShiftController;
import app.command.CommandCallback;
import app.config3.ConfigurationReader;
import app.contract.ComponentContract;
import app.core.ActivityCallbacks;
import app.core.result.ActivityResultListener;
import app.core3.InterfaceView;
import app.dialog.DismissClickListener;
import app.format.factory.CompactFormatFactory;
import app.format.factory.DecimalFormatFactory;
import app.format.factory.PlainFormatFactory;
import app.format.factory.ScientificFormatFactory;
import app.keyboard.config.KeyboardManager;
import app.provider.FormatProvider;
import app.provider.Formatter;
import app.keyboard.config.SettingReader;
import app.settings2.Flagged;
import app.settings2.SettingsStore;
import app.settings2.ViewRouter;
import app.ui.component.Action;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * The app's central singleton: keeps the application and the current activity, the configuration
 * map handed over at start, the plugin callbacks, the action router and the registrations of the
 * components on screen; reads resources, settings and preferences; shows errors.
 */
public class AppController implements Flagged, SettingReader {

    public static AppController instance;

    /** Preference and message reader handed to ServiceLocator.preferences: the singleton itself. */
    public static AppController defaults;

    /** Configuration map handed over by the Application at start (AppBootstrap.install). */
    public static final Map<String, String> cachedValues = new Hashtable<>();

    /** Formatter kinds a mask attribute can name, each with the factory that builds it. */
    public static final Map<String, FormatProvider> formatProviders = new HashMap<>();

    static {
        formatProviders.put("mask", new CompactFormatFactory());
        formatProviders.put("amount", new DecimalFormatFactory());
        formatProviders.put("decimal", new ScientificFormatFactory());
        formatProviders.put("plain", new PlainFormatFactory());
    }

    // application and activity
    public Application application;
    public Callback host;
    public Activity activity;
    public WeakReference<BarAwareActivity> activityRef;
    public BarAwareActivity currentActivity;
    public Activity readyActivity;

    // configuration values
    public String cache;
    public String cacheKey;
    public boolean started;
    public long startTime = -1L;

    // plugin callbacks and listeners
    public List<ActivityCallbacks> cookies = new ArrayList<>();
    public Vector<CommandCallback> listeners = new Vector<>();
    public Vector<ActivityResultListener> dataSources = new Vector<>();

    // components registered by the views on screen
    public Vector<Action> components = new Vector<>();
    public Vector<KeyboardShiftController> components2 = new Vector<>();
    public Vector<ExitCallback> items = new Vector<>();

    // routing and navigation
    public UrlHandler appState;
    public ComponentContract dataStore;
    public ViewRouter loader = new ViewRouter();
    public ItemList tracker = new ItemList();
    public KeyboardManager apiClient;
    public DataStore helper;

    // launch state
    public Hashtable<String, String> extraParams;
    public boolean hasPendingParams;
    public boolean paused;
    public boolean checked;
    public boolean busy;
    public boolean busy2;
    public boolean visible;
    public boolean loaded;

    /** Screen mode of the base activity: 5 while the installer shows, 2 for configured pages. */
    public int dialogType;

    /** Errors shown through the activity's dialogs, by id. */
    public final Hashtable<Integer, String> errorMessages = new Hashtable<>();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized AppController getInstance() {
        if (instance == null) {
            instance = new AppController();
            defaults = instance;
        }
        return instance;
    }

    /** Marker of the object that hosts the application (ApplicationEnvironment). */
    public interface Callback {
    }

    /** Shows the configured start page once the package is installed. */
    public class MainThreadRunnable implements Runnable {
        public final String target;

        public MainThreadRunnable(String target) {
            this.target = target;
        }

        @Override
        public void run() {
            Activity current = getActivity();
            if (current instanceof ConfigurationActivity) {
                ConfigurationActivity configurationActivity = (ConfigurationActivity) current;
                configurationActivity.startupTarget = target;
                configurationActivity.setupScreen();
            }
        }
    }

    // ---- start and activity tracking

    /** Keeps the plugin callbacks in a list of its own, without empty entries. */
    public void configureCallbacks() {
        List<ActivityCallbacks> callbacks = new ArrayList<>();
        if (cookies != null) {
            for (ActivityCallbacks crumb : cookies) {
                if (crumb != null) {
                    callbacks.add(crumb);
                }
            }
        }
        cookies = callbacks;
    }

    public void onActivityAttached(Activity activity) {
        this.activity = activity;
    }

    /** Called from the setup task: keeps the activity and prepares the storage. */
    public void attachActivity(Activity activity) {
        this.activity = activity;
        initStorage(activity);
    }

    /** Keeps the started activity; the plugin callbacks hear once of each new activity. */
    public void onstart(BarAwareActivity activity) {
        this.activity = activity;
        if (readyActivity != activity) {
            readyActivity = activity;
            for (ActivityCallbacks callbacks : cookies) {
                callbacks.onActivityReady(activity);
            }
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return application != null ? application : activity;
    }

    /** Prepares the app's files folder and the image/file store. */
    public void initStorage(Activity activity) {
        if (this.activity == null) {
            this.activity = activity;
        }
        getDirectory("");
        getHelper();
    }

    /** Forgets the registrations of the views of the previous activity. */
    public void restoreValues() {
        components.clear();
        components2.clear();
        items.clear();
        dataSources.clear();
    }

    public String getAppPackageName() {
        return getContext().getPackageName();
    }

    public void setMode(Integer mode) {
        this.dialogType = mode;
    }

    public int getMode() {
        return dialogType;
    }

    // ---- launch parameters

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Keeps the extras of the launching intent as parameters for the first view. */
    public void handleIntent(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || extras.isEmpty()) {
            return;
        }
        Hashtable<String, String> params = new Hashtable<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (key != null && value != null) {
                params.put(key, String.valueOf(value));
            }
        }
        extraParams = params;
    }

    /** Turns the parameters of a launch into pending parameters for the view router. */
    public void refreshState() {
        if (paused) {
            paused = false;
            hasPendingParams = extraParams != null && !extraParams.isEmpty();
        }
    }

    public void configure(boolean hasPendingParams, boolean paused, Hashtable<String, String> extraParams) {
        this.hasPendingParams = hasPendingParams;
        this.paused = paused;
        this.extraParams = extraParams;
    }

    // ---- actions

    /** Routes an action URL through the URL handler. */
    public void forward(InterfaceView view, String url) {
        if (appState != null) {
            appState.route(view, url);
        }
    }

    public void executeAction(InterfaceView view, String url) {
        forward(view, url);
    }

    public void runAction(InterfaceView view, String url) {
        forward(view, url);
    }

    public void handleAction(InterfaceView view, String url) {
        forward(view, url);
    }

    public void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public void runTask(Runnable task) {
        runOnMainThread(task);
    }

    public void onRouteFailed() {
        reportError(-1, null, null);
    }

    /** Hides the keyboard shift of the panels when focus leaves the given view (or any view). */
    public void handleComponentEvent(View view) {
        for (KeyboardShiftController controller : new ArrayList<>(components2)) {
            if (view == null || view == controller.focusedView) {
                controller.dismiss();
            }
        }
    }

    // ---- errors and dialogs

    public void reportError(int code, String message, String detail) {
        String text = message != null ? message : detail;
        if (text != null) {
            errorMessages.put(code, text);
        }
        BarAwareActivity target = currentActivity;
        if (target == null && activity instanceof BarAwareActivity) {
            target = (BarAwareActivity) activity;
        }
        if (target != null) {
            runOnMainThread(new ErrorDialogTask(code, message, detail, target));
        }
    }

    public void configureDialog(BarAwareActivity activity, AlertDialog.Builder builder, int id) {
        String message = errorMessages.get(id);
        builder.setMessage(message != null ? message : String.valueOf(id));
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok, new DismissClickListener(activity));
    }

    public void exitApp() {
        Activity current = activity;
        if (current != null && !current.isFinishing()) {
            current.finishAffinity();
        }
    }

    public void disposeCurrent() {
        Activity current = activity;
        if (current != null) {
            current.finish();
        }
    }

    public void openStoreListing() {
        Context context = getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getAppPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getAppPackageName()));
            context.startActivity(intent);
        }
    }

    // ---- configuration

    public ConfigurationReader getConfiguration() {
        return SettingsStore.getInstance().currentReader;
    }

    public ConfigurationReader getConfigurationReader() {
        return getConfiguration();
    }

    public String getConfigValue(String key) {
        return key == null ? null : cachedValues.get(key);
    }

    public String getProperty(String name) {
        return getConfigValue(name);
    }

    /** A configuration value, "" when it is not set. */
    public String getSetting(String key) {
        String value = getConfigValue(key);
        return value == null ? "" : value;
    }

    public int getIntSetting(String key, int defaultValue) {
        String value = getConfigValue(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean isValidOption(String key) {
        return Boolean.parseBoolean(getConfigValue(key));
    }

    /** Resources are served through sessions when the configuration names a cache key. */
    public boolean isFeatureEnabled() {
        return cacheKey != null && !cacheKey.isEmpty();
    }

    /** The key named by the configuration package's key parameter, "" when there is none. */
    public String certificatePin() {
        return cacheKey != null ? cacheKey : "";
    }

    public String withPrefix(String name, String suffix) {
        return (cache != null ? cache : "") + name + suffix;
    }

    // ---- resources and files

    public Integer getResourceId(String name, String type) {
        Context context = getContext();
        return context.getResources().getIdentifier(name, type, getAppPackageName());
    }

    /** A configuration value; throws NoSuchElementException when it is not set. */
    public String lookup(String key) {
        String value = getConfigValue(key);
        if (value == null) {
            throw new NoSuchElementException(key);
        }
        return value;
    }

    /** A configuration value (message text, template), "" when it is not set. */
    public String readSetting(String key) {
        return getSetting(key);
    }

    /** A string resource of the app by name, null when there is none. */
    public String getStringResource(String name) {
        int id = getResourceId(name, "string");
        return id == 0 ? null : getContext().getString(id);
    }

    public File getDirectory(String name) {
        File directory = new File(getContext().getFilesDir(), name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    public DataStore getHelper() {
        if (helper == null) {
            helper = new DataStore();
        }
        return helper;
    }

    public DataStore getImageLoader() {
        return getHelper();
    }

    public DataStore getDataStore() {
        return getHelper();
    }

    public DataStore getStore() {
        return getHelper();
    }

    public String getResourcePath(String name) {
        return getHelper().imageCache.getResourcePath(name);
    }

    public String getResourcePathFallback(String name) {
        return getHelper().imageCache.getFilePath(name);
    }

    /** Absolute URLs as they are; others relative to the app's files folder. */
    public String resolveUrl(String url) {
        if (url == null || url.contains("://")) {
            return url;
        }
        return Uri.fromFile(new File(getDirectory(""), url)).toString();
    }

    /** Deletes the cached files of the app's files folder, as the activity does on start. */
    public void clearCache() {
        if (activity instanceof ConfigurationActivity) {
            ((ConfigurationActivity) activity).clearCacheFiles();
        }
    }

    // ---- preferences

    public SharedPreferences getPreferences() {
        return getContext().getSharedPreferences(getAppPackageName(), Context.MODE_PRIVATE);
    }

    public void savePreference(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public String readPreference(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /** A value saved with savePreference, null when there is none. */
    public String resolveString(String key) {
        return readPreference(key, null);
    }

    public void storeVersion(Context context, int version) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit().putInt("version", version).apply();
    }

    // ---- permissions

    /** Whether the app's manifest asks for the permission. */
    public boolean hasPermission(String permission) {
        try {
            Context context = getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(getAppPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String requested : info.requestedPermissions) {
                    if (requested.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    public boolean isPermissionGranted(String permission) {
        return getContext().checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    // ---- text helpers

    public String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** A resource reference without the blanks around and inside it. */
    public static String scrub(String value) {
        return value == null ? null : value.trim().replaceAll("\\s", "");
    }

    public static String unescapeUrl(String url) {
        return Uri.decode(url);
    }

    /** Builds the formatter a mask names ("kind" or "kind(substitutions)"). */
    public static Formatter createFormatter(String kind, String substitutions) {
        if (kind == null) {
            return null;
        }
        FormatProvider provider = formatProviders.get(kind.trim().toLowerCase());
        if (provider == null) {
            return null;
        }
        Formatter formatter = provider.getFormatter();
        formatter.setSubstitutions(substitutions);
        return formatter;
    }
}
