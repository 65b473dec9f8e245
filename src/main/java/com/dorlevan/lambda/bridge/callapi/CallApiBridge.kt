/*
 * Declares one operation that runs an API call identified by two integer IDs.
 */
package com.dorlevan.lambda.bridge.callapi

interface CallApiBridge {
    fun execute(callApiID: Int, functionID: Int)
    open class IOException : RuntimeException()
}
