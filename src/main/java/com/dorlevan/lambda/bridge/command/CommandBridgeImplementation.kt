package com.dorlevan.lambda.bridge.command

/**
 * Keeps the action URL the script names as the next step; the session routes it when the script ends.
 */
class CommandBridgeImplementation : CommandBridge {
    var next: String = ""
        private set

    override fun getNext(command: String?) {
        next = command ?: ""
    }
}
