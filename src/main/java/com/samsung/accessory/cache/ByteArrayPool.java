/*
 * Keeps a cache of byte arrays sorted into size buckets, with all of its state held in static
 * fields and guarded by one lock. init builds the buckets from a PoolConfig and must run first:
 * until then get throws and release returns false. get rounds a request of at most maxBlockSize up
 * to the nearest bucket, then reuses a cached array or allocates a new one. release files an array
 * under the largest bucket not above its length. A bucket's capacity grows only while its hit
 * ratio stays high, and when the total cap is reached evictExcess cuts every bucket to a share
 * weighted by its hits; trim drops arrays down to a watermark chosen by level.
 */
package com.samsung.accessory.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.util.SparseArray;

import crypt.text.codec.StringDecoder;

import java.util.LinkedList;
import java.util.TreeMap;

public final class ByteArrayPool {
    public static String name;
    /**
     * Cap on the bytes held across all bucket lists, taken from PoolConfig.totalSize.
     */
    public static int maxTotalSize;
    /**
     * Bytes now cached, counted by full array length; release raises it and every removal from a
     * list lowers it.
     */
    public static int currentSize;
    /**
     * Largest array length the pool handles: larger requests get an unpooled array, and larger
     * arrays offered back are refused.
     */
    public static int maxBlockSize;
    /**
     * Half of maxTotalSize, and lowWaterMark below is a quarter; trim uses both as targets.
     */
    public static int highWaterMark;
    public static int lowWaterMark;
    public static boolean initialized;
    /**
     * Ordered set of bucket sizes, with values left null, used for ceiling, floor and higher
     * lookups; createBucket keeps it in step with buckets.
     */
    public static final TreeMap<Integer, Object> bucketSizes = new TreeMap<>();
    public static final SparseArray<PoolBucket> buckets = new SparseArray<>();
    /**
     * Guards all static state and the bucket lists; Java monitors are reentrant, so the nested
     * synchronized blocks in getBucket and getHitRate re-enter without blocking.
     */
    public static final Object lock = new Object();

    /**
     * Statistics for one bucket size plus its list of cached arrays.
     */
    public static final class PoolBucket {
        /**
         * Shared by all buckets: the total number of hits recorded anywhere, used as the
         * denominator in getHitRate.
         */
        public static int releaseCount = 0;
        public final int bucketSize;
        /**
         * Most arrays the list may hold; it starts at 1 and never shrinks.
         */
        public int capacity;
        /**
         * Created lazily by getOrCreateChunks, so it stays null until something is offered to this
         * bucket.
         */
        public LinkedList<byte[]> chunks;
        public int hits;
        public int requests;

        /**
         * The byte argument is ignored; this constructor delegates to the one-argument form.
         */
        public PoolBucket(int bucketSize, byte ignored) {
            this(bucketSize);
        }

        public PoolBucket(int bucketSize) {
            this.hits = 0;
            this.requests = 0;
            this.chunks = null;
            this.capacity = 1;
            this.bucketSize = bucketSize;
        }

        /**
         * Records a hand-out by raising this bucket's hits and the global releaseCount; takeChunk
         * calls it on reuse and allocate calls it on a fresh allocation.
         */
        public static void release(PoolBucket bucket) {
            bucket.recordHit();
            releaseCount++;
        }

        private synchronized void recordHit() {
            this.hits++;
        }

        public final synchronized int getBucketSize() {
            return this.bucketSize;
        }

        /**
         * release calls this before grow, and grow reads chunks without a null check.
         */
        public final synchronized LinkedList<byte[]> getOrCreateChunks() {
            if (this.chunks == null) {
                this.chunks = new LinkedList<>();
            }
            return this.chunks;
        }

        public final synchronized LinkedList<byte[]> getChunks() {
            return this.chunks;
        }

