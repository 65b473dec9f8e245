/*
 * Binds the accessory SDK's b_2 hooks to ByteArrayPool. A static initializer installs an instance
 * in the SDK class's static field a, and the overrides forward trim levels, lazy pool setup and
 * buffer requests to the pool. Setup runs once, and later calls return as soon as the pool reports
 * that it is initialized.
 */
package com.samsung.accessory.cache;

import android.content.Context;

import text.codec.Strings;

public class b_2 extends com.samsung.android.sdk.accessory.b_2 {
    static {
        try {
            com.samsung.android.sdk.accessory.b_2.a = new b_2();
        } catch (b$ParseException e) {
        }
    }

    @Override
    public final void a(final int level) {
        try {
            ByteArrayPool.trim(level);
        } catch (b$ParseException e) {
        }
    }

    @Override
    public final void a(final Context context) {
        try {
            if (ByteArrayPool.isInitialized()) {
                return;
            }
            // Low-RAM devices get the smaller cap, 2621440 instead of 7340032.
            final int maxPoolSize = ByteArrayPool.isLowRamDevice(context) ? 2621440 : 7340032;
            int key;
            ByteArrayPool.init(new PoolConfig(context,
                    Strings.StringDecoder.restore((key = Strings.StringDecoder.factor()) * 3 % key != 0
                    ? Strings.StringDecoder.restore("", 91, 43)
                    : "", 6, 94), maxPoolSize));
        } catch (b$ParseException e) {
        }
    }

    @Override
    public final a_2 b(final int size) {
        // Buffer windows come straight from the pool; this class adds no checks.
        return ByteArrayPool.get(size);
    }
}
