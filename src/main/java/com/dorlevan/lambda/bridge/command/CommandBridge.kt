/*
 * Declares a getNext operation that takes a nullable command string.
 */
package com.dorlevan.lambda.bridge.command

interface CommandBridge {
    fun getNext(command: String?)
    open class IOException : RuntimeException()
}
