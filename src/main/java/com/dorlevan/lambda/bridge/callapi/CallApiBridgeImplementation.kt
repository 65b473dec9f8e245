package com.dorlevan.lambda.bridge.callapi

import app.bridge.tags.ApiTag
import app.bridge3.ContextSync
import app.session3.SessionStep

/**
 * Runs a plugin API call for the script: the script's context goes to the app, the call runs
 * through the command registry, and the resulting context goes back to the script.
 */
class CallApiBridgeImplementation internal constructor(
    private val contextSync: ContextSync,
    val apiConfig: ApiTag,
) : CallApiBridge {
    override fun execute(callApiID: Int, functionID: Int) {
        val step = apiConfig as SessionStep
        val result = step.execute(contextSync.buildContext(), functionID, callApiID)
        contextSync.writeContext(result)
    }
}
