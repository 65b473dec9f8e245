package app.core2

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.ContextMenu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.bridge4.ComponentRegistry
import app.core2.bridge4.PermissionRequest2 as ConfigLoader
import app.bridge4.LayoutListener
import app.bridge4.ListenerRegistry
import app.bridge4.LockScreen
import app.bridge4.PageNavigator
import app.bridge4.PageRenderer
import app.bridge4.UrlHandler
import app.cache.ElementFinder
import app.cache.PipController
import app.cache2.Listener
import app.cache2.UiHelper
import app.cache2.ViewTags
import app.contract.StateContract
import app.core3.InterfaceView
import app.format.InputChange
import app.layout.component.BaseTextField
import app.layout.component.TextInputView
import app.layout.component.ViewGroupWrapper
import app.loader.DynamiteLoader
import app.maps.model.CollectionFilters
import app.settings2.LocaleObserver
import app.settings2.ViewRouter
import app.settings2.ViewState
import app.ui.component.AppRuntime
import app.ui.component.CheckboxComponent
import app.ui.component.MaskedInputField
import app.ui.component.RadioButtonElement
import crypt.text.codec.Strings
import java.util.Enumeration
import java.util.Hashtable
import java.util.Vector
import net.dorlevan.VTPictureInPictureActivity
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList

open class ConfigurationActivity : BarAwareActivity(), LocaleObserver, StateContract {

    @JvmField
    var pendingPage: InterfaceView? = null
    @JvmField
    var focusedView: View? = null
    @JvmField
    var pipSession: PipController? = null
    lateinit var viewController: PageRenderer
    lateinit var gestureHandler: LockScreen
    @JvmField
    var sessionTimer: ConfigLoader? = null
    @JvmField
    var exitPending = false
    @JvmField
    var pendingKey: String? = null
    @JvmField
    var pendingUrl: String? = null
    @JvmField
    var needsPermissionRecheck = false
    @JvmField
    var restartPending = false
    @JvmField
    var savedState = false
    @JvmField
    var viewItemMap = Hashtable<View, List<ConfigurationVisualItemVTList>>()
    @JvmField
    var contextView: View? = null
    @JvmField
    var startupTarget: String? = null
    @JvmField
    var pendingResult: Runnable? = null
    @JvmField
    var recentKeys = Vector<String>()
    @JvmField
    var secureWindow = false

    override fun refreshContent() {
        val mode = helper.dialogType
        if (mode != 2) {
            if (mode == 5) {
                ensureSessionTimer()
                val loader = sessionTimer!!
                if (loader.embedded) {
                    loader.activity.viewController.renderPage()
                }
            }
        } else {
            viewController.renderPage()
        }
    }

    fun checkPipState(state: PipController.PipState) {
        if (Build.VERSION.SDK_INT < 26) return
        val pip = pipSession ?: return
        if (VTPictureInPictureActivity.activity == null) return
        if (!pip.acceptsState(state)) {
            pipSession = null
            VTPictureInPictureActivity.activity!!.finish()
            return
        }
        val controller = AppController.getInstance()
        val s = controller.getProperty(Strings.decodeIndex(19, 3, Strings.indexSeed().let { if (it * 5 % it != 0) Strings.decodeKey(10, "") else "" }))
        if (!pip.matchesConfig(s)) {
            val d = pipSession ?: throw NullPointerException()
            if (d.acceptsState(PipController.PipState.FOREGROUND)) {
                pipSession = null
                VTPictureInPictureActivity.activity!!.finish()
            }
        }
    }