        // Counts a request; a full bucket only grows (by about 1.5x) while its hit ratio stays at 0.9 or more.
        public final synchronized boolean grow() {
            // The request is counted before the ratio check, so requests is at least 1 there, and
            // even an offer that is later refused lowers the ratio.
            this.requests++;
            // The size never passes capacity, because arrays are added only after grow returns
            // true, and each growth adds at least one slot.
            if (this.chunks.size() == this.capacity) {
                boolean recentUse = (this.requests == 0 ? this.hits : (float) this.hits / this.requests) >= 0.9f;
                if (recentUse) {
                    // Capacity steps through 1, 2, 4, 7, 11 and so on; for example, 9 hits over 10
                    // requests gives 0.9, so a full list of 4 may grow to 7.
                    this.capacity = ((this.capacity * 3) / 2) + 1;
                } else {
                    return false;
                }
            }
            return true;
        }

        // Share of the pool's total size earned by this bucket's hits.
        public final float getHitRate() {
            synchronized (ByteArrayPool.getLock()) {
                float maxTotalSize = ByteArrayPool.getMaxTotalSize();
                // Uses float division: 5 hits with releaseCount 20 and maxTotalSize 4194304 gives
                // 1048576 bytes. If nothing has been handed out yet, the result is 0/0, which is
                // NaN, and callers' int casts turn it into 0.
                return (float) this.hits / releaseCount * maxTotalSize;
            }
        }
    }

    /**
     * Exposes the pool monitor so PoolBucket.getHitRate can read pool state while holding it.
     */
    public static Object getLock() {
        return lock;
    }

    /**
     * Exact-size lookup that returns null when no bucket of that size exists.
     */
    public static PoolBucket getBucket(int bucketSize) {
        PoolBucket poolBucket;
        synchronized (lock) {
            poolBucket = buckets.get(bucketSize);
        }
        return poolBucket;
    }

    /**
     * Pops the tail array of the exact-size bucket, subtracts its length from currentSize and
     * records a hit. It returns null when the bucket is missing or empty. The array may be longer
     * than allocationSize, which is passed to a_2 along with it.
     */
    public static a_2 takeChunk(int bucketSize, int allocationSize) {
        synchronized (lock) {
            PoolBucket bucket = getBucket(bucketSize);
            if (bucket == null) {
                return null;
            }
            LinkedList<byte[]> chunks = bucket.getChunks();
            if (chunks == null || chunks.isEmpty()) {
                return null;
            }
            byte[] buffer = chunks.removeLast();
            a_2 payload = null;
            if (buffer != null) {
                currentSize -= buffer.length;
                PoolBucket.release(bucket);
                payload = new a_2(buffer, allocationSize);
            }
            return payload;
        }
    }

