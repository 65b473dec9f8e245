/*
 * Stand-in for the Samsung Accessory SDK's buffer-pool hook (the SDK is not served). The SDK keeps one
 * implementation in a and calls it to set the pool up for a context, to trim it, and to take buffers;
 * com.samsung.accessory.cache.b_2 registers itself here.
 */
package com.samsung.android.sdk.accessory;

import android.content.Context;

public abstract class b_2 {
    public static b_2 a;

    public abstract void a(int level);

    public abstract void a(Context context);

    public abstract com.samsung.accessory.cache.a_2 b(int size);
}
