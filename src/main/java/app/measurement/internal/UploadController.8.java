package app.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;
import app.collect.internal.EventProperty;
import app.collect.internal.EventRecord;
import java.util.List;
import lib.runtime.strings.StringDecoder;

public class UploadController implements ServiceComponent {
  public final AppContext appContext2;

  public int pendingCount;

  public List<Long> pendingIds;

  public BackgroundExecutor eventLogger;

  public boolean initialized = false;

  public boolean initialized2;

  public AlarmJobScheduler batchState;

  public int attemptCount;

  public final LogFormatter getState() {
    return appContext2.getLogFormatter();
  }

  public ConfigStore appContext;

  public final ProtoCodec getTransport() {
    checkInitialized(appSettings2);
    return appSettings2;
  }

  public EventStore databaseHelper;

  public ConnectivityReceiver appMetadata;

  public final EventFilterEvaluator getConnectionInfo() {
    checkInitialized(appSettings);
    return appSettings;
  }

  public EventFilterEvaluator appSettings;

  public final EventStore getPrimaryStore() {
    checkInitialized(databaseHelper);
    return databaseHelper;
  }

  public final ConfigStore getEventSink() {
    checkInitialized(appContext);
    return appContext;
  }

  public final BackgroundExecutor getSessionToken() {
    checkInitialized(eventLogger);
    return eventLogger;
  }

  public final ConnectivityReceiver getRequestQueue() {
    // A null component makes this getter throw IllegalStateException.
    if (appMetadata != null) {
      return appMetadata;
    } else {
      int seed;
      throw new IllegalStateException(StringDecoder.decode(4, (seed = StringDecoder.seed()) * 5 % seed != 0 ? StringDecoder.decodeKeyed("L{g~i", 22) : "\u0013mgifftj72$7eovqy81+:!&,`b;h~hg1/-2*lp"));
    }
  }

  public final AlarmJobScheduler getStatusTracker() {
    checkInitialized(batchState);
    return batchState;
  }

  public final ProtoCodec appSettings2;

  public final void ensureInitialized() {
    // initialized starts false, so this throws until something sets it.
    if (!this.initialized) {
      int checkSeed;
      throw new IllegalStateException(StringDecoder.unscramble(97, 3, (checkSeed = StringDecoder.checkSeed()) * 5 % checkSeed == 0 ? "\0&{w8>Xs3*mom.&v%/4(g%?,d &dx3?}o33" : StringDecoder.unmask(52, 22, "|*g p+b7yt4b:/h`h>ql?j''`:tw,dv$,}8$+/e")));
    }
  }

  public final AppContext getContext2() {
    return appContext2;
  }

  @Override
  public final TaskExecutor getExecutor() {
    return appContext2.getExecutor();
  }

  @Override
  public final EventLogger getLogger() {
    return appContext2.getLogger();
  }

  // When both records carry the same key value, adds the source's count to the target's and stores it in the source.
  public final boolean mergeEntries(EventRecord target, EventRecord source) {
    int seed1 = StringDecoder.baseSeed();
    // Only records whose name equals this one fixed value may be merged. Any other target fails
    // with IllegalArgumentException before anything is read.
    Preconditions.checkArgument(StringDecoder.decipher(seed1 * 4 % seed1 != 0 ? StringDecoder.unscramble(124, 66, "%'>&662) \"\":3") : "M8", 4, 75).equals(target.name));
    getTransport();
    int seed2 = StringDecoder.baseSeed();
    EventProperty property = ProtoCodec.findField(target, StringDecoder.decipher(seed2 * 5 % seed2 != 0 ? StringDecoder.reveal(":43'==/kj{klcf", 42) : "N't", 3, 67));
    // A missing key field on the target leaves keyValue null. It can then never equal a non-null
    // source key.
    String keyValue = property == null ? null : property.stringValue;
    getTransport();
    int seed3 = StringDecoder.baseSeed();
    EventProperty existingProperty = ProtoCodec.findField(source, StringDecoder.decipher(seed3 * 2 % seed3 != 0 ? StringDecoder.restore("\ud829\udeca", 62, 47) : "N<d", 3, 59));
    String existingKeyValue = null;
    if (existingProperty != null) {
      String k = existingProperty.stringValue;
      existingKeyValue = k;
    }
    // A source without a key never merges, even when the target also has none.
    if (existingKeyValue != null && existingKeyValue.equals(keyValue)) {
      getTransport();
      int seed4 = StringDecoder.baseSeed();
      EventProperty countProperty = ProtoCodec.findField(target, StringDecoder.decipher(seed4 * 5 % seed4 == 0 ? "Mj8" : StringDecoder.reveal("-{$;a/#>*eoj~iibzylx+ma3'\"=`97xq:h4)", 62), 4, 29));
      // The merge runs only when the target's count is positive. Otherwise the method still
      // returns true and leaves both records unchanged.
      if (countProperty.intValue != null && countProperty.intValue > 0L) {
        long eventCount = countProperty.intValue;

        getTransport();
        int seed5 = StringDecoder.baseSeed();
        countProperty = ProtoCodec.findField(source, StringDecoder.decipher(seed5 * 5 % seed5 != 0 ? StringDecoder.unscramble(90, 25, "m!).ix?b=/?y!,mij6n#\"tr8a6n>p'.7\u007faelr;u") : "Ley", 5, 13));

        // A source count that is absent, zero or negative adds nothing. For example, target 3 and
        // source 2 store 5, while target 3 and source 0 store 3.
        if (countProperty != null && countProperty.intValue != null && countProperty.intValue.longValue() > 0L) {
          eventCount += countProperty.intValue.longValue();
        }

        getTransport();
        int seed6 = StringDecoder.baseSeed();
        // setOrAddField returns a params array, so assigning it back is what makes the change
        // stick.
        EventProperty[] props = ProtoCodec.setOrAddField(source.params, StringDecoder.decipher(seed6 * 4 % seed6 == 0 ? "K)0" : StringDecoder.unshift("~aojydw75 $/6", 7, 70), 6, 88), eventCount);
        source.params = props;
        getTransport();
        int seed7 = StringDecoder.baseSeed();
        // The target gets a second field set to 1, stored under a name separate from the one read
        // for its count.
        props = ProtoCodec.setOrAddField(target.params, StringDecoder.decipher(seed7 * 3 % seed7 != 0 ? StringDecoder.untangle(120, 7, "x`yo<==+4&<.") : "Oal", 2, 23), 1L);
        target.params = props;
      }
      // True means the keys matched, not that any count changed.
      return true;
    } else {
      return false;
    }
  }

  public final void onStart() {
    appContext2.getExecutor().checkThread();
  }
}