    fun enterPictureInPicture(state: PipController.PipState) {
        val packageManager: PackageManager = getPackageManager()
        if (!packageManager.hasSystemFeature(Strings.decodeOffset(48, 3, Strings.offsetSeed().let { if (it * 2 % it != 0) Strings.decodeSwap("", 35, 19) else "" }))) {
            Strings.decodeOffset(74, 2, Strings.offsetSeed().let { if (it * 5 % it != 0) Strings.decodeReverse(35, 14, "") else "" })
            Strings.decodeOffset(34, 3, Strings.offsetSeed().let { if (it * 5 % it == 0) "" else Strings.decodeSwap("", 55, 96) })
            return
        }
        val a2 = ElementFinder(ComponentRegistry.INSTANCE, state).find() ?: return
        val c_ = (a2 as PipController).also { pipSession = it }.mode
        if (c_ != PipController.PipMode.ALLOWED) {
            pipSession = null
            return
        }
        if (VTPictureInPictureActivity.Companion.isPictureInPictureSupported(this)) {
            val d = pipSession!!
            if (d.pipActivity == null) {
                val s = d.sessionKey
                d.registry.register(s, d)
                val r1 = d.activity
                val s1 = d.sessionKey
                val intent = Intent(r1, VTPictureInPictureActivity::class.java)
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.putExtra(Strings.decodeKey(4, Strings.keySeed().let { if (it * 2 % it != 0) Strings.decodeXor("", 57) else "" }), s1)
                d.launch(intent)
            }
        }
    }

    fun clearCacheFiles() {
        val controller = AppController.getInstance()
        val configValue = controller.getConfigValue(Strings.decodeIndex(58, 3, Strings.indexSeed().let { if (it * 4 % it == 0) "" else Strings.decodeRotate("", 14, 18) }))
        if (configValue != null && configValue.equals(Strings.decodeIndex(33, 2, Strings.indexSeed().let { if (it * 3 % it != 0) Strings.decodeReverse(73, 73, "") else "" }), true)) return
        HashMap<String?, String?>()
        val dir = filesDir
        if (dir.isDirectory()) {
            val files = dir.listFiles()
            for (file in files) {
                file.delete()
            }
        }
    }

    fun setupScreen() {
        clearCacheFiles()
        if (Build.VERSION.SDK_INT >= 24) {
            window.addOnFrameMetricsAvailableListener(app.core2.FrameMetricsListener(this), Handler())
        }
        helper.loader.setState(null)
        val screen = helper.getConfiguration()
        val viewState: ViewState? = helper.loader.resolveView(screen, null, startupTarget)
        startupTarget = null
        if (viewState == null) return
        helper.loader.setState(viewState)
        Strings.decodeMix(Strings.mixSeed().let { if (it * 3 % it != 0) Strings.decodeIndex(75, 6, "") else "" }, 5, 15)
        Strings.decodeMix(Strings.mixSeed().let { if (it * 4 % it != 0) Strings.decodeXor("", 12) else "" }, 5, 48)
        Intent(this, ConfigurationActivity::class.java)
        requestDialog(helper.dialogType)
    }

    fun restartFromAction() {
        Strings.decodeXor(Strings.xorSeed().let { if (it * 3 % it != 0) Strings.decodeKey(118, "") else "" }, 4)
        Strings.decodeXor(Strings.xorSeed().let { if (it * 3 % it != 0) Strings.decodeIndex(69, 114, "") else "" }, 4)
        AppController.getInstance().checked = true
        val controller = AppController.getInstance()
        if (controller == null) throw NullPointerException()
        try {
            val activity = controller.getActivity() as ConfigurationActivity
            activity.setupScreen()
        } catch (e: Exception) {
            // ignore
        }
    }

    fun restartFromOtherAction() {
        Strings.decodeIndex(85, 4, Strings.indexSeed().let { if (it * 4 % it != 0) Strings.decodeMix("", 51, 112) else "" })
        Strings.decodeIndex(20, 1, Strings.indexSeed().let { if (it * 2 % it == 0) "" else Strings.decodeMask(116, "") })
        AppController.getInstance().busy = true
        val controller = AppController.getInstance()
        if (controller == null) throw NullPointerException()
        try {
            val activity = controller.getActivity() as ConfigurationActivity
            activity.setupScreen()
        } catch (e: Exception) {
            // ignore
        }
    }