    public static void init(PoolConfig config) {
        // Only the first call takes effect; a later call logs and returns, keeping the existing
        // buckets.
        if (isInitialized()) {
            int seed = StringDecoder.nonce();
            log(5, StringDecoder.decipher(3, 61,
                    seed * 4 % seed != 0 ? StringDecoder.unmask("", 107, 67)
                    : ""));
            return;
        }
        synchronized (lock) {
            currentSize = 0;
            // Rejects a maxChunkSize below the smallest bucket (24), or a total that could not
            // hold even one chunk.
            if (config.maxChunkSize < 24 || config.totalSize < config.maxChunkSize) {
                int seed;
                int nextSeed;
                throw new RuntimeException(new StringBuilder(StringDecoder.decipher(6, 51,
                        (seed = StringDecoder.nonce()) * 3 % seed != 0
                        ? StringDecoder.unmask("", 121, 40)
                        : "")).append(config.totalSize)
                        .append(StringDecoder.decipher(2, 75,
                        (nextSeed = StringDecoder.nonce()) * 2 % nextSeed == 0 ? ""
                        : StringDecoder.unmask("", 15, 24))).append(config.maxChunkSize).append("").toString());
            }
            name = config.name;
            maxTotalSize = config.totalSize;
            int chunkLimit = config.maxChunkSize;
            maxBlockSize = chunkLimit;
            // Generated bucket sizes stop at 66560 even when maxChunkSize is larger.
            chunkLimit = chunkLimit > 66560 ? 66560 : chunkLimit;
            lowWaterMark = maxTotalSize / 4;
            highWaterMark = maxTotalSize / 2;
            // Buckets of 24 * 2^n, plus 36 * 2^n from the second step on, up to the chunk limit.
            int midSize = 36;
            int baseSize = 24;
            // With the default limit of 2097152, chunkLimit is 66560, and the loop makes 24, 48,
            // 72, 96, 144 and so on, up to 49152 and 36864; 36 itself is never made.
            while (baseSize <= chunkLimit) {
                if (baseSize <= chunkLimit) {
                    createBucket(baseSize);
                }
                if (baseSize != 24 && midSize <= chunkLimit) {
                    createBucket(midSize);
                }
                baseSize <<= 1;
                midSize <<= 1;
            }
            createDefaultBuckets();
            // Both branches give maxBlockSize, since chunkLimit equals it whenever it is 66560 or
            // less. So a bucket of exactly maxBlockSize exists, and ceilingKey finds a key for
            // every size that allocate pools.
            createBucket(maxBlockSize > 66560 ? maxBlockSize : chunkLimit);
            // Set last, so get and release keep refusing until every bucket exists.
            initialized = true;
            int seed;
            StringBuilder builder = new StringBuilder(StringDecoder.decipher(6, 96,
                    (seed = StringDecoder.nonce()) * 3 % seed != 0
                    ? StringDecoder.rotate("", 78)
                    : "")).append(maxTotalSize / 1048576);
            int nextSeed = StringDecoder.nonce();
            log(4, builder.append(StringDecoder.decipher(2, 126,
                    nextSeed * 3 % nextSeed != 0 ? StringDecoder.decipher(39, 116, "")
                    : "")).toString());
        }
    }

    /**
     * Adds four fixed sizes; createBucket skips any that is above maxBlockSize or already present.
     */
    public static void createDefaultBuckets() {
        int[] bucketSizes = {30731, 32779, 61451, 65541};
        synchronized (lock) {
            for (int i = 0; i < 4; i++) {
                createBucket(bucketSizes[i]);
            }
        }
    }

    /**
     * Returns false for sizes above maxBlockSize or already present. It depends on maxBlockSize
     * being set first, which init does before it builds any bucket.
     */
    public static boolean createBucket(int bucketSize) {
        synchronized (lock) {
            if (bucketSize > maxBlockSize || buckets.indexOfKey(bucketSize) >= 0) {
                return false;
            }
            bucketSizes.put(bucketSize, null);
            buckets.put(bucketSize, new PoolBucket(bucketSize, (byte) 0));
            return true;
        }
    }

    // Drops cached chunks beyond each bucket's hit-weighted share; returns the bytes freed.
    public static int evictExcess() {
        int freed;
        synchronized (lock) {
            int sizeBefore = currentSize;
            int numBuckets = buckets.size();
            for (int i = 0; i < numBuckets; i++) {
                PoolBucket bucket = buckets.valueAt(i);
                if (bucket != null) {
                    float hitRate = bucket.getHitRate();
                    int size = bucket.getBucketSize();
                    // A bucket may keep hitRate / size arrays; for example, a share of 1048576
                    // bytes at size 4096 allows 256. A share of 0 or NaN empties the list, and
                    // arrays are dropped from the tail.
                    int referenceCount = (int) (hitRate / size);
                    LinkedList<byte[]> chunks = bucket.getChunks();
                    int count = chunks == null ? 0 : chunks.size();
                    while (count > referenceCount) {
                        if (chunks != null) {
                            byte[] buffer = chunks.removeLast();
                            currentSize -= buffer.length;
                            count--;
                        }
                    }
                }
            }
            int seed;
            StringBuilder builder = new StringBuilder(StringDecoder.translate((seed = StringDecoder.factor()) * 3 % seed != 0
                    ? StringDecoder.unscramble(114, "") : "", 2,
                    113)).append(sizeBefore);
            int nextSeed = StringDecoder.factor();
            log(5, builder.append(StringDecoder.translate(nextSeed * 3 % nextSeed == 0 ? ""
                    : StringDecoder.translate("", 111, 15), 5, 10)).append(currentSize)
                    .toString());
            // The difference covers every bucket trimmed in this pass.
            freed = sizeBefore - currentSize;
        }
        return freed;
    }

