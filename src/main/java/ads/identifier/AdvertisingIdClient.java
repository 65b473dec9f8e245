/*
 * Reads an ID string and a boolean flag from a bound Google Play services component and optionally
 * reports the result. The static getAdvertisingIdInfo entry point reads settings through
 * PrefsReader and builds a client with no refresh timer. It then calls connect and getInfo, sends
 * a sampled usage log, and disconnects on both the success and the failure path. connect binds
 * through bindToService and waits for the binder in getService. When the refresh interval is
 * positive, a RefreshTimer thread disconnects an idle client, and getInfo reconnects only after
 * such an expiry.
 */
package ads.identifier;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.SystemClock;

import app.rpc.flag.FlagServiceStub;
import app.rpc.flag.IFlagService;

import com.google.android.gms.common.BlockingServiceConnection;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.annotation.KeepForSdkWithMembers;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.stats.ConnectionTracker;
import androidx.annotation.VisibleForTesting;

import common.text.codec.Strings;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Client that binds to a Google Play services component and reads an ID and a flag from it.
 */
@KeepForSdk
public class AdvertisingIdClient {

    /**
     * Monitor guarding refreshTimer and the read of its expired flag; the connection fields are
     * guarded by synchronizing on the client itself instead.
     */
    public final Object lock = new Object();
    public final Context context;
    public final boolean useSecondaryIntent;
    public final long refreshIntervalMs;
    /**
     * Assigned by connect together with service and connected, and cleared together with them by
     * disconnect; null means there is nothing to unbind.
     */
    public BlockingServiceConnection serviceConnection;
    public IFlagService service;
    /**
     * The current timer thread, replaced on each restartRefreshTimer call and left null when
     * refreshIntervalMs is not positive.
     */
    public RefreshTimer refreshTimer;
    /**
     * True only between a successful connect and the next disconnect; getInfo uses it to decide
     * whether a reconnect is needed.
     */
    public boolean connected;

    /**
     * Some information about the advertising ID.
     */
    @KeepForSdkWithMembers
    public static final class AdInfo {

        /**
         * The advertising ID.
         */
        public final String id;

        /**
         * Whether the user has limit ad tracking enabled.
         */
        public final boolean limitAdTracking;

        public AdInfo(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        /**
         * Returns the ID followed by the flag.
         */
        @Override
        public final String toString() {
            // The two parts are joined with nothing between them, so ID "abc" with flag true gives
            // "abctrue".
            return "" + id + "" + limitAdTracking;
        }
    }

    /**
     * Initialize this {@link AdvertisingIdClient}
     * object with an {@link Context}.
     * @param context The {@link Context} to use.
     * @param refreshIntervalMs Time after which the refresh timer disconnects the client; not positive for none.
     * @param useApplicationContext If true, the application context is used when there is one.
     * @param useSecondaryIntent If true, the client binds with the secondary intent action.
     */
    @VisibleForTesting
    public AdvertisingIdClient(Context context, long refreshIntervalMs, boolean useApplicationContext,
        boolean useSecondaryIntent) {

        super();
        // Rejects a null context before getApplicationContext would be called on it.
        Preconditions.checkNotNull(context);
        // If the application context is null, the passed context is kept, so the field is never
        // null.
        if (useApplicationContext) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext != null) {
                context = applicationContext;
            }
        }

