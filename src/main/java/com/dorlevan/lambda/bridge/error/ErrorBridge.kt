/*
 * Receives the error a script reports, which may be null; ErrorBridgeImplementation keeps only the
 * last one.
 */
package com.dorlevan.lambda.bridge.error

interface ErrorBridge {
    fun setException(exception: String?)
    open class Exception : RuntimeException()
}
