/*
 * Holds one package's measurement record as plain fields with getters and setters. Each accessor
 * first asserts that it runs on the priority worker of the app context's executor. Every setter
 * ORs into hasChanges whether its value changed, so the flag records any change since the last
 * resetChanges and is not cleared by setting a value back. Several setters write a field other
 * than the one their name suggests, so callers must go by the field each one assigns.
 */
package app.measurement.internal;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

import common.text.Strings.StringDecoder;

public final class AppMetadata {
    public final AppContext appContext;
    /**
     * Dirty flag cleared only by resetChanges. For example, starting from false,
     * setMeasurementEnabled(true) followed by setMeasurementEnabled(false) leaves the value false
     * but the flag true.
     */
    public boolean hasChanges;
    public final String packageName;

    public String appInstanceId;
    public String gmpAppId;
    public String appAttributionKey;

    public String appVersionName;
    public long sessionLength;
    public long sessionCount;
    public String appStore;
    public long firstOpenTime;
    public long lastOpenTime;

    public String adIdValue;
    public long sessionEndTime;
    public long lastSessionTime;
    public long lastEventTime;
    public long minTimeBetweenEvents;
    public String appName;
    public boolean measurementEnabled;
    public long backgroundTime;
    public long timeOnForeground;
    public long sessionTimeout;
    public long installTime;
    public long eventCount;
    public long appOpenCount;
    public String deepLinkUrl;
    public boolean consentGranted;
    public boolean consentRevoked;

    /**
     * str becomes the package name and must be non-empty; the thread assertion runs only after
     * both argument checks pass.
     */
    public AppMetadata(AppContext appContext, String str) {
        Preconditions.checkNotNull(appContext);
        Preconditions.checkNotEmpty(str);
        this.appContext = appContext;
        this.packageName = str;
        appContext.getExecutor().assertOnPriorityWorker();
    }

