package app.measurement.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.VisibleForTesting;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.List;

public class UploadController implements UploadHost {
    public boolean closed, dirty;
    public boolean connected, initialized2;
    public int pendingCount, attemptCount;
    public List<Long> activeSessionIds;
    public List<Long> pendingIds;
    public List<Runnable> pendingTasks;
    public final AppContext appContext2;
    public EventFilterEvaluator appSettings;
    public final ProtoCodec appSettings2;
    public ConfigStore appContext;
    public ConnectivityReceiver appMetadata;
    public EventStore databaseHelper;
    public FileChannel fileChannel;
    public FileLock fileLock;
    public boolean initialized = false;
    public AlarmJobScheduler batchState;
    public BundleManager bundleManager;
    @VisibleForTesting()
    public long lastCheckTime;
    public long lastBatchTime;

    /** Tries to take an exclusive lock on a file in the app's files directory. */
    @VisibleForTesting()
    public final boolean tryAcquireFileLock() {
        checkOnWorkerThread();
        int t = support.text.Strings.StringDecoder.keySeed();
        String fileName = support.text.Strings.StringDecoder.decode(4, (t*4)%t != 0 ? support.text.Strings.StringDecoder.decodeShuffled("", 94, 5) : "");
        File file = new File(this.appContext2.context.getFilesDir(), fileName);
        try {
            int t2 = support.text.Strings.StringDecoder.keySeed();
            this.fileChannel = new RandomAccessFile(file, support.text.Strings.StringDecoder.decode(2, (t2*4)%t2 != 0 ? support.text.Strings.StringDecoder.decodeOffset("", 9) : "")).getChannel();
            this.fileLock = this.fileChannel.tryLock();

            if (this.fileLock != null) {
                LogWrapper n = this.appContext2.getLog().verbose;
                int t3 = support.text.Strings.StringDecoder.keySeed();
                n.log(support.text.Strings.StringDecoder.decode(3, (t3*3)%t3 != 0 ? support.text.Strings.StringDecoder.decode(123, "") : ""));
                return true;
            } else {
                LogWrapper f = this.appContext2.getLog().error;
                int t4 = support.text.Strings.StringDecoder.keySeed();
                f.log(support.text.Strings.StringDecoder.decode(5, (t4*3)%t4 != 0 ? support.text.Strings.StringDecoder.decode(26, "") : ""));
                return false;
            }
        } catch (FileNotFoundException e) {
            LogWrapper f2 = this.appContext2.getLog().error;
            int t5 = support.text.Strings.StringDecoder.keySeed();
            f2.logWithArg(support.text.Strings.StringDecoder.decode(5, (t5*4)%t5 != 0 ? support.text.Strings.StringDecoder.decode(109, "") : ""), e);
        } catch (IOException e) {
            LogWrapper f3 = this.appContext2.getLog().error;
            int t6 = support.text.Strings.StringDecoder.keySeed();
            f3.logWithArg(support.text.Strings.StringDecoder.decode(3, (t6*3)%t6 != 0 ? support.text.Strings.StringDecoder.decodeSwapped(83, 22, "") : ""), e);
        }
        return false;
    }

