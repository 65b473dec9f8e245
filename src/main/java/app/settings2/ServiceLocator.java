/*
 * Holds the program's shared services in public static fields that other code assigns directly,
 * and hands them out through static getters. Each getter backed by a field returns that field when
 * it is non-null and otherwise throws a BundleException. A field must therefore be assigned before
 * its getter is first called. Several getters have no field and throw on every call, while
 * getConfig returns its field unchecked and may yield null. Two deprecated methods forward a
 * callback or listener to CommandRegistry, and setExternalConfig writes into Settings2 rather than
 * into this class.
 */
package app.settings2;

import app.account.api.AccountListener;
import f.b.s0.base64.Settings2;
import f.b.s0.cache.CacheCallback;
import app.command.CommandRegistry;
import app.core3.ConfigurationHost;
import app.counter.CountedHandler;
import app.dispatch.callback.CallbackListener;
import app.dispatch.callback.ScoredCallback;
import f.b.s0.d.callbacks.ProgressListener;
import app.dispatch.launch.LaunchListener;
import app.dispatch.session.SessionListener;
import app.dispatch2.DispatchMarker;
import f.b.s0.engine.EngineBackend;
import app.guard.Condition;
import app.keyboard.config.ConfigLoader;
import app.keyboard.config.ConfigMarker;
import app.keyboard.config.EmptyBean;
import app.keyboard.config.NullPayload;
import app.keyboard.config.SettingReader;
import app.keyboard.config.TaskLauncher;
import app.net.stub.NullStore;
import f.b.s0.output.PropertyMarker;
import app.polling.PollMarker;
import app.tasks2.Token;
import app.tracking.EventTracker;
import app.tracking.process.MessageHandle;
import common.text.codec.Strings;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Abstract and made only of static members, so the fields form one process-wide set shared by
 * every caller. They are plain statics with no locking or volatile, so a value written on one
 * thread is not guaranteed to be visible to getters on another thread without outside
 * synchronization.
 */
public abstract class ServiceLocator {

    /**
     * ConcurrentHashMap rejects null keys and values, so every entry put here must be non-null. No
     * getter reads these two maps or mediaCache; callers use the fields directly.
     */
    public static ConcurrentMap<String, CacheCallback> pluginRegistry = new ConcurrentHashMap<>();
    public static ConcurrentMap<String, EventTracker> trackers = new ConcurrentHashMap<>();
    public static LaunchListener mediaCache;
    public static PollMarker networkMonitor;
    public static SettingReader preferences;

    /**
     * Forwards the event to CommandRegistry.addCommandWrapper; nothing is removed in this method.
     */
    @Deprecated
    public static void unregisterEvent(ScoredCallback event) {
        CommandRegistry.addCommandWrapper(event);
    }

    /**
     * Forwards the listener to CommandRegistry.addCommand, the plain-listener counterpart of the
     * call above.
     */
    @Deprecated
    public static void unregisterHandler(CallbackListener listener) {
        CommandRegistry.addCommand(listener);
    }

    /**
     * storage and backupStorage share the CountedHandler type but are separate fields with
     * separate getters; assigning one does not fill the other.
     */
    public static CountedHandler storage;
    public static EmptyBean logger;
    public static ConfigLoader appContext;
    public static NullPayload analytics;
    public static PropertyMarker cacheManager;
    public static NullStore storageBackend;
    public static SessionListener timer;
    public static MessageHandle gateway;
    /**
     * storeFactory is read both by getStoreFactory, which throws while it is null, and by
     * getConfig, which returns it as is.
     */
    public static Marker storeFactory;
    public static Flagged eventBus;
    public static app.marker.Marker keyReader;
    public static CountedHandler backupStorage;
    public static AccountListener configStore;
    public static DispatchMarker sessionTracker;
    public static TaskLauncher networkSession;
    public static EngineBackend secretStore;
    public static Token imageLoader;

    /**
     * Pattern shared by every field-backed getter below: return the field if it is assigned, else
     * throw BundleException with a message built by Strings helpers. Callers therefore never
     * receive null from these getters.
     */
    public static Marker getStoreFactory() {
        if (storeFactory != null) {
            return storeFactory;
        }
        int check;
        throw new BundleException(Strings.descramble(
                (check = Strings.key()) * 4 % check == 0 ? "" : Strings.demangle(115, ""),
                4,
                110
        ));
    }

    public static ConfigLoader getAppContext() {
        if (appContext != null) {
            return appContext;
        }
        int check;
        throw new BundleException(Strings.unmask(
                4,
                76,
                (check = Strings.factor()) * 4 % check == 0 ? "" : Strings.unmask(1, 68, "")
        ));
    }

    public static Flagged getEventBus() {
        if (eventBus != null) {
            return eventBus;
        }
        int check;
        throw new BundleException(Strings.decode(
                (check = Strings.salt()) * 4 % check != 0 ? Strings.decode("", 85) : "",
                4
        ));
    }

    /** The event bus, which is the component currently running the program. */
    public static Flagged getCurrent() {
        // getCurrent and getApplication both delegate here, so they return the same object and
        // throw the same BundleException while eventBus is unset.
        return getEventBus();
    }

    /** The event bus, which is the application controller. */
    public static Flagged getApplication() {
        return getEventBus();
    }

    public static EmptyBean getLogger() {
        if (logger != null) {
            return logger;
        }
        int check;
        throw new BundleException(Strings.unscramble(
                113,
                5,
                (check = Strings.seed()) * 4 % check == 0 ? "" : Strings.decipher(20, "")
        ));
    }

    public static SessionListener getTimer() {
        if (timer != null) {
            return timer;
        }
        int check;
        throw new BundleException(Strings.decrypt(
                (check = Strings.nonce()) * 2 % check == 0 ? "" : Strings.decrypt("", 7),
                4
        ));
    }

