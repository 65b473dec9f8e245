/*
 * Evaluates an unscrambled script in the engine, then sends one unpacked command and payload
 * through sendCommand, rebuilding both on each run.
 */
package app.bridge3

import app.script.engine.JsEngine
import com.dorlevan.lambda.bridge.command.CommandBridge
import com.dorlevan.lambda.bridge.command.CommandBridgeImplementation
import support.text.codec.Strings

/**
 * The bridge property narrows the base's CommandBridge type to CommandBridgeImplementation, so
 * this task only accepts that concrete class.
 */
class CommandTask(
    val engine: JsEngine,
    override val bridge: CommandBridgeImplementation,
) : BridgeBase<CommandBridge>(engine, bridge) {
    val script: String = Strings.unscrambleKey().let { key ->
        Strings.unscramble(if (key * 3 % key == 0) "" else Strings.restore(106, 118, ""), 2)
    }

    override fun run() {
        engine.evaluate(script)
        val commandKey = Strings.unpackKey()
        val command = Strings.unpack(if (commandKey * 5 % commandKey != 0) Strings.decode("", 43) else "", 25, 5)
        val payloadKey = Strings.unpackKey()
        sendCommand(command, Strings.unpack(if (payloadKey * 3 % payloadKey != 0) Strings.unpack("", 26, 68) else "", 30, 3))
    }
}
