package app.core2

import android.os.Build
import app.cache.PipController
import app.core3.InterfaceView
import crypt.text.codec.Strings

class PendingPageRunnable(
    private val activity: ConfigurationActivity,
    private val page: InterfaceView?,
    private val path: String
) : Runnable {

    override fun run() {
        if (Build.VERSION.SDK_INT >= 26) {
            activity.enterPictureInPicture(PipController.PipState.FOREGROUND)
        }

        if (page != null) {
            val kind = page.configuration.model.summary
            if (kind != null) {
                if (kind.equals(Strings.decodeKey(3, Strings.keySeed().let { if (it * 3 % it == 0) "" else Strings.decodeRotate("", 1, 37) }))) {
                    activity.viewController.startPageLoad(page, path)
                    ConfigurationActivity.refreshPip(activity, PipController.PipState.FOREGROUND)
                    return
                }
            }
            val renderer = activity.viewController
            val sessionRegistry = renderer.componentTracker
            val s1 = path.substring(1)
            if (sessionRegistry.sessions.containsKey(page)) {
                val screen = (sessionRegistry.sessions.get(page))!!
                screen.resetState()
                screen.renderPanel(s1)
            }
        } else {
            activity.viewController.startPageLoad(null, path)
        }

        ConfigurationActivity.refreshPip(activity, PipController.PipState.FOREGROUND)
    }
}
