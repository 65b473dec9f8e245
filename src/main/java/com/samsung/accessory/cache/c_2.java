package com.samsung.accessory.cache;

/** Thrown by a buffer window when a write would run past its capacity. */
public final class c_2 extends Exception {
    public c_2(final String message) {
        super(message);
    }
}
