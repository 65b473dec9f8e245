package app.measurement.internal;

import app.collect.internal.Event;
import app.collect.internal.ProtoOutput;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;

import static base.runtime.text.Strings.decode;
import static base.runtime.text.Strings.mask;
import static base.runtime.text.Strings.mix;
import static base.runtime.text.Strings.permute;
import static base.runtime.text.Strings.rotate;
import static base.runtime.text.Strings.scramble;
import static base.runtime.text.Strings.seed;
import static base.runtime.text.Strings.shift;
import static base.runtime.text.Strings.swap;
import static base.runtime.text.Strings.flip;
import static base.runtime.text.Strings.xor;

public final class EventStore extends StartableComponent {
    public static final String[] indexNames;
    public static final String[] columnNames;
    public final StringCache cache = new StringCache(cacheDefaults.clock);
    public final DiagnosticLogger logger;

    public final void upsertEvent(AppMetadata metadata) {
        Preconditions.checkNotNull(metadata);
        checkMainThread();
        checkStarted();
        ContentValues contentValues = new ContentValues();
        // Column and table names are kept encoded and decoded at each use.
        int idSeed = seed();
        contentValues.put(decode(5, (idSeed * 5) % idSeed != 0 ? shift(120, 98, "") : ""), metadata.getAppId());
        int instanceIdSeed = seed();
        contentValues.put(decode(2, (instanceIdSeed * 3) % instanceIdSeed == 0 ? "" : rotate(111, "")), metadata.getInstanceId());
        int clientIdSeed = seed();
        contentValues.put(decode(2, (clientIdSeed * 4) % clientIdSeed == 0 ? "" : xor("", 65)), metadata.getClientId());
        int adIdSeed = seed();
        String adIdColumn = decode(4, (adIdSeed * 2) % adIdSeed != 0 ? mix(39, 41, "") : "");
        metadata.appContext.getWorker().checkCurrentThread();
        contentValues.put(adIdColumn, metadata.adIdValue);
        int sessionCountSeed = seed();
        contentValues.put(decode(2, (sessionCountSeed * 3) % sessionCountSeed != 0 ? swap("", 109, 125) : ""), Long.valueOf(metadata.getSessionCount()));
        int firstOpenSeed = seed();
        contentValues.put(decode(2, (firstOpenSeed * 4) % firstOpenSeed == 0 ? "" : decode(105, "")), Long.valueOf(metadata.getFirstOpenTime()));
        int lastOpenSeed = seed();
        contentValues.put(decode(4, (lastOpenSeed * 3) % lastOpenSeed == 0 ? "" : rotate(94, "")), Long.valueOf(metadata.getLastOpenTime()));
        int versionNameSeed = seed();
        contentValues.put(decode(4, (versionNameSeed * 2) % versionNameSeed != 0 ? decode(95, "") : ""), metadata.getAppVersionName());
        int appStoreSeed = seed();
        contentValues.put(decode(3, (appStoreSeed * 3) % appStoreSeed == 0 ? "" : mix(80, 12, "")), metadata.getAppStore());
        int minTimeSeed = seed();
        contentValues.put(decode(5, (minTimeSeed * 2) % minTimeSeed != 0 ? scramble("", 10, 21) : ""), Long.valueOf(metadata.getMinTimeBetweenEvents()));
        int eventCountSeed = seed();
        contentValues.put(decode(5, (eventCountSeed * 4) % eventCountSeed == 0 ? "" : swap("", 71, 48)), Long.valueOf(metadata.getEventCount()));
        int measurementSeed = seed();
        contentValues.put(decode(5, (measurementSeed * 5) % measurementSeed != 0 ? flip("", 17) : ""), Boolean.valueOf(metadata.isMeasurementEnabled()));
        int lastSessionSeed = seed();
        String lastSessionColumn = decode(4, (lastSessionSeed * 4) % lastSessionSeed != 0 ? decode(51, "") : "");
        metadata.appContext.getWorker().checkCurrentThread();
        contentValues.put(lastSessionColumn, Long.valueOf(metadata.lastSessionTime));
        int foregroundSeed = seed();
        String foregroundColumn = decode(4, (foregroundSeed * 3) % foregroundSeed == 0 ? "" : flip("", 64));
        metadata.appContext.getWorker().checkCurrentThread();
        contentValues.put(foregroundColumn, Long.valueOf(metadata.timeOnForeground));
        int timeoutSeed = seed();
        String timeoutColumn = decode(4, (timeoutSeed * 5) % timeoutSeed == 0 ? "" : mix(12, 1, ""));
        metadata.appContext.getWorker().checkCurrentThread();
        contentValues.put(timeoutColumn, Long.valueOf(metadata.sessionTimeout));
        int lengthSeed = seed();
        String lengthColumn = decode(2, (lengthSeed * 2) % lengthSeed != 0 ? swap("", 48, 89) : "");
        metadata.appContext.getWorker().checkCurrentThread();
        contentValues.put(lengthColumn, Long.valueOf(metadata.sessionLength));
        int backgroundSeed = seed();
        String backgroundColumn = decode(1, (backgroundSeed * 5) % backgroundSeed == 0 ? "" : swap("", 100, 112));
        metadata.appContext.getWorker().checkCurrentThread();
        contentValues.put(backgroundColumn, Long.valueOf(metadata.backgroundTime));
        int lastEventSeed = seed();
        String lastEventColumn = decode(5, (lastEventSeed * 5) % lastEventSeed == 0 ? "" : mask(62, 56, ""));
        metadata.appContext.getWorker().checkCurrentThread();
        contentValues.put(lastEventColumn, Long.valueOf(metadata.lastEventTime));
        int installSeed = seed();
        contentValues.put(decode(5, (installSeed * 4) % installSeed != 0 ? flip("", 104) : ""), Long.valueOf(metadata.getInstallTime()));
        int appNameSeed = seed();
        contentValues.put(decode(4, (appNameSeed * 4) % appNameSeed != 0 ? decode(2, "") : ""), metadata.getAppName());
        int uploadSeed = seed();
        String uploadColumn = decode(4, (uploadSeed * 3) % uploadSeed == 0 ? "" : mix(48, 98, ""));
        metadata.appContext.getWorker().checkCurrentThread();
        contentValues.put(uploadColumn, Long.valueOf(metadata.lastBundleTime));
        int sessionEndSeed = seed();
        String sessionEndColumn = decode(2, (sessionEndSeed * 2) % sessionEndSeed == 0 ? "" : flip("", 78));
        metadata.appContext.getWorker().checkCurrentThread();
        contentValues.put(sessionEndColumn, Long.valueOf(metadata.sessionEndTime));
        int deepLinkSeed = seed();
        String deepLinkColumn = decode(3, (deepLinkSeed * 2) % deepLinkSeed == 0 ? "" : permute("", 83, 122));
        metadata.appContext.getWorker().checkCurrentThread();
        contentValues.put(deepLinkColumn, metadata.deepLinkUrl);
        int openCountSeed = seed();
        contentValues.put(decode(5, (openCountSeed * 2) % openCountSeed == 0 ? "" : decode(19, "")), Long.valueOf(metadata.getAppOpenCount()));
        int grantedSeed = seed();
        contentValues.put(decode(4, (grantedSeed * 3) % grantedSeed == 0 ? "" : scramble("", 101, 118)), Boolean.valueOf(metadata.isConsentGranted()));
        int revokedSeed = seed();
        contentValues.put(decode(4, (revokedSeed * 2) % revokedSeed != 0 ? swap("", 118, 102) : ""), Boolean.valueOf(metadata.isConsentRevoked()));
        int versionTagSeed = seed();
        contentValues.put(decode(2, (versionTagSeed * 4) % versionTagSeed != 0 ? mask(1, 23, "") : ""), metadata.getVersionTag());
        try {
            SQLiteDatabase openWritableDatabase = openWritableDatabase();
            int tableSeed = seed();
            String table = decode(5, (tableSeed * 3) % tableSeed != 0 ? rotate(73, "") : "");
            int whereSeed = seed();
            String where = decode(3, (whereSeed * 5) % whereSeed == 0 ? "" : mask(63, 57, ""));
            String[] whereArgs = new String[1];
            whereArgs[0] = metadata.getAppId();
            if (openWritableDatabase.update(table, contentValues, where, whereArgs) == 0) {
                int insertSeed = seed();
                // 5: replace the existing row on conflict
                if (openWritableDatabase.insertWithOnConflict(decode(3, (insertSeed * 4) % insertSeed == 0 ? "" : swap("", 118, 79)), null, contentValues, 5) == -1) {
                    MessageTask messageTask = getLogger().error;
                    int insertErrorSeed = seed();
                    messageTask.log(decode(3, (insertErrorSeed * 2) % insertErrorSeed != 0 ? decode(106, "") : ""), EventLogger.wrapString(metadata.getAppId()));
                }
            }
        } catch (SQLiteException e) {
            MessageTask messageTask2 = getLogger().error;
            int updateErrorSeed = seed();
            messageTask2.logPair(decode(2, (updateErrorSeed * 2) % updateErrorSeed == 0 ? "" : shift(89, 7, "")), EventLogger.wrapString(metadata.getAppId()), e);
        }
    }

