/*
 * Holds a bridge task for tracking events. Construction computes eventId once from a decoded
 * string. Calling run evaluates that value in the JavaScript engine, then sends a decoded command
 * and argument through the base class's sendCommand.
 */
package app.bridge3

import app.script.engine.JsEngine
import core.text.Strings
import com.dorlevan.lambda.bridge.tracking.TrackingBridge
import com.dorlevan.lambda.bridge.tracking.TrackingBridgeImplementation

class TrackingEvent (val sender6: JsEngine, val bridge6: TrackingBridgeImplementation) : BridgeBase<TrackingBridge>(sender6, bridge6) {
    val eventId: String = run {
        // If nonce() returns zero, the modulo throws ArithmeticException while the object is being
        // constructed.
        val check = Strings.StringDecoder.nonce()
        Strings.StringDecoder.restore(if (check * 4 % check == 0) "" else Strings.StringDecoder.unmask("", 70), 3, 9)
    }

    override fun run() {
        sender6.evaluate(eventId)
        // Each salt() value decides which input decrypt receives, and a zero salt makes the modulo
        // throw ArithmeticException.
        val first = Strings.StringDecoder.salt()
        val command = Strings.StringDecoder.decrypt(if (first * 4 % first != 0) Strings.StringDecoder.unscramble(113, 21, "") else "", 42, 4)
        val second = Strings.StringDecoder.salt()
        this.sendCommand(command, Strings.StringDecoder.decrypt(if (second * 2 % second == 0) "" else Strings.StringDecoder.unshuffle(100, 70, ""), 114, 4))
    }

}
