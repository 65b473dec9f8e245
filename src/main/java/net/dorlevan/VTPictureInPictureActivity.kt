/*
 * Shows a cached page controller's view inside a picture-in-picture window. onCreate reads a page
 * id from the launching intent, and setUpLayout looks that id up in the shared registry and
 * attaches the controller's view to a hidden LinearLayout. Once the controller is known, the
 * activity enters picture-in-picture with the controller's width-to-height ratio. Leaving
 * picture-in-picture hides the container again. The companion keeps the latest instance and checks
 * whether an app-op is allowed for the calling app.
 */
package net.dorlevan

import android.app.Activity
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.widget.LinearLayout
import app.core2.AppController
import app.core2.PipObserver
import app.cache.ElementRegistry
import app.cache.ItemRegistry
import app.cache.PipController
import androidx.fragment.app.FragmentActivity
import lib.strings.Strings

class VTPictureInPictureActivity : FragmentActivity() {

    /**
     * Reused builder; onCreate sets its aspect ratio before entering picture-in-picture.
     */
    @JvmField
    val pipParamsBuilder: PictureInPictureParams.Builder = PictureInPictureParams.Builder()

    @JvmField
    val pageCache: ItemRegistry = ElementRegistry.instance

    /**
     * Never null once onCreate runs, because a missing extra becomes the text "null" through
     * toString.
     */
    lateinit var pageId: String

    /**
     * Stays null when the registry has no item for pageId, and then no view is shown and
     * picture-in-picture is not entered.
     */
    @JvmField
    var webPage: PipController? = null

    @JvmField
    val appConfig: AppController = AppController.getInstance()

    lateinit var container: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        val seed = Strings.Companion.checkSeed()
        pageId = intent.getStringExtra(Strings.Companion.unmask(
                if (seed * 3 % seed != 0) Strings.Companion.unmask("", 114) else "", 4)).toString()
        // Each onCreate overwrites the shared static reference with this instance.
        activity = this

        PipObserver(this, this)

        // Must run before the block below, because webPage is assigned inside setUpLayout.
        setUpLayout()

        val page = this.webPage
        if (page != null) {
            // A controller reporting 16 and 9 yields a 16:9 window.
            val rational = Rational(page.ratioWidth(), page.ratioHeight())
            // setAspectRatio stores the ratio in the builder, so the params built on the next line
            // carry it.
            pipParamsBuilder.setAspectRatio(rational).build()
            enterPictureInPictureMode(pipParamsBuilder.build())
        }
    }

    fun logPageUrl() {
        val page = this.webPage
        if (page != null) {
            val seed = Strings.Companion.predicateSeed()
            // The URL is forwarded only when the page matches this configured property.
            val property = AppController.getInstance().getProperty(Strings.Companion.unshift(126, 2,
                    if (seed * 3 % seed != 0) Strings.Companion.decrypt("", 47) else ""))
            if (page.matchesConfig(property)) {
                val pageUrl = page.pageUrl
                appConfig.forward(null, pageUrl.toString())
            }
        }
    }

    fun showContentView() {
        val contentParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        val page = this.webPage
        // The view is created once and then reused on later calls.
        if (page != null && page.view == null) {
            page.createView()
        }
        container.addView(this.webPage?.view, contentParams)
        // The container starts out GONE in setUpLayout and becomes visible only here.
        container.visibility = View.VISIBLE
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Only leaving picture-in-picture changes visibility; entering it leaves the container as
        // it is.
        if (!isInPictureInPictureMode) container.visibility = View.GONE

    }

    @Throws(ClassNotFoundException::class)
    fun launchTargetActivity() {
        val packageName = AppController.getInstance().getAppPackageName()
        val seed = Strings.Companion.opaqueSeed()
        // The target class name is the app package name followed by a fixed suffix.
        val mainActivityClassName = packageName + Strings.Companion.decode(
                if (seed * 5 % seed == 0) "" else Strings.Companion.unscramble("", 115, 7), 1, 59)
        val intent = Intent(this, Class.forName(mainActivityClassName))
        // Brings an existing instance to the front instead of creating a new one, with no
        // transition animation.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        startActivity(intent)
    }

    fun setUpLayout() {
        // The container is created and set as content before the lookup, so it is initialised even
        // when no page is found.
        container = LinearLayout(this)
        container.visibility = View.GONE
        setContentView(container)

        // A missing id gives null; an item of another type throws ClassCastException.
        val page = pageCache.findItem(pageId) as PipController?
        this.webPage = page
        if (page != null) {
            this.showContentView()
        }
    }

    companion object {
        /**
         * Helper method to know Picture in Picture SDK availability.
         *
         * @return boolean. True If device can use PIP, else False.
         */
        fun isPictureInPictureSupported(context: Context): Boolean {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Below Oreo, PIP was not supported
                return false
            }
            val serviceSeed = Strings.Companion.guardSeed()
            val appOpsManager = context.getSystemService(Strings.Companion.decrypt(
                    if (serviceSeed * 3 % serviceSeed == 0) "" else Strings.Companion.decipher("", 101, 98), 4)) as AppOpsManager
            val opSeed = Strings.Companion.guardSeed()
            val op = Strings.Companion.decrypt(
                    if (opSeed * 3 % opSeed == 0) "" else Strings.Companion.decrypt("", 65), 2)
            // unsafeCheckOpNoThrow only exists from Android Q on
            val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The check uses this app's own uid and package name.
                appOpsManager.unsafeCheckOpNoThrow(op, context.applicationInfo.uid, context.packageName)
            } else {
                @Suppress("DEPRECATION")
                appOpsManager.checkOpNoThrow(op, context.applicationInfo.uid, context.packageName)
            }
            // Only MODE_ALLOWED counts as supported; every other mode returns false.
            return mode == AppOpsManager.MODE_ALLOWED
        }

        @JvmField
        var activity: Activity? = null
    }
}
