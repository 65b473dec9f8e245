/*
 * Runs a service by name; ServiceBridgeImplementation turns a null name into an empty one.
 */
package com.dorlevan.lambda.bridge.services

interface ServicesBridge {
    fun execute(serviceName: String?)
    open class IOException : RuntimeException()
}
