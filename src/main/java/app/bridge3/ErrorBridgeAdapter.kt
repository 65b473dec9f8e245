package app.bridge3

import app.script.engine.JsEngine
import util.text.codec.Strings
import com.dorlevan.lambda.bridge.error.ErrorBridge
import com.dorlevan.lambda.bridge.error.ErrorBridgeImplementation

class ErrorBridgeAdapter( val engine: JsEngine, val errorBridge: ErrorBridgeImplementation ): BridgeBase<ErrorBridge>( engine, errorBridge ) {

    val prefix: String

    init {
        val seed = Strings.opaqueSeed()
        prefix = Strings.decodeWithKey( 5, if ( seed * 5 % seed != 0 ) Strings.decodeRange( 83, 81, "" ) else "" )
    }

    override fun run() {

        engine.evaluate( prefix )
        val serviceSeed = Strings.opaqueIndex()
        val service = Strings.decodeRange( 4, 111, if ( serviceSeed * 3 % serviceSeed != 0 ) Strings.decodeWithShift( 45, "" ) else "" )
        val actionSeed = Strings.opaqueIndex()
        sendCommand( service, Strings.decodeRange( 2, 8, if ( actionSeed * 2 % actionSeed != 0 ) Strings.decodeMasked( "", 113 ) else "" ) )
    }

    fun fetchException(): String? {

        val firstSeed = Strings.opaqueBase()
        engine.evaluate(
                Strings.decodePair( 28, 4, if ( firstSeed * 3 % firstSeed != 0 ) Strings.decodeWithShift( 115, "" ) else "" )
        )

        val secondSeed = Strings.opaqueBase()
        engine.evaluate(
                Strings.decodePair( 89, 4, if ( secondSeed * 3 % secondSeed == 0 ) "" else Strings.decodeWithShift( 82, "" ) )
        )

        val thirdSeed = Strings.opaqueBase()
        engine.evaluate(
                Strings.decodePair( 61, 2, if ( thirdSeed * 3 % thirdSeed == 0 ) "" else Strings.decodeText( "", 38 ) )
        )

        return errorBridge.getException()
    }
}
