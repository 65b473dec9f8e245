/*
 * Moves values between the script's context and the process-wide CacheStore. Saving reads one
 * register or array from the current context and stores it under a key with a time to live.
 * Loading takes a stored value and writes back a rebuilt context that holds it under the
 * destination id, with that id added to the modified list. A null argument, a missing id, or an
 * absent, expired or wrongly typed value ends a call without any change.
 */
package com.dorlevan.lambda.bridge.cache

import app.bridge.tags.ServiceTag
import app.bridge3.ContextSync
import com.dorlevan.lambda.Context

/**
 * Saves registers and arrays of the script's context in the [CacheStore] and loads them back
 * into the context.
 */
class CacheBridgeImplementation internal constructor(
    private val contextSync: ContextSync,
    val cacheStore: ServiceTag,
) : CacheBridge {

    override fun clearAll() {
        CacheStore.clear()
    }

    override fun getArray(key: String?, arrayDest: String?) {
        if (key == null || arrayDest == null) return
        @Suppress("UNCHECKED_CAST")
        val rows = CacheStore.get(key) as? List<List<String>> ?: return
        val context = contextSync.buildContext()
        contextSync.writeContext(copy(context,
                arrays = context.arrays + (arrayDest to rows),
                modifiedArrays = context.modifiedArrays + arrayDest))
    }

    override fun getRegister(key: String?, registerDest: String?) {
        if (key == null || registerDest == null) return
        val value = CacheStore.get(key) as? String ?: return
        val context = contextSync.buildContext()
        contextSync.writeContext(copy(context,
                registers = context.registers + (registerDest to value),
                modifiedRegisters = context.modifiedRegisters + registerDest))
    }

    override fun removeRegister(key: String?) {
        if (key == null) return
        CacheStore.remove(key)
    }

    override fun setArray(saveKey: String?, array: String?, timeToLive: Int) {
        if (saveKey == null || array == null) return
        val rows = contextSync.buildContext().arrays[array] ?: return
        CacheStore.put(saveKey, rows, timeToLive)
    }

    override fun setRegister(saveKey: String?, register: String?, timeToLive: Int) {
        if (saveKey == null || register == null) return
        val value = contextSync.buildContext().registers[register] ?: return
        CacheStore.put(saveKey, value, timeToLive)
    }

    /**
     * Builds a new context from the given registers, arrays and modified lists and takes every
     * other field from the original, because Context offers no copy of its own.
     */
    private fun copy(
        context: Context,
        registers: Map<String, String> = context.registers,
        arrays: Map<String, List<List<String>>> = context.arrays,
        modifiedRegisters: List<String> = context.modifiedRegisters,
        modifiedArrays: List<String> = context.modifiedArrays,
    ): Context {
        val builder = Context.Builder()
        builder.registers(registers)
        builder.arrays(arrays)
        builder.selectedRowIndex(context.selectedRowIndex)
        builder.modifiedRegisters = modifiedRegisters
        builder.modifiedArrays = modifiedArrays
        builder.aliasNames = context.aliasNames
        builder.aliasMap = context.aliasMap
        builder.parameters = context.parameters
        return builder.build()
    }
}
