/*
 * For a CallApiBridge, evaluates a decrypted script and then sends one restored command and
 * payload through the inherited sendCommand. The script text is fixed at construction, while the
 * command and payload are rebuilt on every run.
 */
package app.bridge3

import app.script.engine.JsEngine
import com.dorlevan.lambda.bridge.callapi.CallApiBridge
import support.text.codec.Strings

class CallApiTask(
    val engine: JsEngine,
    override val bridge: CallApiBridge,
) : BridgeBase<CallApiBridge>(engine, bridge) {
    val script: String = Strings.decryptKey().let { key ->
        Strings.decrypt(4, if (key * 5 % key == 0) "" else Strings.expand(18, 21, ""))
    }

    override fun run() {
        engine.evaluate(script)
        // A fresh key is fetched before each of the two restores.
        val commandKey = Strings.restoreKey()
        val command = Strings.restore(4, 42, if (commandKey * 3 % commandKey != 0) Strings.restore(94, 26, "") else "")
        val payloadKey = Strings.restoreKey()
        sendCommand(
            command,
            Strings.restore(1, 124, if (payloadKey * 5 % payloadKey != 0) Strings.decode("", 83) else "")
        )
    }
}
