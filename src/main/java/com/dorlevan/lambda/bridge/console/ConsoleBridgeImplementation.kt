package com.dorlevan.lambda.bridge.console

import android.util.Log
import app.bridge.tags.ModuleTag

/**
 * Writes the script's console output to the log, only when the session runs in debug mode.
 */
class ConsoleBridgeImplementation(val consoleConfig: ModuleTag?, val debug: Boolean) : ConsoleBridge {
    override fun log(message: String?) {
        if (debug) {
            Log.d(ConsoleBridge::class.java.simpleName, message ?: "")
        }
    }
}
