/*
 * Base class for components that share one AppContext and reach every collaborator through it:
 * context, clock, thread utilities, executor, logger, locale info, formatter, validator, ad-id
 * preferences and feature flags are read from the app field on each call, not copied. The
 * constructor rejects a null context, so every getter reads from the same non-null instance.
 * Subclasses inherit these getters and the thread checks.
 */
package app.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public class ComponentBase implements ServiceComponent {
    public final AppContext app;

    @Override
    public ThreadUtils getStats() {
        return this.app.threadUtils;
    }

    @Override
    public Clock getClock() {
        return this.app.clock;
    }

    /**
     * Throws a NullPointerException when app is null; otherwise it does nothing.
     */
    public void ensureInitialized() {
        AppContext appContext = this.app;
        if (appContext == null) {
            throw null;
        }
    }

    @Override
    public Context getContext() {
        return this.app.context;
    }

    public FeatureFlags getStore() {
        return this.app.featureFlags;
    }

    public ComponentBase(AppContext appContext) {
        Preconditions.checkNotNull(appContext);
        this.app = appContext;
    }

    @Override
    public TaskExecutor getExecutor() {
        return this.app.getExecutor();
    }

    @Override
    public EventLogger getLogger() {
        return this.app.getLogger();
    }

    /**
     * Both checks delegate to the executor, which throws IllegalStateException when the current
     * thread is not the matching worker.
     */
    public void assertOnPriorityWorker() {
        this.app.getExecutor().assertOnPriorityWorker();
    }

    public void assertOnSequentialWorker() {
        this.app.getExecutor().assertOnSequentialWorker();
    }

    public DeviceLocaleInfo getLocaleInfo() {
        return this.app.getLocaleInfo();
    }

    public LogFormatter getLogFormatter() {
        return this.app.getLogFormatter();
    }

    public EventValidator getEventValidator() {
        return this.app.getEventValidator();
    }

    public AdIdPreferences getAdIdPreferences() {
        return this.app.getAdIdPreferences();
    }
}