    fun finishStartup(s: String) {
        Strings.decodeXor(Strings.xorSeed().let { if (it * 3 % it != 0) Strings.decodeMix("", 115, 4) else "" }, 5)
        Strings.decodeXor(Strings.xorSeed().let { if (it * 3 % it == 0) "" else Strings.decodeReverse(107, 82, "") }, 2)
        if (!savedState) {
            ListenerRegistry.instance.reset()
        }
        updateLayoutMetrics()
        if (savedState && !AppController.getInstance().visible) {
            savedState = false
        } else {
            viewController.renderPage()
        }
        if (needsPermissionRecheck && Build.VERSION.SDK_INT >= 23) {
            runOnUiThread(SecureFlagTask(this))
        }
        exitPending = true
    }

    fun restoreViewState(bundle: Bundle?) {
        val list = ListenerRegistry.instance.getListeners(Strings.decodeSwap(Strings.swapSeed().let { if (it * 5 % it != 0) Strings.decodeSwap("", 23, 86) else "" }, 2, 98))
        if (list != null && bundle != null) {
            for (binding in list) {
                when (binding.type) {
                    1, 0 -> {
                        val name = (binding.config as ConfigurationVisualComponent).name
                        val textView = binding.view as TextInputView
                        var s = bundle.getString(name)
                        try {
                            val maskedInputField = textView.getVTUIComponent() as MaskedInputField
                            maskedInputField.isSilent = true
                            textView.removeTextChangedListener(maskedInputField)
                            val text = textView.getText().toString()
                            textView.setText("")
                            var masked = false
                            if (textView is BaseTextField) {
                                if (Strings.decodeSwap(Strings.swapSeed().let { if (it * 3 % it == 0) "" else Strings.decodeShift("", 103) }, 5, 123).equals(maskedInputField.inputType, true)) {
                                    maskedInputField.applyMaskedText(InputChange(
                                        maskedInputField.previousText,
                                        null as String?,
                                        text.length,
                                        false
                                    ))
                                    masked = true
                                }
                            }
                            if (!masked) {
                                if (text != null && !text.isEmpty() && !text.equals(s)) {
                                    s = text
                                }
                                // re-typed one character at a time so the field's watchers see each change
                                textView.beginBatchEdit()
                                if (s != null) {
                                    for (index in s.indices) {
                                        textView.append(s.substring(index, index + 1))
                                    }
                                }
                                textView.endBatchEdit()
                            }
                            maskedInputField.isSilent = false
                            textView.addTextChangedListener(maskedInputField)
                        } catch (e: Exception) {
                            Strings.decodeSwap(Strings.swapSeed().let { if (it * 4 % it == 0) "" else Strings.decodeMask(121, "") }, 3, 119)
                            Strings.decodeSwap(Strings.swapSeed().let { if (it * 2 % it != 0) Strings.decodeMix("", 56, 28) else "" }, 2, 98)
                        }
                    }
                    2 -> {
                        val name = (binding.config as ConfigurationVisualComponent).name
                        val position = bundle.getInt(name, -1)
                        if (position != -1) {
                            (binding.view as Spinner).setSelection(position)
                        }
                    }
                    5, 6 -> {
                        val name = (binding.config as ConfigurationVisualComponent).name
                        val button = binding.view as CompoundButton
                        val checked = bundle.getBoolean(name, button.isChecked())
                        if (binding.type == 5) {
                            val checkbox = ViewTags.getBoundItem(button) as CheckboxComponent
                            checkbox.suppressEvents = true
                            button.setChecked(checked)
                            checkbox.suppressEvents = false
                        } else {
                            val radio = ViewTags.getBoundItem(button) as RadioButtonElement
                            radio.ignoreEvents = true
                            button.setChecked(checked)
                            radio.ignoreEvents = false
                        }
                    }
                }
            }
        }
        if (bundle != null) {
            val keys = ComponentRegistry.INSTANCE.components.keys()
            while (keys.hasMoreElements()) {
                val key = keys.nextElement() as String
                val component = ComponentRegistry.INSTANCE.getComponent(PageNavigator.currentPage, key)
                if (component != null && component.isOverlay() && bundle.containsKey(key)) {
                    component.onSaveState(bundle.getBundle(key))
                }
            }
            bundle.clear()
        }
    }

