/*
 * Takes content as a JSON string; ParseException adds nothing to RuntimeException.
 */
package com.dorlevan.lambda.bridge.context

interface ContextBridge {
    fun fillContent(contentJSON: String)
    open class ParseException : RuntimeException()
}
