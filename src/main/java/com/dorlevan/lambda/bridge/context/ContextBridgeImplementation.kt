/*
 * Keeps context state parsed from JSON with Gson. Each call to fillContent replaces all five
 * fields from a single parsed Context. If parsing fails with ContextBridge.ParseException, the
 * fields keep their earlier values.
 */
package com.dorlevan.lambda.bridge.context

import app.bridge.Serializer
import com.google.gson.Gson as JsonMapper
import com.dorlevan.lambda.Context

class ContextBridgeImplementation(val contextInjector: Serializer) : ContextBridge {
    /**
     * registers and arrays change only through fillContent, while the other three fields can be
     * written from outside.
     */
    var registers: Map<String, String> = emptyMap()
        private set
    var arrays: Map<String, List<List<String>>> = emptyMap()
        private set
    var selectedRowIndex: Map<String, Int> = emptyMap()
    var modifiedRegisters: List<String> = emptyList()
    var modifiedArrays: List<String> = emptyList()
    override fun fillContent(contentJSON: String) {
        try {
            // Each call makes a new Gson instance, and any exception other than
            // ContextBridge.ParseException passes out to the caller.
            val context = JsonMapper().fromJson(contentJSON, Context::class.java)
            registers = context.registers
            arrays = context.arrays
            selectedRowIndex = context.selectedRowIndex
            modifiedRegisters = context.modifiedRegisters
            modifiedArrays = context.modifiedArrays
        } catch (e: ContextBridge.ParseException) {
        }
    }
}
