/*
 * Stand-in: the binder proxy of the measurement service in another process (the device's Play services
 * measurement service, which cannot be had here).
 */
package app.measurement.internal;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

/**
 * The measurement service as seen through a binder of another process. The copy's service answers in its own
 * process (AbstractEventStore attaches itself); a binder from elsewhere speaks a protocol that this program
 * does not hold, so every call fails with a RemoteException that the callers log.
 */
public final class ServiceProxy implements RemoteService {
    private final IBinder remote;

    public ServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    private RemoteException unsupported() {
        return new RemoteException("No protocol for a measurement service in another process");
    }

    @Override
    public String fetchAppInstanceId(AppInfo appInfo) throws RemoteException {
        throw unsupported();
    }

    @Override
    public void resetAnalyticsData(AppInfo appInfo) throws RemoteException {
        throw unsupported();
    }

    @Override
    public List<ConditionalPropertyRecord> getConditionalUserProperties(String packageName, String origin, String name) throws RemoteException {
        throw unsupported();
    }

    @Override
    public void logEventAtTime(long id, String name, String screenClass, String packageName) throws RemoteException {
        throw unsupported();
    }

    @Override
    public List<UserAttributeParcel> getUserProperties(String origin, String name, boolean includeInternal, AppInfo appInfo) throws RemoteException {
        throw unsupported();
    }

    @Override
    public void logEvent(EventParcel event, AppInfo appInfo) throws RemoteException {
        throw unsupported();
    }

    @Override
    public void clearConditionalUserProperty(ConditionalPropertyRecord property) throws RemoteException {
        throw unsupported();
    }

    @Override
    public List<ConditionalPropertyRecord> getConditionalUserPropertiesForApp(String origin, String name, AppInfo appInfo) throws RemoteException {
        throw unsupported();
    }

    @Override
    public byte[] getEventBundleBytes(EventParcel event, String packageName) throws RemoteException {
        throw unsupported();
    }

    @Override
    public void setConditionalUserProperty(ConditionalPropertyRecord property, AppInfo appInfo) throws RemoteException {
        throw unsupported();
    }

    @Override
    public void setUserProperty(UserAttributeParcel property, AppInfo appInfo) throws RemoteException {
        throw unsupported();
    }

    @Override
    public void registerApp(AppInfo appInfo) throws RemoteException {
        throw unsupported();
    }

    @Override
    public void unregisterApp(AppInfo appInfo) throws RemoteException {
        throw unsupported();
    }

    @Override
    public void logEventWithName(EventParcel event, String packageName, String origin) throws RemoteException {
        throw unsupported();
    }

    @Override
    public List<UserAttributeParcel> getUserPropertiesForApp(String packageName, String origin, String name, boolean includeInternal) throws RemoteException {
        throw unsupported();
    }

    @Override
    public List<UserAttributeParcel> getAllUserProperties(AppInfo appInfo, boolean includeInternal) throws RemoteException {
        throw unsupported();
    }
}
