package app.measurement.internal;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import common.text.codec.StringDecoder;
import com.google.android.gms.common.internal.Preconditions;
import java.util.ArrayList;
import java.util.List;

public final class EventStore extends StartableComponent {
  public static final String[] EVENT_COLUMNS;
  public final DiagnosticLogger logger = new DiagnosticLogger(Defaults.SOURCE);
  public final StringCache cache;

  public final AppMetadata findByName(String paramString)
  {
    Preconditions.checkNotEmpty(paramString);
    checkInitialized();
    checkStarted();
    Cursor localObject1 = null;
    SQLiteDatabase localSQLiteDatabase;
    String[] paramString2;
    try
    {
      localSQLiteDatabase = openWritableDatabase();

      int alike_num = StringDecoder.seed();
      String alike_value_2 = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.unmask(37, 12, "") : "", 4);
      // Column names are decoded one by one at runtime
      paramString2 = new String[26];
      alike_num = StringDecoder.seed();
      paramString2[0] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.unshift(113, 4, "") : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[1] = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.decode("", 17) : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[2] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.unshift(49, 72, "") : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[3] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.unmask(58, 57, "") : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[4] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.unshift(124, 106, "") : "", 4);
      alike_num = StringDecoder.seed();
      paramString2[5] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.restore("", 81) : "", 2);
      alike_num = StringDecoder.seed();
      paramString2[6] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.decodeRange(28, 18, "") : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[7] = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.decodeRange(11, 88, "") : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[8] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.decodeRange(114, 39, "") : "", 1);
      alike_num = StringDecoder.seed();
      paramString2[9] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.resolve("", 105, 72) : "", 2);
      alike_num = StringDecoder.seed();
      paramString2[10] = StringDecoder.decode((alike_num * 5) % alike_num != 0 ? StringDecoder.reveal("", 67, 1) : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[11] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.unscramble("", 51, 96) : "", 2);
      alike_num = StringDecoder.seed();
      paramString2[12] = StringDecoder.decode((alike_num * 5) % alike_num != 0 ? StringDecoder.restore("", 27) : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[13] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.unscramble("", 111, 107) : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[14] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.reveal("", 34, 6) : "", 4);
      alike_num = StringDecoder.seed();
      paramString2[15] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.restore("", 59) : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[16] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.expand(95, "") : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[17] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.expand(125, "") : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[18] = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.decode("", 81) : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[19] = StringDecoder.decode((alike_num * 2) % alike_num != 0 ? StringDecoder.expand(31, "") : "", 4);
      alike_num = StringDecoder.seed();
      paramString2[20] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.decodeRange(122, 73, "") : "", 5);
      alike_num = StringDecoder.seed();
      paramString2[21] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.unscramble("", 55, 90) : "", 4);
      alike_num = StringDecoder.seed();
      paramString2[22] = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.decodeRange(124, 10, "") : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[23] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.unshift(74, 23, "") : "", 3);
      alike_num = StringDecoder.seed();
      paramString2[24] = StringDecoder.decode((alike_num * 4) % alike_num != 0 ? StringDecoder.restore("", 80) : "", 4);
      alike_num = StringDecoder.seed();
      paramString2[25] = StringDecoder.decode((alike_num * 3) % alike_num != 0 ? StringDecoder.translate(34, "") : "", 5);
      alike_num = StringDecoder.seed();
      String alike_value_3 = StringDecoder.decode((alike_num * 5) % alike_num != 0 ? StringDecoder.reveal("", 60, 89) : "", 3);
      String[] paramString4 = new String[]{paramString};
      boolean i = true;
      localObject1 = localSQLiteDatabase.query(alike_value_2, paramString2, alike_value_3, paramString4, null, null, null);

      if (!((Cursor)localObject1).moveToFirst())
      {
        return null;
      }

      AppMetadata localAppMetadata = new AppMetadata(ClockSource.current(), paramString);
      localAppMetadata.setAppInstanceId(((Cursor)localObject1).getString(0));
      localAppMetadata.setGmpAppId(((Cursor)localObject1).getString(1));
      localAppMetadata.setAdIdValue(((Cursor)localObject1).getString(2));
      localAppMetadata.setSessionCount(((Cursor)localObject1).getLong(3));
      localAppMetadata.setFirstOpenTime(((Cursor)localObject1).getLong(4));
      localAppMetadata.setLastOpenTime(((Cursor)localObject1).getLong(5));
      localAppMetadata.setAppVersionName(((Cursor)localObject1).getString(6));
      localAppMetadata.setAppStoreName(((Cursor)localObject1).getString(7));
      localAppMetadata.setStoredNumber(((Cursor)localObject1).getLong(8));
      localAppMetadata.setStoredCode(((Cursor)localObject1).getLong(9));
      localAppMetadata.setMeasurementEnabled(((Cursor)localObject1).isNull(10) || ((Cursor)localObject1).getInt(10) != 0);
      localAppMetadata.setTimeOnForeground(((Cursor)localObject1).getLong(11));
      localAppMetadata.setSessionTimeout(((Cursor)localObject1).getLong(12));
      localAppMetadata.setSessionLength(((Cursor)localObject1).getLong(13));
      localAppMetadata.setBackgroundTime(((Cursor)localObject1).getLong(14));
      localAppMetadata.setStoredTime(((Cursor)localObject1).getLong(15));
      localAppMetadata.setLastEventTime(((Cursor)localObject1).getLong(16));
      long installTime = -2147483648L;
      if (!((Cursor)localObject1).isNull(17)) {
        installTime = ((Cursor)localObject1).getInt(17);
      }
      localAppMetadata.setInstallTime(installTime);
      localAppMetadata.setAppName(((Cursor)localObject1).getString(18));
      localAppMetadata.setBackgroundLength(((Cursor)localObject1).getLong(19));
      localAppMetadata.setSessionEndTime(((Cursor)localObject1).getLong(20));
      localAppMetadata.setDeepLinkUrl(((Cursor)localObject1).getString(21));
      long own = ((Cursor)localObject1).isNull(22) ? 0L : ((Cursor)localObject1).getLong(22);
      localAppMetadata.setAppOpenCountValue(own);
      localAppMetadata.setConsentGranted(((Cursor)localObject1).isNull(23) || ((Cursor)localObject1).getInt(23) != 0);
      localAppMetadata.setConsentRevoked(!((Cursor)localObject1).isNull(24) && ((Cursor)localObject1).getInt(24) == 0 ? false : i);
      localAppMetadata.setAppAttributionKey(((Cursor)localObject1).getString(25));
      localAppMetadata.resetChanges();

      if (((Cursor)localObject1).moveToNext()) {
        LogWrapper errorLogger = getLogger().getErrorLogger();
        int a = StringDecoder.seed();
        String msg = StringDecoder.decode(((a * 2) % a != 0
                ? StringDecoder.unmask(89, 102, "")
                : ""), 2);
        errorLogger.logArgs1(msg, EventLogger.wrapString(paramString));
      }
      return localAppMetadata;
    }
    catch (SQLiteException localSQLiteException)
    {
      LogWrapper errorLogger = getLogger().getErrorLogger();
      int a = StringDecoder.seed();
      errorLogger.logArgs2(StringDecoder.decode((a * 3) % a != 0 ? StringDecoder.unscramble("", 112, 126) : "", 2), EventLogger.wrapString(paramString), localSQLiteException);
      return null;
    }
    finally
    {
      if (localObject1 != null) {
        ((Cursor)localObject1).close();
      }
    }
  }

  public final long countByName(String mBase)
  {
    Preconditions.checkNotEmpty(mBase);
    int alike_num = StringDecoder.altSeed();
    String alike_value = StringDecoder.decodeRange(108, 3, (alike_num * 5) % alike_num == 0 ? "" : StringDecoder.unshift(89, 15, ""));
    String[] paramString2 = new String[]{ mBase };
    return queryLongOrDefault(alike_value, paramString2, 0L);
  }

  public final List<ConditionalUserProperty> queryByFilters(String paramString1, String paramString2, String paramString3)
  {
    Preconditions.checkNotEmpty(paramString1);
    checkInitialized();
    checkStarted();
    ArrayList localArrayList = new ArrayList(3);
    localArrayList.add(paramString1);
    int in = StringDecoder.querySeed();
    StringBuilder localStringBuilder = new StringBuilder(
            StringDecoder.resolve((in * 5) % in != 0 ? StringDecoder.restore("", 59) : "", 3, 38));
    if (!TextUtils.isEmpty(paramString2))
    {
      localArrayList.add(paramString2);
      in = StringDecoder.querySeed();
      localStringBuilder.append(StringDecoder.resolve((in * 3) % in != 0
              ? StringDecoder.reveal("", 90, 43) : "", 5, 111));
    }
    if (!TextUtils.isEmpty(paramString3))
    {
      localArrayList.add(String.valueOf(paramString3).concat(""));
      in = StringDecoder.querySeed();
      localStringBuilder.append(StringDecoder.resolve((2 * in) % in != 0
              ? StringDecoder.unmask(8, 83, "") : "", 3, 61));
    }
    String[] paramString2a = new String[localArrayList.size()];
    paramString2a = (String[])localArrayList.toArray(paramString2a);
    return queryConditionalUserProperties(localStringBuilder.toString(), paramString2a);
  }

  @Override
  public final boolean onStart()
  {
    return false;
  }

  public final void beginTransaction2()
  {
    checkStarted();
    openWritableDatabase().beginTransaction();
  }

  public final void endTransaction2()
  {
    checkStarted();
    openWritableDatabase().endTransaction();
  }

  public final void setTransactionSuccessful2()
  {
    checkStarted();
    openWritableDatabase().setTransactionSuccessful();
  }
}
