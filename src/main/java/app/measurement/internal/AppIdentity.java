package app.measurement.internal;

public final class AppIdentity extends GuardedTask {
    public String appId;

    public AppIdentity(AppContext app) {
        super(app);
    }

    @Override
    public boolean isSkipped() {
        return false;
    }
}