    /**
     * No backing field: this always throws BundleException and never returns a Condition, so any
     * caller must expect the exception.
     */
    public static Condition getUnsupportedFeature() {
        int check;
        throw new BundleException(Strings.decode(
                (check = Strings.salt()) * 4 % check == 0 ? "" : Strings.reveal(38, 12, ""),
                5
        ));
    }

    public static PropertyMarker getCacheManager() {
        if (cacheManager != null) {
            return cacheManager;
        }
        int check;
        throw new BundleException(Strings.unwrap(
                (check = Strings.base()) * 5 % check == 0 ? "" : Strings.decipher(70, ""),
                116,
                4
        ));
    }

    /** The store factory, which holds the device configuration; null while none is registered. */
    public static Marker getConfig() {
        // Reads the same field as getStoreFactory but without its check, so it suits callers that
        // test the result themselves rather than catching BundleException.
        return storeFactory;
    }

    public static Token getImageLoader() {
        if (imageLoader != null) {
            return imageLoader;
        }
        int check;
        throw new BundleException(Strings.unscramble(
                49,
                4,
                (check = Strings.seed()) * 4 % check == 0 ? "" : Strings.reveal(120, 124, "")
        ));
    }

    public static PollMarker getNetworkMonitor() {
        if (networkMonitor != null) {
            return networkMonitor;
        }
        int check;
        throw new BundleException(Strings.unwrap(
                (check = Strings.base()) * 5 % check == 0 ? "" : Strings.unwrap("", 78, 57),
                49,
                1
        ));
    }

    public static SettingReader getPreferences() {
        if (preferences != null) {
            return preferences;
        }
        int check;
        throw new BundleException(Strings.descramble(
                (check = Strings.key()) * 4 % check == 0 ? "" : Strings.restore("", 71, 17),
                4,
                93
        ));
    }

    public static SettingReader getSettingReader() {
        // Alias of getPreferences: same field, and the same exception while preferences is unset.
        return getPreferences();
    }

    public static CountedHandler getStorage() {
        if (storage != null) {
            return storage;
        }
        int check;
        throw new BundleException(Strings.descramble(
                (check = Strings.key()) * 4 % check != 0 ? Strings.unwrap("", 50, 45) : "",
                1,
                32
        ));
    }

    public static NullPayload getAnalytics() {
        if (analytics != null) {
            return analytics;
        }
        int check;
        throw new BundleException(Strings.decrypt(
                (check = Strings.nonce()) * 4 % check != 0 ? Strings.unwrap("", 63, 75) : "",
                4
        ));
    }

    public static DispatchMarker getSessionTracker() {
        if (sessionTracker != null) {
            return sessionTracker;
        }
        int check;
        throw new BundleException(Strings.reveal(
                87,
                2,
                (check = Strings.mask()) * 5 % check == 0 ? "" : Strings.unscramble(26, 88, "")
        ));
    }

    public static app.marker.Marker getKeyReader() {
        if (keyReader != null) {
            return keyReader;
        }
        int check;
        throw new BundleException(Strings.restore(
                (check = Strings.offset()) * 3 % check == 0 ? "" : Strings.restore("", 93, 90),
                5,
                41
        ));
    }

    public static CountedHandler getBackupStorage() {
        if (backupStorage != null) {
            return backupStorage;
        }
        int check;
        throw new BundleException(Strings.descramble(
                (check = Strings.key()) * 4 % check != 0 ? Strings.decipher(34, "") : "",
                3,
                84
        ));
    }

    /**
     * getSecureStorage, getLegacyStorage and getFallbackStorage have no backing field and throw on
     * every call. The only CountedHandler values this locator can return are storage and
     * backupStorage.
     */
    public static CountedHandler getSecureStorage() {
        int check;
        throw new BundleException(Strings.descramble(
                (check = Strings.key()) * 5 % check != 0 ? Strings.decipher(117, "") : "",
                3,
                44
        ));
    }

    public static CountedHandler getLegacyStorage() {
        int check;
        throw new BundleException(Strings.unscramble(
                80,
                2,
                (check = Strings.seed()) * 3 % check != 0 ? Strings.descramble("", 22, 76) : ""
        ));
    }

    public static TaskLauncher getNetworkSession() {
        if (networkSession != null) {
            return networkSession;
        }
        int check;
        throw new BundleException(Strings.unscramble(
                27,
                2,
                (check = Strings.seed()) * 2 % check != 0 ? Strings.unwrap("", 29, 97) : ""
        ));
    }

    public static CountedHandler getFallbackStorage() {
        int check;
        throw new BundleException(Strings.descramble(
                (check = Strings.key()) * 3 % check != 0 ? Strings.reveal(31, 94, "") : "",
                4,
                50
        ));
    }

    /**
     * Throws unconditionally, like getRootComponent and getStateNavigator below; none of the three
     * can return a value.
     */
    public static ProgressListener getVideoController() {
        int check;
        throw new BundleException(Strings.decipher(
                3,
                (check = Strings.stride()) * 2 % check != 0 ? Strings.reveal(102, 120, "") : ""
        ));
    }

    public static ConfigurationHost getRootComponent() {
        int check;
        throw new BundleException(Strings.unmask(
                2,
                22,
                (check = Strings.factor()) * 3 % check != 0 ? Strings.decode("", 89) : ""
        ));
    }

    public static void getStateNavigator() {
        // Throws with a plain literal message, so every call ends in BundleException.
        throw new BundleException("state navigator");
    }

    public static void setExternalConfig(ConfigMarker config) {
        // Writes into the static Settings2.store, not into any field of this class, so getConfig
        // and getStoreFactory do not see this value.
        Settings2.store = config;
    }
}