    public static a_2 allocate(int size) {
        a_2 result;
        synchronized (lock) {
            // Sizes above maxBlockSize bypass the buckets: an exact-size array is made and no hit
            // is recorded.
            if (size > maxBlockSize) {
                int seed;
                StringBuilder builder = new StringBuilder(StringDecoder.unmask((seed = StringDecoder.token()) * 4 % seed != 0
                        ? StringDecoder.decode(49, 17, "") : "",
                        5, 115)).append(size);
                int nextSeed = StringDecoder.token();
                log(5, builder.append(StringDecoder.unmask(nextSeed * 2 % nextSeed == 0
                        ? ""
                        : StringDecoder.decode(85, 86, ""), 5,
                        87)).toString());
                byte[] buffer = new byte[size];
                return new a_2(buffer, size);
            } else {
                // Smallest bucket at least as large as size; for example, 100 maps to 144 when
                // buckets 96 and 144 exist.
                Integer key = bucketSizes.ceilingKey(size);
                int chunkSize = key == null ? size : key;
                result = takeChunk(chunkSize, size);
                if (result == null) {
                    byte[] buffer;
                    int nextSize = chunkSize;
                    // Try up to three larger buckets before allocating a new buffer.
                    for (int i = 1;; i++) {
                        if (result != null || i > 3) {
                            break;
                        }
                        Integer nextKey = bucketSizes.higherKey(nextSize);
                        nextSize = nextKey == null ? Integer.MAX_VALUE : nextKey;
                        // Stops when there is no higher key (MAX_VALUE) or the next bucket passes
                        // 66560 or maxBlockSize. So a top bucket above 66560 is never probed this
                        // way; for a request of 100 the probes are 192, 288 and 384.
                        if (nextSize < 24 || nextSize > 66560 || nextSize > maxBlockSize) {
                            break;
                        }
                        result = takeChunk(nextSize, size);
                    }
                    if (result == null) {
                        // The new array is sized to the bucket, not the request, so a later
                        // release files it back under that same bucket; the hit recorded here
                        // raises the bucket's ratio for grow.
                        buffer = new byte[chunkSize];
                        result = new a_2(buffer, size);
                        PoolBucket bucket = getBucket(chunkSize);
                        if (bucket != null) {
                            PoolBucket.release(bucket);
                        }
                    }
                    return result;
                }
                return result;
            }
        }
    }

    public static boolean isInitialized() {
        boolean value;
        synchronized (lock) {
            value = initialized;
        }
        return value;
    }

    /**
     * Read without taking the lock; getHitRate calls it while already holding it.
     */
    public static int getMaxTotalSize() {
        return maxTotalSize;
    }

    /**
     * Public entry for borrowing an array; throws if init has not run.
     */
    public static a_2 get(int size) {
        if (isInitialized()) {
            return allocate(size);
        }
        int seed;
        throw new RuntimeException(StringDecoder.unscramble(5,
                (seed = StringDecoder.pivot()) * 5 % seed == 0 ? ""
                : StringDecoder.rotate("", 3)));
    }

