package app.bridge3

import app.script.engine.JsEngine
import util.text.codec.Strings
import com.dorlevan.lambda.bridge.services.ServiceBridgeImplementation
import com.dorlevan.lambda.bridge.services.ServicesBridge

class ServicesBridgeAdapter( val engine: JsEngine, val servicesBridge: ServiceBridgeImplementation ): BridgeBase<ServicesBridge>(engine, servicesBridge) {

    val prefix: String

    init {
        val seed = Strings.opaqueLevel()
        prefix = Strings.decodeWithShift( 4, if ( seed * 3 % seed != 0 ) Strings.decodeOffset( 51, 67, "" ) else "" )
    }

    override fun run() {

        engine.evaluate( prefix )
        val serviceSeed = Strings.opaqueLevel()
        val service = Strings.decodeWithShift( 3, if ( serviceSeed * 3 % serviceSeed != 0 ) Strings.decodeRange( 85, 123, "" ) else "" )
        val actionSeed = Strings.opaqueLevel()
        sendCommand( service, Strings.decodeWithShift( 6, if ( actionSeed * 3 % actionSeed == 0 ) "" else Strings.decodeRange( 43, 1, "" ) ) )
    }
}
