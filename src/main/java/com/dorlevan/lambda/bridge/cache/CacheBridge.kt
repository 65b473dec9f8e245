/*
 * Declares cache operations for registers and arrays: saving them with a time-to-live, reading
 * them into a named destination, removing a register, and clearing everything.
 */
package com.dorlevan.lambda.bridge.cache

interface CacheBridge {
    fun clearAll()
    fun getArray(key: String?, arrayDest: String?)
    fun getRegister(key: String?, registerDest: String?)
    fun removeRegister(key: String?)
    fun setArray(saveKey: String?, array: String?, timeToLive: Int)
    fun setRegister(saveKey: String?, register: String?, timeToLive: Int)
    open class Exception : RuntimeException()
}
