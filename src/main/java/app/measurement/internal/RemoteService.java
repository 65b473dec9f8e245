package app.measurement.internal;

import android.os.IInterface;

import java.util.List;

public interface RemoteService extends IInterface {
    String fetchAppInstanceId(AppInfo appInfo);

    void resetAnalyticsData(AppInfo appInfo);

    List<ConditionalPropertyRecord> getConditionalUserProperties(String str, String str2, String str3);

    void logEventAtTime(long j, String str, String str2, String str3);

    List<UserAttributeParcel> getUserProperties(String str, String str2, boolean z, AppInfo appInfo);

    void logEvent(EventParcel eventParcel, AppInfo appInfo);

    void clearConditionalUserProperty(ConditionalPropertyRecord conditionalPropertyRecord);

    List<ConditionalPropertyRecord> getConditionalUserPropertiesForApp(String str, String str2, AppInfo appInfo);

    byte[] getEventBundleBytes(EventParcel eventParcel, String str);

    void setConditionalUserProperty(ConditionalPropertyRecord conditionalPropertyRecord, AppInfo appInfo);

    void setUserProperty(UserAttributeParcel userAttributeParcel, AppInfo appInfo);

    void registerApp(AppInfo appInfo);

    void unregisterApp(AppInfo appInfo);

    void logEventWithName(EventParcel eventParcel, String str, String str2);

    List<UserAttributeParcel> getUserPropertiesForApp(String str, String str2, String str3, boolean z);

    List<UserAttributeParcel> getAllUserProperties(AppInfo appInfo, boolean z);
}
