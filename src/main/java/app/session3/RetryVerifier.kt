package app.session3

import app.bridge.tags.EventTag
import app.core3.InterfaceView
import app.error2.ServiceException
import app.loader2.LoadParams
import app.script.StateSync
import com.dorlevan.lambda.Context

/**
 * Runs a configured service for a JS lambda: applies the script's context to the view, runs the
 * service through [StateSync] and builds the context again from the view.
 */
class RetryVerifier(val appContext: InterfaceView, val requestLogger: ContextSync) : EventTag {

    fun execute(context: Context, serviceName: String): Context {
        requestLogger.applyContext(context, appContext)
        try {
            StateSync(appContext, LoadParams(serviceName, HashMap(), ArrayList(), false)).syncState()
        } catch (error: ServiceException) {
        }
        return requestLogger.buildContext(appContext)
    }
}