    public final boolean insertBundle(Event event, boolean reportOnFail) {
        checkMainThread();
        checkStarted();
        Preconditions.checkNotNull(event);
        Preconditions.checkNotEmpty(event.appId);
        Preconditions.checkNotNull(event.timestamp);
        purgeOldEntries();
        long currentTimeMillis = cacheDefaults.clock.currentTimeMillis();
        if (event.timestamp < currentTimeMillis - FeatureFlags.getLongFlag() || event.timestamp > FeatureFlags.getLongFlag() + currentTimeMillis) {
            MessageTask messageTask = getLogger().warning;
            int timeSeed = seed();
            messageTask.logTriple(decode(5, (timeSeed * 4) % timeSeed == 0 ? "" : swap("", 34, 108)), EventLogger.wrapString(event.appId), Long.valueOf(currentTimeMillis), event.timestamp);
        }

        byte[] bArr;
        try {
            bArr = new byte[event.getSerializedSize()];
            ProtoOutput output = ProtoOutput.wrap(bArr, bArr.length);
            event.writeTo(output);
            output.finish();
            bArr = getCodec().encode(bArr);
        } catch (IOException e) {
            MessageTask messageTask2 = getLogger().error;
            int serializeErrorSeed = seed();
            messageTask2.logPair(decode(4, (serializeErrorSeed * 2) % serializeErrorSeed != 0 ? permute("", 14, 33) : ""), EventLogger.wrapString(event.appId), e);
            return false;
        }

        MessageTask messageTask3 = getLogger().verbose;
        int sizeSeed = seed();
        messageTask3.log(decode(4, (sizeSeed * 5) % sizeSeed == 0 ? "" : shift(25, 125, "")), bArr.length);
        ContentValues contentValues = new ContentValues();
        int appIdSeed = seed();
        contentValues.put(decode(3, (appIdSeed * 3) % appIdSeed != 0 ? rotate(24, "") : ""), event.appId);
        int timestampSeed = seed();
        contentValues.put(decode(2, (timestampSeed * 5) % timestampSeed != 0 ? decode(55, "") : ""), event.timestamp);
        int dataSeed = seed();
        contentValues.put(decode(5, (dataSeed * 2) % dataSeed != 0 ? shift(85, 57, "") : ""), bArr);
        int reportSeed = seed();
        contentValues.put(decode(5, (reportSeed * 4) % reportSeed != 0 ? mask(42, 46, "") : ""), Integer.valueOf(reportOnFail ? 1 : 0));
        if (event.extra != null) {
            int extraSeed = seed();
            contentValues.put(decode(1, (extraSeed * 3) % extraSeed != 0 ? swap("", 82, 75) : ""), event.extra);
        }
        try {
            SQLiteDatabase openWritableDatabase = openWritableDatabase();
            int insertSeed = seed();
            if (openWritableDatabase.insert(decode(3, (insertSeed * 4) % insertSeed == 0 ? "" : shift(119, 10, "")), null, contentValues) == -1) {
                MessageTask messageTask4 = getLogger().error;
                int insertErrorSeed = seed();
                messageTask4.log(decode(2, (insertErrorSeed * 3) % insertErrorSeed == 0 ? "" : permute("", 74, 44)), EventLogger.wrapString(event.appId));
                return false;
            } else {
                return true;
            }
        } catch (SQLiteException e) {
            MessageTask messageTask5 = getLogger().error;
            int sqlErrorSeed = seed();
            messageTask5.logPair(decode(3, (sqlErrorSeed * 4) % sqlErrorSeed != 0 ? mask(87, 102, "") : ""), EventLogger.wrapString(event.appId), e);
            return false;
        }
    }
}
