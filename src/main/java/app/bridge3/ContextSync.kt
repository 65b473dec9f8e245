/*
 * Moves a Context between the script engine and the host. buildContext evaluates a script, then
 * copies the registers, arrays, selected row index and modified sets from the context bridge into
 * a Context.Builder. run wraps the result in a map under contextKey and passes it to
 * submitContext. That method evaluates a second script, serializes the Context with Gson and sends
 * it through sendInvocation with the position's coordinates. writeContext goes the other way,
 * evaluating a script prefix followed by the JSON and a closing parenthesis.
 */
package app.bridge3

import app.bridge.Serializer
import app.model2.Position
import app.script.engine.JsEngine
import com.google.gson.Gson
import com.dorlevan.lambda.Context
import com.dorlevan.lambda.bridge.context.ContextBridgeImplementation
import runtime.strings.decoding.StringDecoder

internal class ContextSync(
    private val sender3: JsEngine,
    private val serializer: Serializer,
    private val state: Position,
    private val bridge5: ContextBridgeImplementation) :
    BridgeBase<ContextBridgeImplementation>(sender3, bridge5) {
    companion object {
        // Key of the context entry in the submitted map.
        val contextKey = run {
            val seed = StringDecoder.rangeSeed()
            StringDecoder.decodeRange(if (seed * 5 % seed != 0) StringDecoder.decodeSwap(63, 96, "") else "", 1, 61)
        }

        /**
         * Evaluated at the start of every submitContext call, after the script that buildContext
         * runs.
         */
        private val submitScript = run {
            val seed = StringDecoder.rangeSeed()
            StringDecoder.decodeRange(if (seed * 5 % seed == 0) "" else StringDecoder.decodeSwap(84, 111, ""), 5, 49)
        }
    }

    // Syncs the context the script holds: read through the bridge, then submitted back with the position.
    override fun run()
    {
        submitContext(mapOf(contextKey to buildContext()))
    }

    fun buildContext(): Context
    {
        val seed = StringDecoder.windowSeed()
        sender3.evaluate(StringDecoder.decodeWindow(if (seed * 5 % seed == 0) "" else StringDecoder.decodeRotate("", 96), 4, 70))
        val builder = Context.Builder()
        builder.registers(bridge5.registers)
        builder.arrays(bridge5.arrays)
        builder.selectedRowIndex(bridge5.selectedRowIndex)
        builder.modifiedRegisters = bridge5.modifiedRegisters
        builder.modifiedArrays = bridge5.modifiedArrays
        return builder.build()
    }

    fun submitContext(map: Map<String, Any>)
    {
        sender3.evaluate(submitScript)
        // The cast throws if the entry is missing or is not a Context; run always supplies it.
        val context = map[contextKey] as Context
        val text = Gson().toJson(context)
        val nameSeed = StringDecoder.mixSeed()
        val name = StringDecoder.decodeMix(43, 2, if (nameSeed * 4 % nameSeed == 0) "" else StringDecoder.decodeStride(108, 113, ""))
        val commandSeed = StringDecoder.mixSeed()
        val command = StringDecoder.decodeMix(3, 6, if (commandSeed * 2 % commandSeed != 0) StringDecoder.decodeXor("", 31) else "")
        val firstSeed = StringDecoder.mixSeed()
        val firstSeparator = StringDecoder.decodeMix(21, 4, if (firstSeed * 2 % firstSeed == 0) "" else StringDecoder.decodeOffset(99, ""))
        val secondSeed = StringDecoder.mixSeed()
        val secondSeparator = StringDecoder.decodeMix(50, 5, if (secondSeed * 4 % secondSeed == 0) "" else StringDecoder.decodeBlock("", 36, 16))
        // The payload is the JSON, the first separator, x, the second separator, then y; for x 3
        // and y 7 it ends with the first separator, 3, the second separator, 7.
        sendInvocation(name, command, text + firstSeparator + state.x + secondSeparator + state.y)
    }

    fun writeContext(context: Context)
    {
        val text = Gson().toJson(context)
        val seed = StringDecoder.blockSeed()
        // The JSON is placed between the decoded prefix and the closing parenthesis, so it is the
        // last text before that parenthesis.
        sender3.evaluate(StringDecoder.decodeBlock(if (seed * 5 % seed == 0) "" else StringDecoder.decodeRotate("", 102), 118, 2) + text + ')')
    }
}
