/*
 * Binder interface through which the measurement code calls a remote service. Its calls log
 * events, read and write user and conditional properties, and register, unregister or reset an
 * app. Every call can throw RemoteException, so callers must handle a failed connection. Most
 * calls identify the app with an AppInfo; the rest take plain strings.
 */
package app.measurement.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteService extends IInterface {
    String fetchAppInstanceId(AppInfo appInfo) throws RemoteException;

    void resetAnalyticsData(AppInfo appInfo) throws RemoteException;

    /**
     * Takes three strings, where getConditionalUserPropertiesForApp takes two strings and an
     * AppInfo.
     */
    List<ConditionalPropertyRecord> getConditionalUserProperties(String str, String str2, String str3) throws RemoteException;

    void logEventAtTime(long j, String str, String str2, String str3) throws RemoteException;

    List<UserAttributeParcel> getUserProperties(String str, String str2, boolean z, AppInfo appInfo) throws RemoteException;

    void logEvent(EventParcel eventParcel, AppInfo appInfo) throws RemoteException;

    void clearConditionalUserProperty(ConditionalPropertyRecord conditionalPropertyRecord) throws RemoteException;

    List<ConditionalPropertyRecord> getConditionalUserPropertiesForApp(String str, String str2, AppInfo appInfo) throws RemoteException;

    byte[] getEventBundleBytes(EventParcel eventParcel, String str) throws RemoteException;

    void setConditionalUserProperty(ConditionalPropertyRecord conditionalPropertyRecord, AppInfo appInfo) throws RemoteException;

    void setUserProperty(UserAttributeParcel userAttributeParcel, AppInfo appInfo) throws RemoteException;

    void registerApp(AppInfo appInfo) throws RemoteException;

    void unregisterApp(AppInfo appInfo) throws RemoteException;

    void logEventWithName(EventParcel eventParcel, String str, String str2) throws RemoteException;

    List<UserAttributeParcel> getUserPropertiesForApp(String str, String str2, String str3, boolean z) throws RemoteException;

    List<UserAttributeParcel> getAllUserProperties(AppInfo appInfo, boolean z) throws RemoteException;
}
