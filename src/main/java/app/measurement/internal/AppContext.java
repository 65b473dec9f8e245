/*
 * Builds the single process-wide measurement hub. The constructor creates the components, lets the
 * simple ones mark themselves initialized, and posts a task built from the settings. prepare runs
 * on the priority worker, initializes the rest in a fixed order and sets ready. execute then
 * starts the service when collection is on. Components reach each other through the getters, and
 * most of those throw unless that component is initialized or started.
 */
package app.measurement.internal;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The measurement's hub: one per process. It creates the components, initializes and starts them in
 * order, and hands them out to each other.
 */
public class AppContext implements ServiceComponent {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built hub to other
     * threads.
     */
    public static volatile AppContext instance;

    public final AppSettings settings;
    public final Context context;
    public final Clock clock;
    public final ThreadUtils threadUtils;
    public final String logTag;
    public final boolean disabled;
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger(0);
    public final AtomicInteger startedComponentCount = new AtomicInteger(0);

    public final FeatureFlags featureFlags;
    public final AdIdPreferences adIdPreferences;
    public final EventLogger logger;
    public final TaskExecutor scheduler;
    public final EventValidator eventValidator;
    public final LogFormatter logFormatter;
    public final DeviceLocaleInfo localeInfo;
    public final EventTimer eventTimer;
    public final ScreenTracker screenTracker;
    public final EventManager eventManager;
    public final AppIdentity appIdentity;
    public final ServiceBatchSender serviceBatchSender;
    public final EventDatabase eventDatabase;
    public final SessionTracker sessionTracker;
    public final RemoteServiceClient remoteClient;

    public AppContext(AppSettings settings) {
        Preconditions.checkNotNull(settings);
        this.settings = settings;
        this.context = settings.appContext;
        this.clock = DefaultClock.getInstance();
        this.threadUtils = new ThreadUtils();
        // No initialization parameter names a log tag: the default one is used.
        this.logTag = null;
        // A disabled flag from the settings turns measurement off for good. isEnabled also checks
        // the feature flags at call time.
        this.disabled = !settings.measurementEnabled;

        this.featureFlags = new FeatureFlags(this);
        // Components that need no worker setup may be marked initialized here. prepare later
        // initializes any that are still not.
        this.adIdPreferences = new AdIdPreferences(this);
        this.adIdPreferences.markInitializedIfTrivial();
        this.logger = new EventLogger(this);
        this.logger.markInitializedIfTrivial();
        this.eventValidator = new EventValidator(this);
        this.eventValidator.markInitializedIfTrivial();
        this.logFormatter = new LogFormatter(this);
        this.logFormatter.markInitializedIfTrivial();
        this.localeInfo = new DeviceLocaleInfo(this);
        this.localeInfo.markInitializedIfTrivial();
        this.scheduler = new TaskExecutor(this);
        this.scheduler.markInitializedIfTrivial();

        // These are only constructed here, and their start happens in prepare.
        this.eventTimer = new EventTimer(this);
        this.screenTracker = new ScreenTracker(this);
        this.eventManager = new EventManager(this);
        this.appIdentity = new AppIdentity(this);
        this.eventDatabase = new EventDatabase(this);
        this.serviceBatchSender = new ServiceBatchSender(this);
        this.sessionTracker = new SessionTracker(this);
        this.remoteClient = new RemoteServiceClient(this);
        // Posted last, so that every component field is assigned before the task can reach this
        // hub.
        this.scheduler.post(new FlushTask2(this, settings));
    }