    fun saveViewState(bundle: Bundle?) {
        val list = ListenerRegistry.instance.getListeners(Strings.decodeMix(Strings.mixSeed().let { if (it * 3 % it != 0) Strings.decodeSwap("", 111, 70) else "" }, 5, 51))
        if (list != null && bundle != null) {
            for (binding in list) {
                when (binding.type) {
                    1, 0 -> {
                        val name = (binding.config as ConfigurationVisualComponent).name
                        val textView = binding.view as TextInputView
                        val value = if (textView is BaseTextField && Strings.decodeMix(Strings.mixSeed().let { if (it * 4 % it == 0) "" else Strings.decodeXor("", 20) }, 4, 25).equals((textView.getVTUIComponent() as MaskedInputField).inputType, true)) {
                            (textView.getVTUIComponent() as MaskedInputField).getCurrentText()
                        } else {
                            textView.getText().toString()
                        }
                        bundle.putString(name, value)
                    }
                    2 -> {
                        val name = (binding.config as ConfigurationVisualComponent).name
                        bundle.putInt(name, (binding.view as Spinner).getSelectedItemPosition())
                    }
                    5, 6 -> {
                        val name = (binding.config as ConfigurationVisualComponent).name
                        bundle.putBoolean(name, (binding.view as CompoundButton).isChecked())
                    }
                }
            }
        }
        val keys = ComponentRegistry.INSTANCE.components.keys()
        while (keys.hasMoreElements()) {
            val key = keys.nextElement() as String
            val component = ComponentRegistry.INSTANCE.getComponent(null, key)
            if (component.isOverlay()) {
                val componentBundle = Bundle()
                component.onRestoreState(componentBundle)
                bundle!!.putBundle(key, componentBundle)
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            Strings.decodeOffset(76, 4, Strings.offsetSeed().let { if (it * 3 % it == 0) "" else Strings.decodeShift("", 75) })
            Strings.decodeOffset(98, 4, Strings.offsetSeed().let { if (it * 3 % it != 0) Strings.decodeMix("", 75, 82) else "" })
            return false
        }
        val detector = AppController.getInstance().apiClient
        val consentHost = if (detector is ConsentHost) detector else null
        if (event.getAction() == MotionEvent.ACTION_UP && consentHost != null) {
            if (!consentHost.dispatchTouch(event)) {
                return false
            }
        }
        // 261 and 517: a second pointer going down or up
        when (event.getAction()) {
            261 -> {
                val controller = AppController.getInstance()
                val target = controller.resolveString(Strings.decodeOffset(28, 3, Strings.offsetSeed().let { if (it * 3 % it != 0) Strings.decodeReverse(116, 69, "") else "" }))
                if (target != null && !target.isEmpty()) {
                    AppController.getInstance().forward(null, target)
                    return true
                }
            }
            517 -> {
                val controller = AppController.getInstance()
                val target = controller.resolveString(Strings.decodeOffset(49, 3, Strings.offsetSeed().let { if (it * 3 % it != 0) Strings.decodeShift("", 74) else "" }))
                if (target != null && !target.isEmpty()) {
                    AppController.getInstance().forward(null, target)
                    return true
                }
            }
        }
        try {
            val currentFocus = getCurrentFocus()
            val result = super.dispatchTouchEvent(event)
            if (currentFocus !is EditText) {
                return result
            }
            val currentFocus1 = getCurrentFocus()!!
            val location = IntArray(2)
            currentFocus1.getLocationOnScreen(location)
            val rawX = event.getRawX() + currentFocus1.getLeft() - location[0]
            val rawY = event.getRawY() + currentFocus1.getTop() - location[1]
            Strings.decodeOffset(82, 5, Strings.offsetSeed().let { if (it * 2 % it == 0) "" else Strings.decodeMix("", 47, 28) })
            Strings.decodeOffset(113, 1, Strings.offsetSeed().let { if (it * 2 % it == 0) "" else Strings.decodeIndex(122, 27, "") })
            event.getRawX()
            event.getRawY()
            Strings.decodeOffset(112, 3, Strings.offsetSeed().let { if (it * 4 % it != 0) Strings.decodeKey(65, "") else "" })
            currentFocus1.getLeft()
            currentFocus1.getTop()
            currentFocus1.getRight()
            currentFocus1.getBottom()
            Strings.decodeOffset(82, 4, Strings.offsetSeed().let { if (it * 5 % it == 0) "" else Strings.decodeKey(78, "") })
            val screenX = location[0]
            val screenY = location[1]
            // a tap that ends outside the focused field closes the keyboard
            if (event.getAction() == MotionEvent.ACTION_UP && (rawX < currentFocus1.getLeft() || rawX >= currentFocus1.getRight() || rawY < currentFocus1.getTop() || rawY > currentFocus1.getBottom())) {
                AppController.getInstance().handleComponentEvent(currentFocus1)
                val inputManager = getSystemService(Strings.decodeOffset(28, 3, Strings.offsetSeed().let { if (it * 4 % it == 0) "" else Strings.decodeXor("", 83) })) as InputMethodManager
                val token = getWindow().getCurrentFocus()!!.getWindowToken()
                inputManager.hideSoftInputFromWindow(token, 0)
                if ((focusedView == null || focusedView is EditText || focusedView!!.equals(currentFocus)) &&
                    (focusedView !is EditText || !focusedView!!.equals(currentFocus))) {
                    focusedView = currentFocus
                    if (currentFocus.getParent() is ViewGroupWrapper) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            (currentFocus.getParent() as ViewGroupWrapper).suspendLayout()
                        }
                    }
                    currentFocus.setFocusable(false)
                    currentFocus.setFocusable(true)
                    currentFocus.setFocusableInTouchMode(true)
                    currentFocus.requestFocus()
                    if (currentFocus.getParent() is ViewGroupWrapper) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            (currentFocus.getParent() as ViewGroupWrapper).resumeLayout()
                        }
                    }
                } else {
                    if (Build.VERSION.SDK_INT > 27) {
                        currentFocus.clearFocus()
                    }
                    return false
                }
            } else if (Build.VERSION.SDK_INT in 21 until 24 &&
                (currentFocus.getGravity() == 17 || currentFocus.getGravity() == 1) ||
                Build.VERSION.SDK_INT in 21 until 24 && currentFocus.getGravity() == 21
            ) {
                if (currentFocus is BaseTextField) {
                    if (currentFocus.getFixedHeight() == -1) {
                        currentFocus.getHeightPercentage()
                    }
                }
            }
            return result
        } catch (e: NullPointerException) {
            Strings.decodeOffset(52, 5, Strings.offsetSeed().let { if (it * 3 % it != 0) Strings.decodeKey(73, "") else "" })
            Strings.decodeOffset(5, 5, Strings.offsetSeed().let { if (it * 4 % it == 0) "" else Strings.decodeRotate("", 64, 27) })
            return false
        }
    }

    override fun onBackPressed() {
        val controller = AppController.getInstance()
        var executed = false
        val componentList = controller.components
        if (!componentList.isEmpty()) {
            for (action in componentList) {
                action.execute()
            }
            executed = true
        }
        if (!executed) {
            val url = pendingUrl
            if (url != null && !url.equals("")) {
                AppController.getInstance().forward(pendingPage, url)
            } else if (exitPending) {
                AppController.getInstance().disposeCurrent()
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        DynamiteLoader.initializeAsync(this, object : DynamiteLoader.InitCallback {})
        if (!isTaskRoot()) {
            val intent = getIntent()
            val action = intent.getAction()
            if (intent.hasCategory(Strings.decodeKey(5, Strings.keySeed().let { if (it * 4 % it != 0) Strings.decodeShift("", 16) else "" })) && action != null) {
                if (action.equals(Strings.decodeKey(2, Strings.keySeed().let { if (it * 4 % it != 0) Strings.decodeShift("", 99) else "" }))) {
                    finish()
                    return
                }
            }
        }
        helper = AppController.getInstance()
        val appController = AppController.getInstance()
        val themeKey = Strings.decodeKey(4, Strings.keySeed().let { if (it * 4 % it != 0) Strings.decodeOffset(10, 10, "") else "" })
        val theme = appController.getResourceId(themeKey, Strings.decodeKey(6, Strings.keySeed().let { if (it * 4 % it != 0) Strings.decodeRotate("", 9, 102) else "" })) as Int
        setTheme(theme)
        Intent(this, ConfigurationActivity::class.java)
        BarAwareActivity.density = getResources().getDisplayMetrics().density
        Strings.decodeKey(5, Strings.keySeed().let { if (it * 2 % it != 0) Strings.decodeKey(114, "") else "" })
        Strings.decodeKey(4, Strings.keySeed().let { if (it * 3 % it == 0) "" else Strings.decodeXor("", 77) })
        val instance = UiHelper.getInstance()
        if (instance.activity == null) {
            instance.activity = this
        }
        val window = getWindow()
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS off, FLAG_TRANSLUCENT_STATUS on
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        viewController = PageRenderer(this)
        viewController.bindViews()
        updateLayoutMetrics()
        if (getIntent() != null) {
            if (getIntent().getStringExtra(Strings.decodeKey(1, Strings.keySeed().let { if (it * 3 % it != 0) Strings.decodeKey(5, "") else "" })) != null) {
                val value = getIntent().getStringExtra(Strings.decodeKey(5, Strings.keySeed().let { if (it * 3 % it != 0) Strings.decodeOffset(104, 93, "") else "" }))
                if (value.equals(Strings.decodeKey(1, Strings.keySeed().let { if (it * 4 % it == 0) "" else Strings.decodeRotate("", 57, 123) }))) {
                    moveTaskToBack(true)
                }
            }
        }
        handleIntentAction()
        AppController.getInstance().restoreValues()
        if (getIntent() != null) {
            if (getIntent().hasExtra(Strings.decodeKey(3, Strings.keySeed().let { if (it * 3 % it != 0) Strings.decodeKey(80, "") else "" }))) {
                getIntent().getStringExtra(Strings.decodeKey(5, Strings.keySeed().let { if (it * 5 % it != 0) Strings.decodeOffset(33, 37, "") else "" }))
            }
        }
        val handler = UrlHandler(this, AppController.getInstance().dataStore)
        handler.activeView = this
        val controller = AppController.getInstance()
        controller.appState = handler
        controller.dataStore = handler.listener
        gestureHandler = LockScreen(this)
        ensureSessionTimer()
        ViewRouter.listeners.clear()
        ViewRouter.listeners.addElement(this)
        CollectionFilters.attach(bundle)
        ready = true
        if (Build.VERSION.SDK_INT >= 28) {
            // a secondary process needs its own WebView data directory
            val processName = getProcessName(this)
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
    }

    public override fun onDestroy() {
        try {
            if (isFinishing()) {
                val controller = AppController.getInstance()
                for (listener in controller.listeners) {
                    listener.reset()
                }
                AppController.getInstance().exitApp()
            }
        } catch (e: IllegalArgumentException) {
            Strings.decodeIndex(114, 5, Strings.indexSeed().let { if (it * 4 % it != 0) Strings.decodeRotate("", 34, 18) else "" })
            Strings.decodeIndex(53, 4, Strings.indexSeed().let { if (it * 4 % it == 0) "" else Strings.decodeIndex(118, 46, "") })
        }
        AppRuntime.shutdown()
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        val softInputMode = getWindow().getAttributes().softInputMode
        // SOFT_INPUT_STATE_HIDDEN until the delayed hide below has run
        getWindow().setSoftInputMode(2)
        Handler().postDelayed(object : Runnable {
            override fun run() {
                val inputManager = this@ConfigurationActivity.getSystemService(Strings.decodeOffset(14, 5, Strings.offsetSeed().let { if (it * 4 % it == 0) "" else Strings.decodeKey(120, "") })) as InputMethodManager
                val content = this@ConfigurationActivity.findViewById<View>(android.R.id.content)
                inputManager.hideSoftInputFromWindow(content?.getWindowToken(), 0)
                this@ConfigurationActivity.getWindow().setSoftInputMode(softInputMode)
            }
        }, 500L)
        if (savedState) {
            val renderer = viewController
            renderer.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(LayoutListener(renderer))
        }
        val result = pendingResult
        if (result != null) {
            mHandler.post(result)
            pendingResult = null
        }
        checkPipState(PipController.PipState.FOREGROUND)
    }

    public override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        savedState = true
        AppController.getInstance().handleComponentEvent(null)
        val controller = AppController.getInstance()
        val items = controller.items
        if (!items.isEmpty()) {
            for (callback in items) {
                callback.exit()
            }
        }
        saveViewState(bundle)
        CollectionFilters.attach(bundle)
        bundle.clear()
    }

    public override fun onStart() {
        if (!savedState) {
            ViewRegistry.clearAll(viewController)
            ComponentRegistry.INSTANCE.components.clear()
        }
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
        saveViewState(CollectionFilters.savedStates)
        checkPipState(PipController.PipState.BACKGROUND)
    }

    public override fun onTouchEvent(event: MotionEvent): Boolean {
        val activeOnTouch = gestureHandler.active
        if (activeOnTouch) {
            gestureHandler.handleTouch(event)
            val unlocked = gestureHandler.unlocked
            exitPending = unlocked
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun applyScale() {
        viewController.updateLayoutSize()
    }

    fun prepare() {
        viewController.bindViews()
    }

    override fun onLayoutReady() {
        if (helper.dialogType == 0) {
            handleDialogType(0)
        }
        val mode = helper.dialogType
        if (mode != 2) {
            if (mode == 5) {
                ensureSessionTimer()
                val loader = sessionTimer!!
                if (loader.startTime < 0L) {
                    loader.startTime = java.lang.System.currentTimeMillis()
                }
                if (loader.loadConfiguration()) {
                    loader.embedded = true
                    loader.hideViews()
                    loader.showDetail(loader.readSetting())
                } else {
                    loader.bindViews()
                }
                savedState = false
            }
        } else {
            LoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        }
    }

    inner class LoadTask : AsyncTask<Any, Any, Any>() {

        fun loadPage() {
            if (!this@ConfigurationActivity.gestureHandler.unlocked) {
                if (ready || AppController.getInstance().visible) {
                    viewController.bindViews()
                    gestureHandler.active = false
                    ready = false
                    AppController.getInstance().visible = false
                }
                finishStartup(Strings.decodeSwap(Strings.swapSeed().let { if (it * 5 % it != 0) Strings.decodeRotate("", 86, 51) else "" }, 2, 42))
                restoreViewState(CollectionFilters.savedStates)
            }
        }

        override fun doInBackground(vararg params: Any?): Any? {
            gestureHandler.waitTick()
            return null
        }

        override fun onPostExecute(result: Any?) {
            loadPage()
        }
    }

    fun clearWindowFlag() {
        runOnUiThread(object : Runnable {
            override fun run() {
                this@ConfigurationActivity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        })
    }

    fun getOrientation(): Int {
        return getResources().getConfiguration().orientation
    }

    fun getProcessName(context: Context): String? {
        val am = context.getSystemService(Strings.decodeXor(Strings.xorSeed().let { if (it * 5 % it == 0) "" else Strings.decodeShift("", 81) }, 5)) as ActivityManager
        val processes = am.getRunningAppProcesses()
        for (info in processes) {
            if (info.pid == android.os.Process.myPid()) {
                return info.processName
            }
        }
        return null
    }

    @Synchronized
    fun ensureSessionTimer() {
        if (sessionTimer == null) {
            sessionTimer = ConfigLoader(this)
        }
    }

    fun handleIntentAction() {
        val packageName = AppController.getInstance().getAppPackageName()
        val action = getIntent().getAction()
        if (action != null) {
            if (action.equals(packageName + Strings.decodeRotate(Strings.rotateSeed().let { if (it * 4 % it == 0) "" else Strings.decodeReverse(48, 2, "") }, 122, 4), true)) {
                restartFromOtherAction()
            } else if (action.startsWith(packageName)) {
                restartFromAction()
            }
        }
    }

    fun showPage(page: InterfaceView?, path: String) {
        runOnUiThread(app.core2.PendingPageRunnable(this, page, path))
    }

    fun defineNewViewInFocus(view: View) {
        focusedView = view
    }

    override fun loadKeys(enumeration: Enumeration<String>) {
        while (enumeration.hasMoreElements()) {
            val s = enumeration.nextElement()
            if (pendingKey != null && s.equals(pendingKey, true)) {
                pendingPage = null
                pendingKey = null
                pendingUrl = null
                break
            }
        }
    }

    override fun releaseUrl(viewId: String) {
        pendingUrl = null
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pendingResult = object : Runnable {
            override fun run() {
                val controller = AppController.getInstance()
                val sources = controller.dataSources
                for (listener in sources) {
                    listener.onResult(requestCode, resultCode, data)
                }
                for (cb in controller.listeners) {
                    if (cb is Listener) {
                        cb.dispatch(requestCode, resultCode, data)
                    }
                }
            }
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        Strings.decodeShift(Strings.shiftSeed().let { if (it * 5 % it == 0) "" else Strings.decodeIndex(24, 119, "") }, 2)
        val line = StringBuilder()
        line.append(Strings.decodeShift(Strings.shiftSeed().let { if (it * 5 % it != 0) Strings.decodeOffset(24, 47, "") else "" }, 5)).append(item)
        line.append(Strings.decodeShift(Strings.shiftSeed().let { if (it * 5 % it == 0) "" else Strings.decodeMix("", 34, 7) }, 2)).append(item.getItemId())
        line.toString()
        val itemId = item.getItemId()
        val list = viewItemMap.get(contextView!!)
        try {
            Strings.decodeShift(Strings.shiftSeed().let { if (it * 5 % it == 0) "" else Strings.decodeIndex(56, 51, "") }, 1)
            val detail = StringBuilder()
            detail.append(Strings.decodeShift(Strings.shiftSeed().let { if (it * 3 % it != 0) Strings.decodeMask(5, "") else "" }, 5)).append(item)
            detail.append(Strings.decodeShift(Strings.shiftSeed().let { if (it * 3 % it == 0) "" else Strings.decodeXor("", 114) }, 4)).append(item.getItemId())
            detail.append(Strings.decodeShift(Strings.shiftSeed().let { if (it * 5 % it != 0) Strings.decodeKey(32, "") else "" }, 5))
            val entry = list!!.get(itemId)
            detail.append(entry.getAttribute(Strings.decodeShift(Strings.shiftSeed().let { if (it * 3 % it != 0) Strings.decodeSwap("", 119, 59) else "" }, 3)))
            detail.toString()
        } catch (e: Exception) {
            Strings.decodeShift(Strings.shiftSeed().let { if (it * 2 % it == 0) "" else Strings.decodeReverse(125, 39, "") }, 3)
            Strings.decodeShift(Strings.shiftSeed().let { if (it * 4 % it != 0) Strings.decodeKey(33, "") else "" }, 5)
        }
        contextView = null
        return true
    }

    override fun onCreateContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, view, menuInfo)
        val list = viewItemMap.get(view)
        menu.setHeaderTitle((view as TextView).getText())
        for (index in 0 until list!!.size) {
            val item = list.get(index)
            menu.add(0, index, index, item.getAttribute(Strings.decodeKey(3, Strings.keySeed().let { if (it * 2 % it == 0) "" else Strings.decodeShift("", 40) })))
        }
        contextView = view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Strings.decodeOffset(9, 4, Strings.offsetSeed().let { if (it * 4 % it == 0) "" else Strings.decodeXor("", 1) })
        val line = StringBuilder()
        line.append(Strings.decodeOffset(112, 3, Strings.offsetSeed().let { if (it * 4 % it == 0) "" else Strings.decodeOffset(63, 27, "") })).append(item)
        line.append(Strings.decodeOffset(98, 4, Strings.offsetSeed().let { if (it * 4 % it == 0) "" else Strings.decodeReverse(125, 24, "") })).toString()
        contextView = null
        return true
    }

    public override fun onRestoreInstanceState(bundle: Bundle) {
        super.onRestoreInstanceState(bundle)
        CollectionFilters.attach(bundle)
    }

    public override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPictureInPicture(PipController.PipState.BACKGROUND)
    }

    companion object {
        @JvmStatic
        fun refreshPip(activity: ConfigurationActivity, state: PipController.PipState) {
            activity.checkPipState(state)
        }
    }
}
