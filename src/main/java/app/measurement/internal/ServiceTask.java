package app.measurement.internal;

public final class ServiceTask implements Runnable {
    public final AppInfo callback;
    public final ConditionalUserProperty request;
    public final AppEventStore host;

    public ServiceTask(AppEventStore eventStore, ConditionalUserProperty conditionalUserProperty, AppInfo appInfo) {
        this.host = eventStore;
        this.request = conditionalUserProperty;
        this.callback = appInfo;
    }

    @Override
    public final void run() {
        this.host.service.ensureConnected();
        this.host.service.storeConditionalProperty(request, callback);
    }
}