    /** Starts the components that need the worker (run first on it, before any call that uses them). */
    public final void prepare() {
        // Throws unless the call is on the priority worker, and getExecutor throws first if the
        // scheduler is not initialized.
        getExecutor().assertOnPriorityWorker();
        // The order is fixed. A component started before one whose getter it calls would hit that
        // getter's exception. The isInitialized check keeps components marked in the constructor
        // from being initialized twice.
        initializeIfNeeded(this.adIdPreferences);
        initializeIfNeeded(this.logger);
        initializeIfNeeded(this.eventValidator);
        initializeIfNeeded(this.logFormatter);
        initializeIfNeeded(this.localeInfo);
        this.screenTracker.tryStart();
        this.eventManager.tryStart();
        this.appIdentity.start();
        this.eventDatabase.tryStart();
        this.serviceBatchSender.tryStart();
        this.sessionTracker.tryStart();
        // Only an Application can register activity lifecycle callbacks. With any other context,
        // no listener is attached.
        if (this.context instanceof Application) {
            // The event manager's lifecycle listener follows the app's activities (screens, sessions, deep links).
            this.eventManager.eventHandler = new ActivityLifecycleListener(this.eventManager);
            ((Application) this.context).registerActivityLifecycleCallbacks(this.eventManager.eventHandler);
        }
        // Set last, so ensureReady passes only after every start above has returned without
        // throwing.
        this.ready = true;
    }

    private static void initializeIfNeeded(LifecycleComponent component) {
        if (!component.isInitialized()) {
            component.initialize();
        }
    }

    /** Once started, registers the app with the measurement service when collection is on. */
    public final void execute() {
        getExecutor().assertOnPriorityWorker();
        // Both the settings flag and the feature flags must allow measurement.
        if (isEnabled()) {
            this.eventManager.startService();
        }
    }

    public static AppContext getInstance(Context context, AppConfig config) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        // The unlocked read skips the lock once the hub exists. The second check stops two racing
        // threads from each building a hub. Later calls ignore their config and get the first hub.
        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    instance = new AppContext(new AppSettings(context, config));
                }
            }
        }
        return instance;
    }

    /**
     * For components that must be started, not just initialized. A null here means the component
     * was requested before the constructor had assigned it.
     */
    public static void ensureInitialized(GuardedTask component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        component.checkStarted();
    }

    public static void ensureInitialized(LifecycleComponent component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        component.checkInitialized();
    }

    public volatile boolean ready;

    public final boolean isReady() {
        return ready;
    }

    public final boolean canLog() {
        // The constructor sets logTag to null and the field is final, so this returns false.
        return logTag != null;
    }

    public final void ensureReady() {
        if (!isReady()) {
            throw new IllegalStateException("AppContext not ready");
        }
    }

    public final boolean isEnabled() {
        // Reads the feature flags on every call, so the answer can change while the app runs even
        // though disabled cannot.
        return !disabled && featureFlags.isMeasurementEnabled();
    }

    public final FeatureFlags getConfig() {
        return featureFlags;
    }

    @Override
    public final Clock getClock() {
        return clock;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final ThreadUtils getStats() {
        return threadUtils;
    }

    public final AdIdPreferences getAdIdPreferences() {
        ensureInitialized(adIdPreferences);
        return adIdPreferences;
    }

    @Override
    public final EventLogger getLogger() {
        ensureInitialized(logger);
        return logger;
    }

    public final TaskExecutor getExecutor() {
        ensureInitialized(scheduler);
        return scheduler;
    }

    public final EventValidator getEventValidator() {
        ensureInitialized(eventValidator);
        return eventValidator;
    }

    public final LogFormatter getLogFormatter() {
        ensureInitialized(logFormatter);
        return logFormatter;
    }

    public final DeviceLocaleInfo getLocaleInfo() {
        ensureInitialized(localeInfo);
        return localeInfo;
    }

    /**
     * Returned without a state check, unlike the other component getters.
     */
    public final EventTimer eventTimer() {
        return eventTimer;
    }

    public final ScreenTracker screenTracker() {
        ensureInitialized(screenTracker);
        return screenTracker;
    }

    public final EventManager eventManager() {
        ensureInitialized(eventManager);
        return eventManager;
    }

    public final AppIdentity appIdentity() {
        ensureInitialized(appIdentity);
        return appIdentity;
    }

    public final ServiceBatchSender serviceBatchSender() {
        ensureInitialized(serviceBatchSender);
        return serviceBatchSender;
    }
}
