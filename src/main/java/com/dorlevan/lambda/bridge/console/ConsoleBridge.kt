/*
 * Takes a script's log message, which may be null; the nested exception adds nothing to
 * RuntimeException.
 */
package com.dorlevan.lambda.bridge.console

interface ConsoleBridge {
    fun log(message: String?)
    open class Exception : RuntimeException()
}
