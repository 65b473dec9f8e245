package com.dorlevan.lambda.bridge.services

import app.bridge.tags.EventTag
import app.bridge3.ContextSync
import app.session3.RetryVerifier

/**
 * Runs a configured service for the script: the script's context goes to the app, the service
 * runs, and the context the app holds afterwards goes back to the script.
 */
class ServiceBridgeImplementation internal constructor(
    private val contextSync: ContextSync,
    val serviceConfig: EventTag,
) : ServicesBridge {
    override fun execute(serviceName: String?) {
        val verifier = serviceConfig as RetryVerifier
        val result = verifier.execute(contextSync.buildContext(), serviceName ?: "")
        contextSync.writeContext(result)
    }
}