    /**
     * Offers an array back and returns whether the pool kept it. It returns false when the pool is
     * uninitialized, data is null, the length is outside 24..maxBlockSize, the bucket refuses to
     * grow, or the array still does not fit under the cap after eviction.
     */
    public static boolean release(byte[] data) {
        if (!isInitialized()) {
            int seed = StringDecoder.nonce();
            log(5, StringDecoder.decipher(2, 48,
                    seed * 4 % seed != 0 ? StringDecoder.deobfuscate(24, 104, "")
                    : ""));
            return false;
        } else if (data == null) {
            int seed = StringDecoder.nonce();
            log(5, StringDecoder.decipher(5, 27,
                    seed * 2 % seed != 0 ? StringDecoder.transform("", 56, 62) : ""));
            return false;
        } else {
            int buflen = data.length;
            synchronized (lock) {
                if (buflen < 24 || buflen > maxBlockSize) {
                    int seed;
                    StringBuilder builder = new StringBuilder(StringDecoder.decipher(4, 38,
                            (seed = StringDecoder.nonce()) * 2 % seed != 0
                            ? StringDecoder.decipher(6, 89, "")
                            : "")).append(buflen);
                    int nextSeed = StringDecoder.nonce();
                    log(5, builder.append(StringDecoder.decipher(5, 48,
                            nextSeed * 5 % nextSeed == 0 ? ""
                            : StringDecoder.deobfuscate(77, 72, ""))).toString());
                    return false;
                }
            }
            // Largest bucket not above the length, so the array can serve any request that rounds
            // up to that bucket; for example, a 100-byte array goes to bucket 96.
            Integer key = bucketSizes.floorKey(buflen);
            int baseSize = key == null ? buflen : key;
            synchronized (lock) {
                PoolBucket bucket = getBucket(baseSize);
                if (bucket == null) {
                    return false;
                }
                LinkedList<byte[]> chunks = bucket.getOrCreateChunks();
                // grow has already counted this offer as a request, even if the array is refused
                // further down.
                if (!bucket.grow()) {
                    return false;
                }
                if (currentSize + buflen > maxTotalSize) {
                    // The cast applies before the division: the float share is truncated to an int
                    // and then divided by baseSize, giving how many arrays this bucket may keep.
                    int itemCount = (int) bucket.getHitRate() / baseSize;
                    // When this bucket already holds its share, no eviction is tried and the array
                    // is refused.
                    if (chunks.size() >= itemCount) {
                        int seed;
                        StringBuilder builder = new StringBuilder(StringDecoder.decipher(1, 80,
                                (seed = StringDecoder.nonce()) * 4 % seed != 0 ? StringDecoder.transform("", 5, 69)
                                : "")).append(baseSize);
                        int nextSeed = StringDecoder.nonce();
                        StringBuilder sizeBuilder = builder.append(StringDecoder.decipher(4, 108,
                                nextSeed * 2 % nextSeed != 0 ? StringDecoder.unmask("", 29, 18)
                                : "")).append(chunks.size());
                        int lastSeed = StringDecoder.nonce();
                        log(5, sizeBuilder.append(StringDecoder.decipher(3, 63,
                                lastSeed * 4 % lastSeed == 0 ? ""
                                : StringDecoder.decipher(78, 10, ""))).append(itemCount)
                                .append("").toString());
                        return false;
                    }
                    // Evicts across every bucket, this one included, then checks the fit again.
                    evictExcess();
                    if (currentSize + buflen > maxTotalSize) {
                        int seed;
                        StringBuilder builder = new StringBuilder(StringDecoder.decipher(2, 45,
                                (seed = StringDecoder.nonce()) * 5 % seed != 0
                                ? StringDecoder.shift(18, "")
                                : "")).append(baseSize);
                        int nextSeed = StringDecoder.nonce();
                        log(5, builder.append(StringDecoder.decipher(1, 94,
                                nextSeed * 4 % nextSeed != 0 ? StringDecoder.decode(114, 15, "")
                                : "")).toString());
                        return false;
                    }
                }
                // Exact-size buffers go to the tail, which takeChunk reuses first.
                if (baseSize == buflen) {
                    chunks.addLast(data);
                } else {
                    chunks.addFirst(data);
                }
                // Adds the full length, so a 100-byte array in bucket 96 raises currentSize by
                // 100.
                currentSize += buflen;
                return true;
            }
        }
    }

