package app.bridge3

import app.script.engine.JsEngine
import util.text.codec.Strings

abstract class BridgeBase<T>( val sender: JsEngine, open val bridge: T ) {

    abstract fun run()

    fun sendCommand( service: String, action: String ) {

        // Fragments are decoded at call time; the seed checks choose the encoded text to decode
        val openSeed = Strings.opaqueCount()
        val opening = Strings.decodeOffset( 84, 2, if ( openSeed * 5 % openSeed != 0 ) Strings.decodeText( "", 34 ) else "" )
        val joinSeed = Strings.opaqueCount()
        val separator = Strings.decodeOffset( 113, 4, if ( joinSeed * 4 % joinSeed == 0 ) "" else Strings.decodeSpan( "", 15, 5 ) )
        val closeSeed = Strings.opaqueCount()
        val closing = Strings.decodeOffset( 34, 3, if ( closeSeed * 4 % closeSeed != 0 ) Strings.decodePair( 93, 54, "" ) else "" )

        sender.evaluate(
                opening+ service+
                separator+ action+
                closing
        )
    }

    fun sendInvocation( bridge: String, method: String, parameters: String ) {

        val openSeed = Strings.opaqueBase()
        val opening = Strings.decodePair( 123, 2, if ( openSeed * 3 % openSeed == 0 ) "" else Strings.decodeWithKey( 82, "" ) )
        val joinSeed = Strings.opaqueBase()
        val separator = Strings.decodePair( 120, 4, if ( joinSeed * 4 % joinSeed == 0 ) "" else Strings.decodeSpan( "", 67, 88 ) )

        sender.evaluate(
                opening+ bridge+
                separator+ method+
                "(${parameters})"
        )
    }
}