    public final long getEventCount() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.eventCount;
    }

    public final long getSessionCount() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.sessionCount;
    }

    public final long getLastSessionTime() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.lastSessionTime;
    }

    public final long getLastEventTime() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.lastEventTime;
    }

    public final long getAppOpenCount() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.appOpenCount;
    }

    public final long getFirstOpenTime() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.firstOpenTime;
    }

    public final long getLastOpenTime() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.lastOpenTime;
    }

    // Returns the stored value and clears it.
    public final String getDeepLinkUrl() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        String str = this.deepLinkUrl;
        // Clearing goes through the setter, so reading a non-null URL marks the record changed,
        // while reading null changes nothing.
        setDeepLinkUrl(null);
        return str;
    }

    public final long getInstallTime() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.installTime;
    }

    public final String getAppStore() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.appStore;
    }

    public final boolean isConsentGranted() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.consentGranted;
    }

    public final boolean isConsentRevoked() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.consentRevoked;
    }

    public final long getMinTimeBetweenEvents() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.minTimeBetweenEvents;
    }

    public final boolean isMeasurementEnabled() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.measurementEnabled;
    }

    public final void setMeasurementEnabled(boolean z) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.measurementEnabled != z;
        this.measurementEnabled = z;
    }

    public final void setTimeOnForeground(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        // Writes lastSessionTime, the same field setLastSessionTime writes, not timeOnForeground.
        this.hasChanges |= this.lastSessionTime != j;
        this.lastSessionTime = j;
    }

    public final void setSessionTimeout(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        // Writes timeOnForeground, which has no getter here.
        this.hasChanges |= this.timeOnForeground != j;
        this.timeOnForeground = j;
    }

    public final void setSessionLength(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        // Writes sessionTimeout, not sessionLength.
        this.hasChanges |= this.sessionTimeout != j;
        this.sessionTimeout = j;
    }

    public final void setBackgroundTime(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        // Writes sessionLength, not backgroundTime; setBackgroundLength is the setter that writes
        // backgroundTime.
        this.hasChanges |= this.sessionLength != j;
        this.sessionLength = j;
    }

    public final void setSessionEndTime(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.sessionEndTime != j;
        this.sessionEndTime = j;
    }

    public final void setBackgroundLength(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.backgroundTime != j;
        this.backgroundTime = j;
    }

    public final void setAppOpenCountValue(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.appOpenCount != j;
        this.appOpenCount = j;
    }

    public final String getPackageName() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.packageName;
    }

    public final String getAppInstanceId() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.appInstanceId;
    }

    public final void setAppInstanceId(String str) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        // Compared with EventValidator.isEqual, unlike the TextUtils.equals used by the setters
        // near the end of the class.
        this.hasChanges |= !EventValidator.isEqual(this.appInstanceId, str);
        this.appInstanceId = str;
    }

    public final String getGmpAppId() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.gmpAppId;
    }

    public final void setGmpAppId(String str) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        // Empty strings become null before the comparison, so replacing null with an empty string
        // counts as no change, and the stored value is never empty.
        if (TextUtils.isEmpty(str)) {
            str = null;
        }
        this.hasChanges |= !EventValidator.isEqual(this.gmpAppId, str);
        this.gmpAppId = str;
    }

    public final String getAppAttributionKey() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.appAttributionKey;
    }

    public final void setAppAttributionKey(String str) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        // Applies the same empty-to-null rule as setGmpAppId.
        if (TextUtils.isEmpty(str)) {
            str = null;
        }
        this.hasChanges |= !EventValidator.isEqual(this.appAttributionKey, str);
        this.appAttributionKey = str;
    }

    public final void setAdIdValue(String str) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= !EventValidator.isEqual(this.adIdValue, str);
        this.adIdValue = str;
    }

    public final void setAppVersionName(String str) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= !EventValidator.isEqual(this.appVersionName, str);
        this.appVersionName = str;
    }

    public final String getAppVersionName() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.appVersionName;
    }

    public final void setAppName(String str) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= !EventValidator.isEqual(this.appName, str);
        this.appName = str;
    }

    public final String getAppName() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.appName;
    }

    public final void setAppStoreName(String str) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= !EventValidator.isEqual(this.appStore, str);
        this.appStore = str;
    }

    public final void setDeepLinkUrl(String str) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= !EventValidator.isEqual(this.deepLinkUrl, str);
        this.deepLinkUrl = str;
    }

    public final void setConsentGranted(boolean z) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.consentGranted != z;
        this.consentGranted = z;
    }

    public final void setConsentRevoked(boolean z) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.consentRevoked != z;
        this.consentRevoked = z;
    }

    public final void resetChanges() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges = false;
    }

    public final void incrementSessionCount() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        long j = this.sessionCount + 1;
        // Wraps back to zero once the count no longer fits in an int.
        if (j > 2147483647L) {
            // The warning carries the package name passed through EventLogger.wrapText.
            MessageTask warning = this.appContext.getLogger().warning;
            int offset = StringDecoder.offset();
            warning.logArgs1(StringDecoder.unmask(offset * 4 % offset != 0 ? StringDecoder.restore("", 18, 85) : "", 4, 74), EventLogger.wrapText(this.packageName));
            j = 0;
        }
        // Set unconditionally because the count always differs after an increment or a wrap: 5
        // becomes 6, and 2147483647 becomes 0.
        this.hasChanges = true;
        this.sessionCount = j;
    }

    public final void setMinEventInterval(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        // Writes minTimeBetweenEvents, the field getMinTimeBetweenEvents returns.
        this.hasChanges |= this.minTimeBetweenEvents != j;
        this.minTimeBetweenEvents = j;
    }

    public final void setMinTimeBetweenEvents(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        // Writes eventCount, the field getEventCount returns.
        this.hasChanges |= this.eventCount != j;
        this.eventCount = j;
    }

    public final void setSessionCount(long j) {
        // A negative count fails this argument check before the thread assertion runs.
        Preconditions.checkArgument(j >= 0);
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.sessionCount != j;
        this.sessionCount = j;
    }

    public final void setLastSessionTime(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.lastSessionTime != j;
        this.lastSessionTime = j;
    }

    public final void setLastEventTime(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.lastEventTime != j;
        this.lastEventTime = j;
    }

    public final void setFirstOpenTime(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.firstOpenTime != j;
        this.firstOpenTime = j;
    }

    public final void setLastOpenTime(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.lastOpenTime != j;
        this.lastOpenTime = j;
    }

    public final void setInstallTime(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.installTime != j;
        this.installTime = j;
    }

    /**
     * These fields follow the same thread and dirty-flag rules as those declared above.
     */
    public String secondaryAppId;
    public String instanceToken;
    public String installId;
    public long lastBundleTime;
    public long versionCode;
    public long sdkVersion;
    public long moduleVersion;
    public boolean collectionEnabled;
    public boolean trackingEnabled;
    public int analyticsSetting;

    public final void setLastBundleTime(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.lastBundleTime != j;
        this.lastBundleTime = j;
    }

    public final String getSecondaryAppId() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.secondaryAppId;
    }

    public final void setSecondaryAppId(String str) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        // TextUtils.equals treats null and an empty string as different, and no empty-to-null step
        // runs here, so switching between them marks a change.
        this.hasChanges |= !TextUtils.equals(this.secondaryAppId, str);
        this.secondaryAppId = str;
    }

    public final void setInstanceToken(String str) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= !TextUtils.equals(this.instanceToken, str);
        this.instanceToken = str;
    }

    public final void setInstallId(String str) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= !TextUtils.equals(this.installId, str);
        this.installId = str;
    }

    public final long getVersionCode() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.versionCode;
    }

    public final void setVersionCode(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.versionCode != j;
        this.versionCode = j;
    }

    public final long getSdkVersion() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.sdkVersion;
    }

    public final void setSdkVersion(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.sdkVersion != j;
        this.sdkVersion = j;
    }

    public final long getModuleVersion() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.moduleVersion;
    }

    public final void setModuleVersion(long j) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.moduleVersion != j;
        this.moduleVersion = j;
    }

    public final boolean isCollectionEnabled() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.collectionEnabled;
    }

    public final void setCollectionEnabled(boolean z) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.collectionEnabled != z;
        this.collectionEnabled = z;
    }

    public final boolean isTrackingEnabled() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.trackingEnabled;
    }

    public final void setTrackingEnabled(boolean z) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        this.hasChanges |= this.trackingEnabled != z;
        this.trackingEnabled = z;
    }

    public final int getAnalyticsSetting() {
        this.appContext.getExecutor().assertOnPriorityWorker();
        return this.analyticsSetting;
    }

    public final void setAnalyticsSetting(int i) {
        this.appContext.getExecutor().assertOnPriorityWorker();
        // The int is stored as given, with no range check.
        this.hasChanges |= this.analyticsSetting != i;
        this.analyticsSetting = i;
    }
}