        this.context = context;
        this.connected = false;
        // A value of zero or less stops restartRefreshTimer from creating a timer.
        this.refreshIntervalMs = refreshIntervalMs;
        this.useSecondaryIntent = useSecondaryIntent;
    }

    /**
     * Returns a connection whose binder may not have arrived yet. Callers pass it to getService to
     * wait for the binder, and it is unbound later through disconnect.
     */
    public static BlockingServiceConnection bindToService(Context context, boolean useSecondaryIntent)
        throws IOException, GooglePlayServicesNotAvailableException {

        // The package lookup only tests that the package is present; a missing package becomes
        // GooglePlayServicesNotAvailableException with code 9 rather than an IOException.
        try {
            PackageManager packageManager = context.getPackageManager();
            final int seed = Strings.keySeed();
            packageManager.getPackageInfo(Strings.decodeWithKey(4,
                seed * 3 % seed == 0 ? "" : Strings.decodeWithIndex("", 100)), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new GooglePlayServicesNotAvailableException(9);
        }

        // The availability check uses 12451000 as the minimum version. A result of 0 (usable) or 2
        // (update required) goes on to the bind attempt; any other result fails with IOException.
        int googlePlayServicesAvailable = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, 12451000);
        if (googlePlayServicesAvailable != 0 && googlePlayServicesAvailable != 2) {
            final int seed = Strings.keySeed();
            throw new IOException(Strings.decodeWithKey(4,
                seed * 2 % seed == 0 ? "" : Strings.decodeSpan(55, 61, "")));
        }

        String str;
        // The flag chooses one of two intent actions; the package set below then limits the intent
        // to resolve only inside that package.
        if (useSecondaryIntent) {
            final int seed = Strings.keySeed();
            str = Strings.decodeWithKey(3, seed * 4 % seed != 0 ? Strings.decodeSpan(95, 106, "") : "");
        } else {
            final int seed = Strings.keySeed();
            str = Strings.decodeWithKey(2, seed * 2 % seed != 0 ? Strings.decodeSlice("", 48, 93) : "");
        }

        BlockingServiceConnection blockingServiceConnection = new BlockingServiceConnection();
        Intent addIntent = new Intent(str);
        final int packageSeed = Strings.keySeed();
        addIntent.setPackage(Strings.decodeWithKey(1,
            packageSeed * 3 % packageSeed != 0 ? Strings.decodeWithKey(81, "") : ""));
        boolean bound;
        try {
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if needed. Any
            // throwable from binding, such as a SecurityException, is wrapped so callers see only
            // IOException.
            bound = ConnectionTracker.getInstance().bindService(context, addIntent, blockingServiceConnection, 1);
        } catch (Throwable e) {
            throw new IOException(e);
        }
        // A false result means no matching service was found or binding was refused, so nothing
        // was bound and nothing needs unbinding here.
        if (!bound) {
            final int seed = Strings.keySeed();
            throw new IOException(Strings.decodeWithKey(3,
                seed * 5 % seed == 0 ? "" : Strings.decodeBlock(82, 69, "")));
        }
        return blockingServiceConnection;
    }

    @VisibleForTesting
    public static IFlagService getService(Context context, BlockingServiceConnection serviceConnection) throws IOException {
        try {
            // Blocks for up to ten seconds waiting for the binder, then wraps it as an
            // IFlagService proxy. Interruption and any other throwable from the wait are both
            // reported as IOException.
            return FlagServiceStub.asInterface(serviceConnection.getServiceWithTimeout(10000, TimeUnit.MILLISECONDS));
        } catch (InterruptedException e) {
            final int seed = Strings.sliceSeed();
            throw new IOException(Strings.decodeSlice(
                seed * 5 % seed != 0 ? Strings.decodeWithIndex("", 94) : "", 2, 44));
        } catch (Throwable t) {
            throw new IOException(t);
        }
    }

    /**
     * Binds to the service and keeps the connection, disconnecting first if already
     * connected. Restarts the refresh timer if {@code starts} is true.
     *
     * <p><b>This method should not be called in the UI thread.</b>
     *
     * @throws GooglePlayServicesNotAvailableException if Google Play services is not available.
     * @throws IOException if a failure occurs on accessing Google Play services.
     * @throws IllegalStateException if this is called on the main thread.
     */
    @VisibleForTesting
    public final void connect(boolean starts) throws IOException, GooglePlayServicesNotAvailableException {
        final int seed = Strings.keySeed();
        // Binding and the ten-second wait both block, so the main-thread check comes before
        // anything else.
        Preconditions.checkNotMainThread(Strings.decodeWithKey(4,
            seed * 3 % seed == 0 ? "" : Strings.decodeSlice("", 81, 102)));

        IFlagService service;

        // Holding the instance monitor makes the disconnect, the bind and the field updates one
        // step relative to getInfo and other connect calls. disconnect re-enters the same monitor.
        // connected becomes true only after both calls succeed.
        synchronized (this) {
            if (connected) {
                disconnect();
            }

            serviceConnection = bindToService(context, useSecondaryIntent);
            service = getService(context, serviceConnection);

            this.service = service;
            this.connected = true;
        }

        // The timer is restarted outside the instance monitor. restartRefreshTimer may join a
        // timer thread that is itself calling disconnect, which needs that monitor.
        if (starts) {
            restartRefreshTimer();
        }
    }

    /**
     * Forces the client to disconnect from the service.
     * <p>
     * <p><b>This method should not be called in the UI thread.</b>
     *
     * @see #connect(boolean)
     *
     * @throws IllegalStateException if this is called on the main thread.
     */
    public final void disconnect() {
        int seed = Strings.rangeSeed();
        Preconditions.checkNotMainThread(Strings.decodeRange(21, 5,
            seed * 2 % seed == 0 ? "" : Strings.decodeBlock(79, 33, "")));

        synchronized (this) {
            // A client that never connected, or one already disconnected, returns here, so later
            // calls from the timer, finalize or getAdvertisingIdInfo have no further effect.
            if (context == null || serviceConnection == null) {
                return;
            }
            try {
                // Any failure from unbindService is swallowed, so the fields below are still
                // reset.
                if (connected) {
                    ConnectionTracker.getInstance().unbindService(context, serviceConnection);
                }
            } catch (Throwable t) {
                seed = Strings.rangeSeed();
                Strings.decodeRange(33, 3, seed * 5 % seed == 0 ? "" : Strings.decodePart("", 108, 84));
                seed = Strings.rangeSeed();
                Strings.decodeRange(46, 1, seed * 3 % seed == 0 ? "" : Strings.decodeWithIndex("", 14));
            }
            connected = false;
            service = null;
            serviceConnection = null;
        }
    }

    /**
     * Reads the ID and the flag from the service. When not connected, reconnects only
     * if the refresh timer has disconnected the client; otherwise fails.
     */
    @KeepForSdk
    public AdInfo getInfo() throws IOException {
        int seed = Strings.indexSeed();
        Preconditions.checkNotMainThread(Strings.decodeWithIndex(
            seed * 3 % seed == 0 ? "" : Strings.decodeBlock(28, 18, ""), 4));
        AdInfo adinfo;
        synchronized (this) {
            // Without a connection, a reconnect happens only if a timer exists and has fired. For
            // example, a client built with refreshIntervalMs -1 that never called connect has no
            // timer and fails here.
            if (!connected) {
                synchronized (lock) {
                    if (refreshTimer == null || !refreshTimer.expired) {
                        seed = Strings.indexSeed();
                        throw new IOException(Strings.decodeWithIndex(
                            seed * 2 % seed == 0 ? "" : Strings.decodeWithShift(79, ""), 2));
                    }
                }

                try {
                    // connect re-enters the monitor already held here. It is called with false so
                    // that the timer is restarted only once, after the read below.
                    connect(false);
                } catch (Exception e) {
                    seed = Strings.indexSeed();
                    throw new IOException(Strings.decodeWithIndex(
                        seed * 4 % seed != 0 ? Strings.decodeRange(40, 4, "") : "", 1), e);
                }

                if (!connected) {
                    seed = Strings.indexSeed();
                    throw new IOException(Strings.decodeWithIndex(
                        seed * 4 % seed != 0 ? Strings.decodePart("", 63, 11) : "", 5));
                }
            }

            Preconditions.checkNotNull(serviceConnection);
            Preconditions.checkNotNull(service);
            try {
                // The ID comes from getLabel, and the flag is the value returned by
                // setEnabled(true); a RemoteException from either becomes an IOException.
                adinfo = new AdInfo(service.getLabel(), service.setEnabled(true));
            } catch (RemoteException e) {
                seed = Strings.indexSeed();
                Strings.decodeWithIndex(seed * 4 % seed != 0 ? Strings.decodeBlock(30, 42, "") : "", 2);
                seed = Strings.indexSeed();
                Strings.decodeWithIndex(seed * 3 % seed != 0 ? Strings.decodeBlock(51, 26, "") : "", 4);
                seed = Strings.indexSeed();
                throw new IOException(Strings.decodeWithIndex(
                    seed * 3 % seed != 0 ? Strings.decodeSpan(59, 16, "") : "", 3));
            }
        }

        // Each successful read pushes the automatic disconnect back by a full refresh interval.
        restartRefreshTimer();
        return adinfo;
    }

    /**
     * Restarts the refresh timer when the info was requested.
     */
    public final void restartRefreshTimer() {
        // Counting the latch down wakes the old timer before its timeout, so it ends without
        // disconnecting. join waits for that thread to finish before a replacement is created.
        synchronized (lock) {
            if (refreshTimer != null) {
                refreshTimer.latch.countDown();
                try {
                    refreshTimer.join();
                } catch (InterruptedException e) {
                    // do nothing
                }
            }

            // With the -1 interval used by getAdvertisingIdInfo, no timer is created and
            // refreshTimer stays null.
            if (refreshIntervalMs > 0L) {
                refreshTimer = new RefreshTimer(this, refreshIntervalMs);
            }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Unbinds on garbage collection if the client is still connected.
        disconnect();
        super.finalize();
    }

    @KeepForSdk
    public static AdInfo getAdvertisingIdInfo(Context context)
        throws IOException, GooglePlayServicesNotAvailableException {

        // This first flag does two jobs: it decides whether the client uses the application
        // context, and it is reported as limitAdTracking in the usage log. The later flag selects
        // the secondary intent action.
        PrefsReader prefsReader = new PrefsReader(context);
        int seed = Strings.spanSeed();
        boolean isLimitAdTrackingEnabled = prefsReader.readFlag(Strings.decodeSpan(5, 5,
            seed * 3 % seed != 0 ? Strings.decodeWithOffset("", 28) : ""));
        seed = Strings.spanSeed();
        String samplingRateKey = Strings.decodeSpan(51, 3,
            seed * 5 % seed == 0 ? "" : Strings.decodeSegment("", 40, 44));
        // Stays 0 when preferences are absent or the read fails, which makes sendUsageLog skip
        // logging on almost every call.
        float samplingRate = 0f;

        String str;

        try {
            if (prefsReader.preferences != null) {
                samplingRate = prefsReader.preferences.getFloat(samplingRateKey, 0f);
            }
        } catch (Throwable e) {
            seed = Strings.offsetSeed();
            Strings.decodeWithOffset(seed * 3 % seed != 0 ? Strings.decodeSegment("", 86, 78) : "", 6);
            seed = Strings.offsetSeed();
            Strings.decodeWithOffset(seed * 5 % seed == 0 ? "" : Strings.decodeWithShift(43, ""), 3);
        }

        seed = Strings.spanSeed();
        String packageNameKey = Strings.decodeSpan(114, 2,
            seed * 2 % seed == 0 ? "" : Strings.decodeWithKey(91, ""));
        // A missing or unreadable value leaves the package name empty, and sendUsageLog then
        // leaves it out.
        try {
            if (prefsReader.preferences != null) {
                str = prefsReader.preferences.getString(packageNameKey, "");
            } else {
                str = "";
            }
        } catch (Throwable e) {
            seed = Strings.keySeed();
            Strings.decodeWithKey(2, seed * 5 % seed == 0 ? "" : Strings.decodeWithShift(22, ""));
            seed = Strings.keySeed();
            Strings.decodeWithKey(5, seed * 5 % seed == 0 ? "" : Strings.decodePart("", 21, 43));
            str = "";
        }

        seed = Strings.spanSeed();
        boolean useUsageLog = prefsReader.readFlag(Strings.decodeSpan(33, 6,
            seed * 3 % seed == 0 ? "" : Strings.decodeSegment("", 101, 10)));
        AdvertisingIdClient advertisingIdClient = new AdvertisingIdClient(context, -1L, isLimitAdTrackingEnabled, useUsageLog);

        AdInfo adinfo;
        try {
            // The duration is measured on the elapsed-realtime clock around connect and getInfo,
            // so it is in milliseconds and unaffected by wall-clock changes.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Connecting here first means getInfo finds the client connected and never takes the
            // refresh-timer path.
            advertisingIdClient.connect(false);

            adinfo = advertisingIdClient.getInfo();
            advertisingIdClient.sendUsageLog(adinfo, isLimitAdTrackingEnabled, samplingRate,
                SystemClock.elapsedRealtime() - elapsedRealtime, str, null);
        } catch (Throwable e) {
            // On failure, the log carries no AdInfo, a duration of -1 and the throwable's class
            // name. The original throwable is then rethrown, and the finally block still
            // disconnects.
            Throwable cause = e;

            try {
                advertisingIdClient.sendUsageLog(null, isLimitAdTrackingEnabled, samplingRate, -1L, str, cause);
                throw e;
            } finally {
                advertisingIdClient.disconnect();
            }
        }

        // The client stays bound only for the duration of this one call.
        advertisingIdClient.disconnect();
        return adinfo;
    }

    /**
     * Samples the call and hands the usage log to a {@link BeaconSender}.
     */
    @VisibleForTesting
    public final boolean sendUsageLog(AdInfo adInfo,
        boolean limitAdTracking, float samplingRate, long clockSkew,
        String packageName, Throwable exception) {

        // Math.random returns values in [0, 1). A rate of 0.25 logs about one call in four, a rate
        // of 1 or more logs every call, and a rate of 0 logs almost none.
        if (Math.random() > samplingRate) {
            return false;
        }

        HashMap<String, String> logs = new HashMap<>();

        int seed = Strings.keySeed();
        String flagKey = Strings.decodeWithKey(3, seed * 5 % seed != 0 ? Strings.decodePart("", 40, 5) : "");
        String emptyValue = "";
        logs.put(flagKey, limitAdTracking ? "" : "");

        // AdInfo is null on the failure path, so its flag and ID length are logged only on
        // success.
        if (adInfo != null) {
            seed = Strings.keySeed();
            logs.put(Strings.decodeWithKey(6, seed * 2 % seed == 0 ? "" : Strings.decodeSegment("", 67, 77)),
                !adInfo.limitAdTracking ? "" : emptyValue);
        }

        // Only the ID's length is logged, not the ID itself; a 36-character ID gives "36".
        if (adInfo != null && adInfo.id != null) {
            seed = Strings.keySeed();
            logs.put(Strings.decodeWithKey(4, seed * 3 % seed == 0 ? "" : Strings.decodeSpan(5, 106, "")),
                Integer.toString(adInfo.id.length()));
        }

        // On failure, only the throwable's class name is recorded, not its message.
        if (exception != null) {
            seed = Strings.keySeed();
            logs.put(Strings.decodeWithKey(1, seed * 5 % seed != 0 ? Strings.decodeSpan(91, 5, "") : ""),
                exception.getClass().getName());
        }

        // A null or empty package name is left out of the map.
        if (packageName != null && !packageName.isEmpty()) {
            seed = Strings.keySeed();
            logs.put(Strings.decodeWithKey(6, seed * 5 % seed == 0 ? "" : Strings.decodeRange(25, 92, "")),
                packageName);
        }

        seed = Strings.keySeed();
        String fixedValueKey = Strings.decodeWithKey(3, seed * 4 % seed != 0 ? Strings.decodePart("", 60, 40) : "");
        seed = Strings.keySeed();
        logs.put(fixedValueKey, Strings.decodeWithKey(4, seed * 4 % seed != 0 ? Strings.decodeBlock(123, 77, "") : ""));
        seed = Strings.keySeed();
        // clockSkew holds the measured call duration, or -1 after a failure.
        logs.put(Strings.decodeWithKey(3, seed * 5 % seed != 0 ? Strings.decodeBlock(41, 120, "") : ""),
            Long.toString(clockSkew));

        // The map is handed to a new BeaconSender. Returning true means only that this call was
        // sampled.
        new BeaconSender(logs).start();

        return true;
    }

    /**
     * A timer that disconnects its client from the service once the timeout period
     * passes, unless its latch is counted down first.
     */
    @VisibleForTesting
    public static final class RefreshTimer extends Thread {

        /**
         * A reference to the AdvertisingIdClient that owns this timer. This is
         * used to disconnect the client when the timeout expires.
         */
        public WeakReference<AdvertisingIdClient> owner;
        /**
         * The length of time to wait before triggering automatic disconnect.
         */
        public long timeoutMs;
        /**
         * A latch used to control waiting and stopping.
         */
        public CountDownLatch latch;
        /**
         * True once the timer has disconnected the client.
         */
        public boolean expired;

        /**
         * The thread starts inside the constructor, so the countdown begins as soon as the timer
         * exists. The owner is held weakly, so a pending timer does not keep the client from being
         * collected.
         */
        public RefreshTimer(AdvertisingIdClient client, long timeoutMs) {
            this.owner = new WeakReference<>(client);
            this.timeoutMs = timeoutMs;
            this.latch = new CountDownLatch(1);
            this.expired = false;
            start();
        }

        @Override
        public final void run() {
            try {
                // await returns false only when the timeout passes with no countDown. A countDown
                // from restartRefreshTimer makes it return true, and the thread then ends without
                // disconnecting.
                if (!latch.await(timeoutMs, TimeUnit.MILLISECONDS)) {
                    AdvertisingIdClient clientRef = owner.get();
                    if (clientRef != null) {
                        clientRef.disconnect();
                        // Lets getInfo see that this timer fired, which is the only case in which
                        // getInfo reconnects a disconnected client.
                        expired = true;
                    }
                }
            } catch (InterruptedException e) {
                // An interrupt is handled like an expiry: the client is disconnected and the timer
                // is marked expired.
                AdvertisingIdClient clientRef = owner.get();
                if (clientRef != null) {
                    clientRef.disconnect();
                    expired = true;
                }
            }
        }
    }
}
