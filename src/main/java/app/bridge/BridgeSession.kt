/*
 * Opens a script session: it creates one JsEngine, binds the context, call-API, command, cache,
 * services, tracking, error and console bridges to it under names computed by StringDecoder, then
 * evaluates the caller's extra scripts and main script. The ContextSync built first is shared with
 * the call-API, cache and services bridges, so it has to exist before them and hold the Context
 * before their tasks run. After the scripts run, the built context, the command bridge's next
 * value and the error bridge's exception are packed into a ContextRef and the engine is closed.
 * Instances come only from Builder, which gathers the constructor's dependencies.
 */
package app.bridge

import app.bridge3.CacheTask
import app.bridge3.CallApiTask
import app.bridge3.CommandTask
import app.bridge3.ConsoleCommand
import app.bridge3.ContextSync
import app.bridge3.ErrorBridgeAdapter
import app.bridge3.ServicesBridgeAdapter
import app.bridge3.TrackingEvent
import app.bridge2.BridgeOpener
import app.bridge.tags.ApiTag
import app.bridge.tags.ConfigTag
import app.bridge.tags.EventTag
import app.bridge.tags.ModuleTag
import app.bridge.tags.ServiceTag
import app.bridge.tags.StateTag
import app.extras.ExtraTag
import app.model2.ContextRef
import app.model2.Position
import app.script.engine.JsEngine
import app.session3.SessionListenerB
import com.dorlevan.lambda.Context
import com.dorlevan.lambda.bridge.cache.CacheBridgeImplementation
import com.dorlevan.lambda.bridge.callapi.CallApiBridgeImplementation
import com.dorlevan.lambda.bridge.command.CommandBridgeImplementation
import com.dorlevan.lambda.bridge.console.ConsoleBridgeImplementation
import com.dorlevan.lambda.bridge.context.ContextBridgeImplementation
import com.dorlevan.lambda.bridge.error.ErrorBridgeImplementation
import com.dorlevan.lambda.bridge.services.ServiceBridgeImplementation
import com.dorlevan.lambda.bridge.tracking.TrackingBridgeImplementation
import common.text.Strings.StringDecoder

/**
 * Holds only configuration; each open call builds a fresh JsEngine and fresh bridge objects from
 * these values, so no engine state is carried from one call to the next.
 */
