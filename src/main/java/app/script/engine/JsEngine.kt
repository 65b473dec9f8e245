/*
 * Wraps one Duktape JavaScript context, created when the object is built. Scripts run through
 * evaluate or evaluateNamed, which lock on the Duktape instance so that evaluations from different
 * threads run one at a time. The bind methods publish a Kotlin bridge object as a script global
 * under a given name.
 */
package app.script.engine

import com.squareup.duktape.Duktape
import com.dorlevan.lambda.bridge.cache.CacheBridge
import com.dorlevan.lambda.bridge.callapi.CallApiBridge
import com.dorlevan.lambda.bridge.command.CommandBridge
import com.dorlevan.lambda.bridge.console.ConsoleBridge
import com.dorlevan.lambda.bridge.context.ContextBridge
import com.dorlevan.lambda.bridge.error.ErrorBridge
import com.dorlevan.lambda.bridge.services.ServicesBridge
import com.dorlevan.lambda.bridge.tracking.TrackingBridge

class JsEngine {

    val engine: Duktape

    init {
        // Duktape.create throws OutOfMemoryError when the Duktape heap cannot be allocated.
        engine = Duktape.create()
    }

    fun evaluate(script: String) {
        // Works like evaluateNamed, but gives Duktape an empty file name.
        synchronized(engine) { engine.evaluate(script, "") }
    }

    fun evaluateNamed(script: String, name: String) {
        synchronized(engine) {
            // The name is handed to Duktape as the script's file name.
            engine.evaluate(script, name)
        }
    }

    /**
     * Duktape exposes the bridge's interface methods to scripts under this name. These set calls
     * do not take the evaluation lock.
     */
    fun bindCacheBridge(name: String, bridge: CacheBridge) = engine.set(name, CacheBridge::class.java, bridge)
    fun bindCallApiBridge(name: String, bridge: CallApiBridge) = engine.set(
        name,
        CallApiBridge::class.java,
        bridge
    )
    fun bindCommandBridge(name: String, bridge: CommandBridge) = engine.set(
        name,
        CommandBridge::class.java,
        bridge
    )
    fun bindConsoleBridge(name: String, bridge: ConsoleBridge) = engine.set(
        name,
        ConsoleBridge::class.java,
        bridge
    )
    fun bindContextBridge(name: String, bridge: ContextBridge) = engine.set(
        name,
        ContextBridge::class.java,
        bridge
    )
    fun bindErrorBridge(name: String, bridge: ErrorBridge) = engine.set(name, ErrorBridge::class.java, bridge)
    fun bindServicesBridge(name: String, bridge: ServicesBridge) = engine.set(
        name,
        ServicesBridge::class.java,
        bridge
    )
    fun bindTrackingBridge(name: String, bridge: TrackingBridge) = engine.set(
        name,
        TrackingBridge::class.java,
        bridge
    )
}
