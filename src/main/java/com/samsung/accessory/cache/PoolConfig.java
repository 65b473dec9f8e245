/*
 * Holds the settings that ByteArrayPool.init reads: a name, a total byte cap and the largest chunk
 * size.
 */
package com.samsung.accessory.cache;

import android.content.Context;

import crypt.text.codec.StringDecoder;

public final class PoolConfig {
    public String name;
    public int totalSize;
    public int maxChunkSize;

    /**
     * Throws if context is null. maxChunkSize is fixed at 2097152 bytes (2 MiB), and the public
     * fields can be changed before init reads them.
     */
    public PoolConfig(Context context, String name, int totalSize) {
        if (context == null) {
            int seed;
            throw new RuntimeException(StringDecoder.decode(14, 4,
                    (seed = StringDecoder.salt()) * 2 % seed == 0 ? ""
                    : StringDecoder.restore("", 13)));
        }
        context.getApplicationContext();
        this.name = name;
        this.totalSize = totalSize;
        this.maxChunkSize = 2097152;
    }
}
