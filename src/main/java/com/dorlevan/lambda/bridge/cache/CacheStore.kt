package com.dorlevan.lambda.bridge.cache

/**
 * Values kept between runs under a key, each for a time to live in seconds (0 or less: no limit).
 * Scripts reach it through the cache bridge and processes through their cache function.
 */
object CacheStore {
    private class Entry(val value: Any, val expiresAt: Long)

    private val entries = HashMap<String, Entry>()

    @Synchronized
    fun put(key: String, value: Any, timeToLive: Int) {
        val expiresAt = if (timeToLive > 0) System.currentTimeMillis() + timeToLive * 1000L else Long.MAX_VALUE
        entries[key] = Entry(value, expiresAt)
    }

    @Synchronized
    fun get(key: String): Any? {
        val entry = entries[key] ?: return null
        if (entry.expiresAt < System.currentTimeMillis()) {
            entries.remove(key)
            return null
        }
        return entry.value
    }

    @Synchronized
    fun remove(key: String) {
        entries.remove(key)
    }

    @Synchronized
    fun clear() {
        entries.clear()
    }
}
