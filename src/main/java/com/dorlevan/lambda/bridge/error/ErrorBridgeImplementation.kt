package com.dorlevan.lambda.bridge.error

import app.bridge.tags.ConfigTag

/**
 * Keeps the last error the script reported, for the session to return with its result.
 */
class ErrorBridgeImplementation(val errorHandler: ConfigTag) : ErrorBridge {
    private var exception: String? = null

    override fun setException(exception: String?) {
        this.exception = exception
    }

    fun getException(): String? = exception
}
