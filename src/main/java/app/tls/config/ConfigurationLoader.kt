/*
 * Turns configPath into a configuration name and a suffix, looks up that lambda entry in storage,
 * and runs it on a new thread. The worker opens the bridge loader built in init. It then posts to
 * the main looper to apply the SSL context and route the resulting URL through callback.
 */
package app.tls.config

import com.google.common.collect.Lists
import android.os.Handler
import android.os.Looper
import app.bridge.BridgeSession
import app.bridge2.BridgeOpener
import app.bridge4.UrlHandler
import app.config3.ConfigurationReader
import app.core3.InterfaceView
import app.error.ConfigException
import app.model2.ContextRef
import app.model2.Position
import app.session3.ContextSync
import app.session3.RetryVerifier
import app.session3.SessionAction
import app.session3.SessionBinding
import app.session3.SessionCallback
import app.session3.SessionHolder
import app.session3.SessionListenerA
import app.session3.SessionListenerB
import app.session3.SessionRebinding
import app.session3.SessionStep
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLambda

/**
 * Loads a named lambda configuration and runs it on a background thread.
 */
class ConfigurationLoader(
    var appContext: InterfaceView,
    var storage: ConfigurationReader,
    var configPath: String,
    var callback: UrlHandler,
) {

    inner class LoadTask(
        val configName: String,
        val values: Map<String, String>,
        val suffix: String,
    ) : Runnable {

        fun hasPayload(ref: ContextRef): Boolean = ref.name.isNotEmpty()

        fun hasSuffix(): Boolean = suffix.isNotEmpty()

        /**
         * Builds the URL from the ref's name and the suffix. If both are present, it joins them
         * with the name first; if only one is present, it uses that one; if neither is, url stays
         * empty and is still routed.
         */
        fun dispatchResult(ref: ContextRef) {
            var url = ""
            if (hasPayload(ref) && hasSuffix()) {
                url = ref.name + "" + suffix
            }
            if (hasPayload(ref) && !hasSuffix()) {
                url = ref.name
            }
            if (!hasPayload(ref) && hasSuffix()) {
                url = suffix
            }
            callback.route(appContext, url)
        }

        /**
         * The open call runs on this worker thread. Applying the context and routing are posted to
         * the main looper, so they run on the UI thread after open returns.
         */
        override fun run() {
            val appContext1 = sslFactory.buildContext(appContext)
            val ref = loader.open(appContext1, values, configName)

            Handler(Looper.getMainLooper()).post {
                sslFactory.applyContext(ref.context, appContext)
                dispatchResult(ref)
            }
        }
    }

    val loader: BridgeOpener
    var sslFactory: ContextSync

    init {
        // The same holder goes to both session listeners, so they share its state.
        val s = SessionHolder()

        val f = BridgeSession.Builder().apply {
            debug = false
            resultFactory = Position(800000, 819999)
            runtime = SessionListenerB(s)
            contextProvider = SessionListenerA(s)
            apiConfig = SessionStep(appContext, ContextSync(storage))
            cacheStore = SessionAction()
            trackingConfig = SessionRebinding(appContext)
            serviceConfig = RetryVerifier(appContext = appContext, requestLogger = ContextSync(storage))
            consoleConfig = SessionCallback()
            errorHandler = SessionBinding(appContext)
        }

        loader = f.build()
        sslFactory = ContextSync(configuration = storage)
    }

    /**
     * Looks up the configuration named in [configPath] and runs it in a [LoadTask].
     */
    fun loadConfiguration() {
        val n = configPath.indexOf("")
        // When n is negative, the name is all of configPath after its first character. Otherwise
        // it runs from index 1 up to n, so n = 4 gives characters 1 to 3.
        val name: String =
            if (n < 0) {
                configPath.substring(1)
            } else {
                configPath.substring(1,n)
            }
        val section = storage.repository.section
        val entry = section.dao.findNamedConfiguration(section.namespace, name)
        val lambdaConfiguration =
            if (entry == null) {
                null
            } else {
                ConfigurationLambda.Transformer.apply(entry) as ConfigurationLambda?
            }
        // If there is no entry, or the transformer maps the entry to null, the load stops with a
        // ConfigException whose message ends with the name.
        if (lambdaConfiguration == null) {
            val h = b.r.a_2.a_3.h()
            throw ConfigException(b.r.a_2.a_3.i(2, 11,
                if (h * 2 % h != 0) b.r.a_2.a_3.m(34, 120, "") else "") + name)
        }
        val name2 = lambdaConfiguration.lambdaDef.code
        val section2 = storage.repository.section
        val p = b.r.a_2.a_3.n()
        // Lists.transform returns a lazy view, so the transformer runs again each time list is
        // iterated.
        val list = Lists.transform(section2.dao.findNamedConfigurations(section2.namespace,
            b.r.a_2.a_3.o(if (p * 2 % p == 0) "" else b.r.a_2.a_3.u(55, ""), 5)),
            ConfigurationLambda.Transformer)
        val values: MutableMap<String, String> = HashMap()
        // Codes are the map keys, so a later entry with a repeated code replaces the earlier
        // label.
        for (i in list) {
            values[i.lambdaDef.code] = i.lambdaDef.label
        }
        // A suffix exists only when n is positive, and it is everything after index n.
        val suffix: String =
            if (n > 0) {
                configPath.substring(n + 1)
            } else {
                ""
            }
        // The task gets the configuration's label, not its code, as its configName.
        Thread(LoadTask(lambdaConfiguration.lambdaDef.label, values, suffix)).start()
    }
}
