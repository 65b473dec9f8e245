/*
 * Evaluates a deciphered script in a JsEngine, then sends one decoded command with a decoded
 * payload through the inherited sendCommand.
 */
package app.bridge3

import app.script.engine.JsEngine
import com.dorlevan.lambda.bridge.cache.CacheBridge
import support.text.codec.Strings

class CacheTask(
    val engine: JsEngine,
    override val bridge: CacheBridge,
) : BridgeBase<CacheBridge>(engine, bridge) {
    /**
     * Deciphered once when the task is built. The empty-string branch is taken whenever key * 5
     * divides evenly by key.
     */
    val script: String = Strings.decipherKey().let { key ->
        Strings.decipher(if (key * 5 % key != 0) Strings.unmask("", 78, 41) else "", 5, 112)
    }

    override fun run() {
        engine.evaluate(script)
        val commandKey = Strings.decodeKey()
        val command = Strings.decode(if (commandKey * 2 % commandKey != 0) Strings.unwrap(53, 26, "") else "", 4)
        val payloadKey = Strings.decodeKey()
        sendCommand(
            command,
            Strings.decode(if (payloadKey * 2 % payloadKey != 0) Strings.expand(66, 23, "") else "", 2)
        )
    }
}