    public static boolean isLowRamDevice(Context context) {
        int seed = StringDecoder.marker();
        // Looks up a system service whose name comes from StringDecoder and casts it to
        // ActivityManager.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.deobfuscate(117, 1,
                seed * 3 % seed == 0 ? "" : StringDecoder.translate("", 31, 109)));
        if (am == null) {
            int nextSeed = StringDecoder.marker();
            log(5, StringDecoder.deobfuscate(120, 2,
                    nextSeed * 4 % nextSeed == 0 ? ""
                    : StringDecoder.transform("", 71, 107)));
            // A null service is treated as a low-RAM device.
            return true;
        }
        return am.isLowRamDevice();
    }

    /**
     * An unknown level returns false without trimming; each known level maps to highWaterMark,
     * lowWaterMark or 0.
     */
    public static boolean trim(int level) {
        if (!isInitialized()) {
            int seed = StringDecoder.base();
            log(5, StringDecoder.rotate(seed * 3 % seed != 0
                    ? StringDecoder.transform("", 82, 76)
                    : "", 3));
            return false;
        }
        synchronized (lock) {
            // Size to trim the pool down to for this level.
            int threshold;
            switch (level) {
                case 5:
                    threshold = highWaterMark;
                    break;
                case 10:
                    threshold = lowWaterMark;
                    break;
                case 15:
                    threshold = 0;
                    break;
                case 40:
                    threshold = highWaterMark;
                    break;
                case 60:
                    threshold = lowWaterMark;
                    break;
                case 80:
                    threshold = 0;
                    break;
                default:
                    return false;
            }
            int seed;
            StringBuilder builder = new StringBuilder(StringDecoder.rotate((seed = StringDecoder.base()) * 3 % seed == 0
                    ? "" : StringDecoder.transform("", 87, 45), 2)).append(level);
            int nextSeed = StringDecoder.base();
            log(2, builder.append(StringDecoder.rotate(nextSeed * 5 % nextSeed == 0 ? ""
                    : StringDecoder.shift(119, ""), 1)).append(currentSize).toString());
            // When the pool is already at or under the target, nothing is removed and false is
            // returned.
            if (currentSize <= threshold) {
                int lastSeed;
                log(5, new StringBuilder(StringDecoder.rotate((lastSeed = StringDecoder.base()) * 3 % lastSeed == 0
                        ? ""
                        : StringDecoder.translate("",
                        73, 2), 2)).append(threshold).toString());
                return false;
            }
            int numberOfBuckets = buckets.size();
            // SparseArray iterates in ascending key order, so smaller buckets are emptied first,
            // each from its tail, until currentSize reaches the threshold. For example, with
            // maxTotalSize 8388608, level 10 trims to 2097152. Hits, requests and capacities are
            // left unchanged.
            for (int i = 0; i < numberOfBuckets; i++) {
                PoolBucket bucket = buckets.valueAt(i);
                LinkedList<byte[]> chunks = bucket.getChunks();
                if (chunks != null) {
                    while (!chunks.isEmpty() && currentSize > threshold) {
                        byte[] buffer = chunks.removeLast();
                        currentSize -= buffer.length;
                    }
                }
                if (currentSize <= threshold) {
                    break;
                }
            }
            int lastSeed;
            log(3, new StringBuilder(StringDecoder.rotate((lastSeed = StringDecoder.base()) * 2 % lastSeed == 0
                    ? ""
                    : StringDecoder.decipher(63, 34, ""), 4)).append(currentSize).toString());
            return true;
        }
    }

    public static void log(int priority, String msg) {
    }
}
