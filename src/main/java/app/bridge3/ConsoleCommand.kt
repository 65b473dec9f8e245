/*
 * On each run, evaluates a script text that was fixed once at construction in the JavaScript
 * engine, then passes a name and an argument to the inherited sendCommand. The name and argument
 * are rebuilt on every call, while the evaluated text stays the same.
 */
package app.bridge3

import app.script.engine.JsEngine
import com.dorlevan.lambda.bridge.console.ConsoleBridge
import runtime.strings.decoding.StringDecoder

internal class ConsoleCommand(
    private val sender2: JsEngine,
    val console: ConsoleBridge) :
    BridgeBase<ConsoleBridge>(sender2, console) {
    private val command: String

    init {
        // Each seed check selects the branch with the empty input.
        val seed = StringDecoder.shiftSeed()
        command = StringDecoder.decodeShift(3, if (seed * 4 % seed != 0) StringDecoder.decodeMix(50, 44, "") else "")
    }

    override fun run()
    {
        sender2.evaluate(command)
        // The name and argument are built only after the script has been evaluated, so sendCommand
        // runs last.
        val nameSeed = StringDecoder.rotateSeed()
        val name = StringDecoder.decodeRotate(if (nameSeed * 5 % nameSeed != 0) StringDecoder.decodeOffset(48, "") else "", 1)
        val argumentSeed = StringDecoder.rotateSeed()
        sendCommand(name, StringDecoder.decodeRotate(if (argumentSeed * 3 % argumentSeed != 0) StringDecoder.decodeStride(85, 75, "") else "", 2))
    }
}