class BridgeSession private constructor(
        val runtime: ExtraTag,
        val apiConfig: ApiTag,
        val consoleConfig: ModuleTag?,
        val cacheStore: ServiceTag,
        val serviceConfig: EventTag,
        val trackingConfig: StateTag,
        val errorHandler: ConfigTag,
        val contextProvider: Serializer,
        val resultFactory: Position,
        val debug: Boolean
) : BridgeOpener {

    /**
     * Returns the ContextRef built from the engine after every script has run; the order of
     * binding, running and evaluating below is fixed.
     */
    override fun open(context: Context, extraScripts: Map<String, String>, script: String): ContextRef {
        // The runtime has to be the platform implementation
        if ((runtime as SessionListenerB?) == null) {
            throw NullPointerException()
        }
        val jsEngine = JsEngine()

        // Bind every bridge to the engine before any script runs
        val contextSync = ContextSync(jsEngine, contextProvider, resultFactory,
                ContextBridgeImplementation(contextProvider))
        // Each binding name comes from a StringDecoder call, and the seed read just before it only
        // selects which argument that call receives.
        val contextSeed = StringDecoder.rootSeed()
        contextSync.sender.bindContextBridge(StringDecoder.decodeKeyFirst(6,
                if (contextSeed * 4 % contextSeed != 0) StringDecoder.decodeWithPair("", 36, 122) else ""),
                contextSync.bridge)

        val callApiTask = CallApiTask(jsEngine, CallApiBridgeImplementation(contextSync, apiConfig))
        val callApiSeed = StringDecoder.coreSeed()
        callApiTask.engine.bindCallApiBridge(StringDecoder.decodeRangeFirst(40, 1,
                if (callApiSeed * 4 % callApiSeed == 0) "" else StringDecoder.decodeKeysFirst(27, 93, "")),
                callApiTask.bridge)

        val commandTask = CommandTask(jsEngine, CommandBridgeImplementation())
        val commandSeed = StringDecoder.coreSeed()
        commandTask.engine.bindCommandBridge(StringDecoder.decodeRangeFirst(101, 4,
                if (commandSeed * 2 % commandSeed != 0) StringDecoder.decodeWithKey("", 15) else ""),
                commandTask.bridge)

        val cacheTask = CacheTask(jsEngine, CacheBridgeImplementation(contextSync, cacheStore))
        val cacheSeed = StringDecoder.mainSeed()
        cacheTask.engine.bindCacheBridge(StringDecoder.decodeWithRange(
                if (cacheSeed * 3 % cacheSeed == 0) "" else StringDecoder.decodeWithRange("", 88, 6), 2, 111),
                cacheTask.bridge)

        val servicesAdapter = ServicesBridgeAdapter(jsEngine, ServiceBridgeImplementation(contextSync, serviceConfig))
        val servicesSeed = StringDecoder.keySeed()
        servicesAdapter.engine.bindServicesBridge(StringDecoder.decodeWithPair(
                if (servicesSeed * 3 % servicesSeed != 0) StringDecoder.decodeWithPair("", 101, 103) else "", 2, 72),
                servicesAdapter.servicesBridge)

        val trackingEvent = TrackingEvent(jsEngine, TrackingBridgeImplementation(trackingConfig))
        val trackingSeed = StringDecoder.keySeed()
        trackingEvent.sender.bindTrackingBridge(StringDecoder.decodeWithPair(
                if (trackingSeed * 4 % trackingSeed != 0) StringDecoder.decodePairFirst(2, 102, "") else "", 3, 51),
                trackingEvent.bridge)

        val errorAdapter = ErrorBridgeAdapter(jsEngine, ErrorBridgeImplementation(errorHandler))
        val errorSeed = StringDecoder.mainSeed()
        errorAdapter.engine.bindErrorBridge(StringDecoder.decodeWithRange(
                if (errorSeed * 4 % errorSeed == 0) "" else StringDecoder.decodeWithKey("", 4), 1, 51),
                errorAdapter.errorBridge)

        // The context is submitted after every bridge that shares contextSync is bound, and before
        // any task runs.
        contextSync.submitContext(mapOf(ContextSync.contextKey to context))
        callApiTask.run()
        commandTask.run()
        cacheTask.run()
        servicesAdapter.run()
        trackingEvent.run()
        errorAdapter.run()

        // The console bridge is bound and run only after the other tasks have run; consoleConfig
        // may be null here, and debug is passed through unchanged.
        val consoleCommand = ConsoleCommand(jsEngine, ConsoleBridgeImplementation(consoleConfig, debug))
        val consoleSeed = StringDecoder.hashSeed()
        consoleCommand.sender.bindConsoleBridge(StringDecoder.decodePairFirst(2, 123,
                if (consoleSeed * 4 % consoleSeed == 0) "" else StringDecoder.decodeWithKey("", 51)),
                consoleCommand.console)
        consoleCommand.run()

        // Extra scripts run in the map's key iteration order, all before the main script; a key
        // whose value is null throws IllegalStateException and ends the session before the main
        // script runs.
        for (name in extraScripts.keys) {
            val source = extraScripts[name]
            if (source == null) {
                val messageSeed = StringDecoder.baseSeed()
                val message = StringDecoder.decodeWithOffset(
                        if (messageSeed * 4 % messageSeed != 0) StringDecoder.decodeWithKeys("", 66, 67) else "", 3)
                throw IllegalStateException(message)
            }
            jsEngine.evaluateNamed(source, name)
        }

        val prefixSeed = StringDecoder.baseSeed()
        val prefix = StringDecoder.decodeWithOffset(
                if (prefixSeed * 2 % prefixSeed != 0) StringDecoder.decodeKeysFirst(18, 26, "") else "", 5)
        val suffixSeed = StringDecoder.baseSeed()
        val suffix = StringDecoder.decodeWithOffset(
                if (suffixSeed * 2 % suffixSeed != 0) StringDecoder.decodeKeysFirst(32, 6, "") else "", 3)
        // The main script is wrapped in a decoded prefix and suffix, and trimIndent strips the
        // indentation common to all lines of the joined text before evaluation.
        jsEngine.evaluate((prefix + script + suffix).trimIndent())

        val buildContext = contextSync.buildContext()
        val finishSeed = StringDecoder.lockSeed()
        // This last evaluation goes through the command task's engine after the context is built,
        // and next is read only after it.
        commandTask.engine.evaluate(StringDecoder.decodeKeysFirst(31, 2,
                if (finishSeed * 2 % finishSeed == 0) "" else StringDecoder.decodeOffsetFirst(40, "")))
        val next = commandTask.bridge.next
        // Whatever the error bridge holds after all evaluations becomes the ContextRef's exception
        // value.
        val exception = errorAdapter.fetchException()
        val result = ContextRef(buildContext, next, exception)
        // The engine is closed only after every result has been read from it.
        jsEngine.engine.close()
        return result
    }

    class Builder {
        lateinit var runtime: ExtraTag
        lateinit var apiConfig: ApiTag
        var consoleConfig: ModuleTag? = null
        lateinit var cacheStore: ServiceTag
        lateinit var serviceConfig: EventTag
        lateinit var trackingConfig: StateTag
        lateinit var errorHandler: ConfigTag
        lateinit var contextProvider: Serializer
        lateinit var resultFactory: Position
        var debug: Boolean = false

        /**
         * Any lateinit property still unassigned throws UninitializedPropertyAccessException when
         * read here, so every property except consoleConfig (default null) and debug (default
         * false) must be set before build.
         */
        fun build(): BridgeOpener {
            return BridgeSession(runtime, apiConfig, consoleConfig, cacheStore, serviceConfig, trackingConfig,
                    errorHandler, contextProvider, resultFactory, debug)
        }
    }

    companion object
}