    /** Syncs the local database version with the version file under file lock. */
    public final void syncDatabaseVersion() {
        checkOnWorkerThread();
        ensureInitialized();
        if (!this.dirty) {
            this.dirty = true;
            checkOnWorkerThread();
            ensureInitialized();
            boolean versionFileLock = this.appContext2.flags.isEnabled(FlagRegistry.versionFileLock);
            if (!versionFileLock) {
                checkOnWorkerThread();
                ensureInitialized();
            }
            if (versionFileLock || this.initialized2) {
                if (tryAcquireFileLock()) {
                    int i = readVersion(this.fileChannel);
                    ClientHolder r = this.appContext2.getClientHolder();
                    r.ensureReady();
                    int i2 = r.version;
                    checkOnWorkerThread();
                    if (i > i2) {
                        LogWrapper f = this.appContext2.getLog().error;
                        int j = support.text.Strings.StringDecoder.shiftSeed();
                        f.logWithArgs((j*5)%j != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeMixed("", 25, 45), 5, 86) : support.text.Strings.StringDecoder.decodeShifted("", 5, 86), i, i2);
                    } else if (i < i2) {
                        if (writeVersion(i2, this.fileChannel)) {
                            LogWrapper n = this.appContext2.getLog().verbose;
                            int j2 = support.text.Strings.StringDecoder.shiftSeed();
                            n.logWithArgs((j2*2)%j2 != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeShifted("", 67, 120), 2, 36) : support.text.Strings.StringDecoder.decodeShifted("", 2, 36), i, i2);
                        } else {
                            LogWrapper f2= this.appContext2.getLog().error;
                            int j3 = support.text.Strings.StringDecoder.shiftSeed();
                            f2.logWithArgs((j3*2)%j3 != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeShifted("", 98, 67), 3, 104) : support.text.Strings.StringDecoder.decodeShifted("", 3, 104), i, i2);
                        }
                    }
                }
            }
        }
        if (this.initialized2 || this.appContext2.flags.isEnabled(FlagRegistry.versionFileLock)) {
            return;
        }
        LogWrapper f3= this.appContext2.getLog().info;
        int j4 = support.text.Strings.StringDecoder.shiftSeed();
        f3.log((j4*5)%j4 != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeShifted("", 3, 8), 4, 38) : support.text.Strings.StringDecoder.decodeShifted("", 4, 38));
        this.initialized2 = true;
        scheduleNextRun();
    }

    @Override
    public final ThreadUtils getStats() {
        return this.appContext2.stats;
    }

    @Override 
    public final Clock getClock() {
        return this.appContext2.clock;
    }

    /** Prepares the primary store and records a first success time if none is set yet. */
    public final void initializeFirstRun() {
        this.appContext2.getScheduler().checkOnThread();
        getPrimaryStore().prepare();
        if (this.appContext2.getPrefs().lastSuccessTime.get() == 0) {
            this.appContext2.getPrefs().lastSuccessTime.set(this.appContext2.clock.currentTimeMillis());
        }
        scheduleNextRun();
    }

    @Override 
    public final Context getContext() {
        return this.appContext2.context;
    }

    /** Reads a four-byte version number from the start of the file channel. */
    @VisibleForTesting
    public final int readVersion(FileChannel channel) {
        checkOnWorkerThread();
        if (channel == null || !channel.isOpen()) {
            LogWrapper f = this.appContext2.getLog().error;
            int j = support.text.Strings.StringDecoder.keySeed();
            f.log(support.text.Strings.StringDecoder.decode(4, (j*3)%j != 0 ? support.text.Strings.StringDecoder.decode(105, "") : ""));
            return 0;
        }
        ByteBuffer allocate= ByteBuffer.allocate(4);
        try {
            channel.position(0);
            int read = channel.read(allocate);
            if (read != 4) {
                if (read != -1) {
                    LogWrapper i = this.appContext2.getLog().warning;
                    int i2 = support.text.Strings.StringDecoder.keySeed();
                    i.logWithArg(support.text.Strings.StringDecoder.decode(6, (i2*5)%i2 == 0 ? "" : support.text.Strings.StringDecoder.decodeOffset("", 120)), read);
                }
                return 0;
            }
            allocate.flip();
            return allocate.getInt();
        } catch (IOException e) {
            LogWrapper f2= this.appContext2.getLog().error;
            int i3 = support.text.Strings.StringDecoder.keySeed();
            f2.logWithArg(support.text.Strings.StringDecoder.decode(3, (i3*5)%i3 == 0 ? "" : support.text.Strings.StringDecoder.decodeRotated(10, 31, "")), e);
            return 0;
        }
    }

    public final void initializeComponents() {
        this.appContext2.getScheduler().checkOnThread();
        EventStore store = new EventStore(this);
        store.initialize();
        this.databaseHelper = store;
        this.appContext2.flags.configs = this.appContext;
        EventFilterEvaluator evaluator = new EventFilterEvaluator(this);
        evaluator.initialize();
        this.appSettings = evaluator;
        BundleManager bundleManager = new BundleManager(this);
        bundleManager.initialize();
        this.bundleManager = bundleManager;
        AlarmJobScheduler scheduler = new AlarmJobScheduler(this);
        scheduler.initialize();
        this.batchState = scheduler;
        this.appMetadata = new ConnectivityReceiver(this);
        
        if (this.pendingCount != this.attemptCount) {
            LogWrapper f = this.appContext2.getLog().error;
            int r = support.text.Strings.StringDecoder.indexSeed();
            f.logWithArgs(support.text.Strings.StringDecoder.decodeIndexed(3, (r*5)%r == 0 ? "" : support.text.Strings.StringDecoder.decodeMixed("", 12, 115)), this.pendingCount, this.attemptCount);
        }
        this.initialized = true;
    }

    /**
     * Handles the response to an upload request: on success deletes the sent rows,
     * on failure records the failure time.
     */
    @VisibleForTesting
    public final void onUploadResponse(int i, Throwable th, byte[] bArr, String s) {
        checkOnWorkerThread();
        ensureInitialized();
        try {
            if (bArr == null) {
                bArr = new byte[0];
            }
            List<Long> pendingIds = this.pendingIds;
            this.pendingIds = null;
            boolean z2 = true;
            if ((i == 200 || i == 204) && th == null) {
                try {
                    this.appContext2.getPrefs().lastSuccessTime.set(this.appContext2.clock.currentTimeMillis());
                    this.appContext2.getPrefs().lastFailureTime.set(0);
                    scheduleNextRun();
                    LogWrapper n = this.appContext2.getLog().verbose;
                    int h = support.text.Strings.StringDecoder.rotateSeed();
                    n.logWithArgs(support.text.Strings.StringDecoder.decodeRotated(4, 109, (h*3)%h != 0 ? support.text.Strings.StringDecoder.decodeShuffled("", 7, 14) : ""), i, bArr.length);
                    getPrimaryStore().beginTransaction();
                    try {
                        for (Long l2 : pendingIds) {
                            try {
                                EventStore store = getPrimaryStore();
                                long longValue = l2.longValue();
                                store.checkOnThread();
                                store.checkInitialized();
                                SQLiteDatabase database = store.getDatabase();
                                String[] args = {String.valueOf(longValue)};
                                try {
                                    int h5 = support.text.Strings.StringDecoder.rotateSeed();
                                    String table = support.text.Strings.StringDecoder.decodeRotated(4, 57, (h5*2)%h5 == 0 ? "" : support.text.Strings.StringDecoder.decodeSwapped(94, 111, ""));
                                    int h6 = support.text.Strings.StringDecoder.rotateSeed();
                                    // Exactly one row is expected to be deleted per id
                                    if (database.delete(table, support.text.Strings.StringDecoder.decodeRotated(3, 5, (h6*5)%h6 != 0 ? support.text.Strings.StringDecoder.decodeShuffled("", 97, 87) : ""), args) != 1) {
                                        int h7 = support.text.Strings.StringDecoder.rotateSeed();
                                        throw new SQLiteException(support.text.Strings.StringDecoder.decodeRotated(5, 67, (h7*4)%h7 == 0 ? "" : support.text.Strings.StringDecoder.decodeOffset("", 86)));
                                    }
                                } catch (SQLiteException e1) {
                                    LogWrapper f = store.getLog().error;
                                    int h8 = support.text.Strings.StringDecoder.rotateSeed();
                                    f.logWithArg(support.text.Strings.StringDecoder.decodeRotated(4, 78, (h8*4)%h8 == 0 ? "" : support.text.Strings.StringDecoder.decodeShuffled("", 32, 2)), e1);
                                    throw e1;
                                }
                            } catch (SQLiteException e2) {
                                List<Long> list4 = this.activeSessionIds;
                                if (list4 == null || !list4.contains(l2)) {
                                    throw e2;
                                }
                            }
                        }
                        getPrimaryStore().setTransactionSuccessful();
                    } finally {
                        getPrimaryStore().endTransaction();
                    }
                    this.activeSessionIds = null;
                    if (getSessionToken().isConnected() && hasPendingEvents()) {
                        uploadBatch();
                    } else {
                        this.lastBatchTime = -1;
                        scheduleNextRun();
                    }
                    this.lastCheckTime = 0;
                } catch (SQLiteException e3) {
                    LogWrapper f = this.appContext2.getLog().error;
                    int h2 = support.text.Strings.StringDecoder.rotateSeed();
                    f.logWithArg(support.text.Strings.StringDecoder.decodeRotated(6, 6, (h2*5)%h2 != 0 ? support.text.Strings.StringDecoder.decodeMixed("", 102, 119) : ""), e3);
                    this.lastCheckTime = this.appContext2.clock.elapsedRealtime();
                    LogWrapper n2 = this.appContext2.getLog().verbose;
                    int h3 = support.text.Strings.StringDecoder.rotateSeed();
                    n2.logWithArg(support.text.Strings.StringDecoder.decodeRotated(4, 3, (h3*5)%h3 == 0 ? "" : support.text.Strings.StringDecoder.decodeOffset("", 36)), this.lastCheckTime);
                }
            } else {
                LogWrapper n3 = this.appContext2.getLog().verbose;
                int h4 = support.text.Strings.StringDecoder.rotateSeed();
                n3.logWithArgs(support.text.Strings.StringDecoder.decodeRotated(2, 73, (h4*3)%h4 != 0 ? support.text.Strings.StringDecoder.decodeSwapped(109, 86, "") : ""), i, th);
                this.appContext2.getPrefs().lastFailureTime.set(this.appContext2.clock.currentTimeMillis());
                if (!(i == 503 || i == 429)) {
                    z2 = false;
                }
                if (z2) {
                    this.appContext2.getPrefs().lastBackoffTime.set(this.appContext2.clock.currentTimeMillis());
                }
                FeatureFlags flags = this.appContext2.flags;
                if (flags.isEnabledFor(s, FlagRegistry.retryFailedUploads)) {
                    getPrimaryStore().retryLater(pendingIds);
                }
                scheduleNextRun();
            }
        } finally {
            this.closed = false;
            runPendingTasks();
        }
    }

    /** Writes the current version number to the version file channel. */
    @VisibleForTesting
    public final boolean writeVersion(int i, FileChannel fileChannel) {
        checkOnWorkerThread();
        if (fileChannel == null || !fileChannel.isOpen()) {
            LogWrapper f = this.appContext2.getLog().error;
            int j = support.text.Strings.StringDecoder.shiftSeed();
            f.log((j*5)%j != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeSwapped(102, 93, ""), 2, 29) : support.text.Strings.StringDecoder.decodeShifted("", 2, 29));
            return false;
        }
        ByteBuffer allocate= ByteBuffer.allocate(4);
        allocate.putInt(i);
        allocate.flip();
        try {
            fileChannel.truncate(0);
            fileChannel.write(allocate);
            fileChannel.force(true);
            if (fileChannel.size() != 4) {
                LogWrapper f2 = this.appContext2.getLog().error;
                int j2 = support.text.Strings.StringDecoder.shiftSeed();
                f2.logWithArg(support.text.Strings.StringDecoder.decodeShifted((j2*3)%j2 == 0 ? "" : support.text.Strings.StringDecoder.decodeOffset("", 39), 4, 66), fileChannel.size());
            }
            return true;
        } catch (IOException e) {
            LogWrapper f3 = this.appContext2.getLog().error;
            int j3 = support.text.Strings.StringDecoder.shiftSeed();
            f3.logWithArg((j3*2)%j3 != 0 ? support.text.Strings.StringDecoder.decodeShifted(support.text.Strings.StringDecoder.decodeRotated(73, 90, ""), 5, 117) : support.text.Strings.StringDecoder.decodeShifted("", 5, 117), e);
            return false;
        }
    }
}
