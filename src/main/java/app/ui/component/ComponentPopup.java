/*
 * Shows a configured popup as a dialog. It reads attributes from a popup configuration element,
 * builds the content as a panel through the host's view controller, and places it in a
 * KeyboardDismissDialog whose window is sized as a percentage of the screen. bindComponent
 * attaches the configuration and registers the popup in ScreenRegistry under a key expanded from
 * an attribute, taking over the dialog and content of a popup already registered there.
 * isEnabledFor dispatches context ids: one builds and shows the dialog, one cancels it and
 * releases the content, and one calls applyOnCall. init can run many times; prepareInit releases
 * the previous content before each rebuild.
 */
package app.ui.component;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;

import app.archive.AppBootstrap;
import app.cache2.ViewTags;
import app.core2.BarAwareActivity;
import app.core2.ConfigurationActivity;
import app.core3.InterfaceView;
import app.bridge4.ScreenRegistry;
import app.maps.model.CollectionFilters;
import app.resolve.PlaceholderExpander;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPopup;

/**
 * The popup has no inline view of its own (getView returns null); everything it shows lives in the
 * dialog window.
 */
public class ComponentPopup extends BaseComponent {
    /**
     * Null until init or bindComponent creates one, or until bindComponent takes one from another
     * popup registered under the same key; updateLayout checks for null.
     */
    public KeyboardDismissDialog dialog;
    /**
     * Passed to the KeyboardDismissDialog constructor each time a dialog is created here.
     */
    public boolean dismissable = false;
    /**
     * Chooses the height basis in updateLayout and whether the window is laid out under the status
     * bar; init resets it before reading the attribute.
     */
    public boolean fullHeight = true;
    public ConfigurationActivity host;

    /**
     * Null before the first showing and again after the dialog is cancelled; isEnabledFor uses
     * that null to choose the first-showing path.
     */
    public BaseComponent contentView;

    public ComponentPopup(ConfigurationActivity host, boolean dismissable) {
        this.host = host;
        // The decoded strings of these calls are not used
        int seed = b.r.a_2.a_3.r();
        b.r.a_2.a_3.s(5, seed * 5 % seed != 0 ? b.r.a_2.a_3.i(17, 19, "") : "");
        seed = b.r.a_2.a_3.r();
        b.r.a_2.a_3.s(4, seed * 4 % seed != 0 ? b.r.a_2.a_3.m(59, 81, "") : "");
        this.dismissable = dismissable;
        // The host is kept twice: as host for its view controller, and as activity, which is what
        // the dialog constructors receive.
        this.activity = host;
    }

    @Override
    public void init(InterfaceView scope) {
        // Runs before super.init, so the old content's onDestroy is called before anything new is
        // built for this showing.
        prepareInit();
        super.init(scope);
        // Without this reset, a false left by an earlier init would stick even after the attribute
        // is removed.
        fullHeight = true;
        int seed = b.r.a_2.a_3.n();
        b.r.a_2.a_3.o(seed * 5 % seed != 0 ? b.r.a_2.a_3.q("", 14, 36) : "", 4);
        seed = b.r.a_2.a_3.n();
        b.r.a_2.a_3.o(seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.u(28, ""), 1);

        seed = b.r.a_2.a_3.n();
        String fullHeightValue = PlaceholderExpander.expandFull(scope, component.getAttribute(b.r.a_2.a_3.o(seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.i(90, 106, ""), 2)), context);

        // A missing attribute, or one that expands to null, keeps the full-height default.
        if (fullHeightValue != null) {
            seed = b.r.a_2.a_3.n();
            if (fullHeightValue.equalsIgnoreCase(b.r.a_2.a_3.o(seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.g("", 48, 6), 4))) {
                fullHeight = false;
            }
        }

        // Only keys that the configuration actually sets are copied, so the panel receives no
        // entries with null values.
        HashMap<String, String> attributes = new HashMap<>();
        String[] attrKeys = new String[15];
        seed = b.r.a_2.a_3.n();
        attrKeys[0] = b.r.a_2.a_3.o(seed * 5 % seed != 0 ? b.r.a_2.a_3.d(102, 118, "") : "", 5);
        seed = b.r.a_2.a_3.n();
        attrKeys[1] = b.r.a_2.a_3.o(seed * 4 % seed != 0 ? b.r.a_2.a_3.g("", 41, 88) : "", 5);
        seed = b.r.a_2.a_3.n();
        attrKeys[2] = b.r.a_2.a_3.o(seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.s(111, ""), 5);
        seed = b.r.a_2.a_3.n();
        attrKeys[3] = b.r.a_2.a_3.o(seed * 4 % seed != 0 ? b.r.a_2.a_3.k("", 38, 122) : "", 2);
        seed = b.r.a_2.a_3.n();
        attrKeys[4] = b.r.a_2.a_3.o(seed * 5 % seed == 0 ? "" : b.r.a_2.a_3.s(53, ""), 5);
        seed = b.r.a_2.a_3.n();
        attrKeys[5] = b.r.a_2.a_3.o(seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.d(91, 62, ""), 4);
        seed = b.r.a_2.a_3.n();
        attrKeys[6] = b.r.a_2.a_3.o(seed * 3 % seed != 0 ? b.r.a_2.a_3.q("", 25, 43) : "", 2);
        seed = b.r.a_2.a_3.n();
        attrKeys[7] = b.r.a_2.a_3.o(seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.b("", 26), 3);
        seed = b.r.a_2.a_3.n();
        attrKeys[8] = b.r.a_2.a_3.o(seed * 4 % seed == 0 ? "" : b.r.a_2.a_3.q("", 46, 37), 5);
        seed = b.r.a_2.a_3.n();
        attrKeys[9] = b.r.a_2.a_3.o(seed * 3 % seed != 0 ? b.r.a_2.a_3.u(43, "") : "", 3);
        seed = b.r.a_2.a_3.n();
        attrKeys[10] = b.r.a_2.a_3.o(seed * 5 % seed != 0 ? b.r.a_2.a_3.k("", 11, 88) : "", 2);
        seed = b.r.a_2.a_3.n();
        attrKeys[11] = b.r.a_2.a_3.o(seed * 4 % seed != 0 ? b.r.a_2.a_3.g("", 33, 67) : "", 5);
        seed = b.r.a_2.a_3.n();
        attrKeys[12] = b.r.a_2.a_3.o(seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.o("", 24), 5);
        seed = b.r.a_2.a_3.n();
        attrKeys[13] = b.r.a_2.a_3.o(seed * 5 % seed == 0 ? "" : b.r.a_2.a_3.d(4, 35, ""), 1);
        seed = b.r.a_2.a_3.n();
        attrKeys[14] = b.r.a_2.a_3.o(seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.k("", 94, 55), 3);
        for (String key : attrKeys) {
            String attr = this.component.getAttribute(key);
            if (attr != null)
                attributes.put(key, attr);
        }
        ConfigurationVisualComponentVTPanel panel;
        // The panel is built from a clone's component list, so buildComponent works on a copy
        // rather than on the bound configuration element; if cloning throws, the no-argument
        // builder is used instead.
        try {
            panel = ConfigurationVisualComponentVTPanel.buildComponent(((ConfigurationVisualComponentVTPopup) this.component.clone()).getComponentsList(), attributes);
        } catch (CloneNotSupportedException e) {
            panel = ConfigurationVisualComponentVTPanel.buildComponent();
        }

        contentView = host.viewController.createView(scope, panel, context, this);
        if (contentView != null)
            ViewTags.bindItem(contentView, contentView.getView());


        // Each init makes a new dialog, replacing any earlier one, including one taken over in
        // bindComponent.
        dialog = new KeyboardDismissDialog(activity, dismissable);

        seed = b.r.a_2.a_3.n();
        PlaceholderExpander.expandFull(scope, component.getAttribute(b.r.a_2.a_3.o(seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.g("", 53, 122), 4)), context);

        seed = b.r.a_2.a_3.n();
        String dimValue = PlaceholderExpander.expandFull(scope, component.getAttribute(b.r.a_2.a_3.o(seed * 3 % seed != 0 ? b.r.a_2.a_3.d(61, 109, "") : "", 4)), context);

        // Empty or missing values leave the window's dim amount untouched; AppBootstrap.toInt
        // returning Integer.MIN_VALUE is treated as a failed parse.
        if (dimValue != null && !dimValue.equals("")) {
            float dimPercent = AppBootstrap.toInt(dimValue);
            if (dimPercent != Integer.MIN_VALUE) {
                // The division is done in float, so a value of 40 gives a dim amount of 0.4 rather
                // than 0.
                dialog.getWindow().setDimAmount(dimPercent / 100);
            }
        }

        // The window feature has to be requested before setContentView adds the content, which
        // happens at the end of this method.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        seed = b.r.a_2.a_3.n();
        String clickValue = PlaceholderExpander.expandFull(scope, component.getAttribute(b.r.a_2.a_3.o(seed * 4 % seed != 0 ? b.r.a_2.a_3.g("", 79, 29) : "", 4)), context);

        // On Android, setOnClickListener makes the view clickable again even when passed null, so
        // setClickable(false) must follow it to leave the content non-clickable when no click
        // value is configured.
        contentView.getView().setOnClickListener(null);
        contentView.getView().setClickable(false);
        if (clickValue != null && !clickValue.equals("")) {
            // The listener is attached only for a non-empty click value, which it receives
            // together with the code 1002.
            contentView.getView().setOnClickListener(new ActionClickListener(scope, 1002, clickValue, null, null));
        }

        if (fullHeight) {
            // The translucent status flag lets the window extend under the status bar, so the top
            // padding below keeps the content out from beneath it.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Below Android P the top padding is taken once from the current height of
            // CollectionFilters.statusBarView, so it is 0 if that view has not been laid out yet.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                Window window = dialog.getWindow();
                View statusBar = CollectionFilters.statusBarView;
                window.getDecorView().setPadding(dialog.getWindow().getDecorView().getPaddingLeft(), statusBar.getHeight(), dialog.getWindow().getDecorView().getPaddingRight(), dialog.getWindow().getDecorView().getPaddingBottom());
            } else {
                // From P on, the window may draw into short-edge cutouts, and the top padding
                // tracks the top system inset each time insets are dispatched.
                dialog.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                dialog.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                    @Override
                    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                        view.setPadding(view.getPaddingLeft(), windowInsets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
                        // The insets are consumed so that child views do not apply the same top
                        // offset a second time.
                        return windowInsets.consumeSystemWindowInsets();
                    }
                });
            }
        }


        // The dialog has just been created, so the window size computed here is always applied.
        updateLayout();

        dialog.setContentView(contentView.getView());

    }

    /** Before the popup is built again: the content of the previous showing is released. */
    public final void prepareInit() {
        // On the first init contentView is null and nothing is released.
        if (contentView != null) {
            contentView.onDestroy();
        }
    }

    /**
     * Computes the window size from the percentage attributes and applies it to the dialog if one
     * exists.
     */
    public final void updateLayout() {
        float widthPercent = getWidthPercent();
        // Example: with l_w of 1080 and a width percent of 80, the width is 864 pixels.
        int width = (int) (BarAwareActivity.l_w * widthPercent / 100f);
        int seed = b.r.a_2.a_3.c();
        b.r.a_2.a_3.d(117, 3, seed * 4 % seed != 0 ? b.r.a_2.a_3.q("", 53, 20) : "");
        seed = b.r.a_2.a_3.c();
        b.r.a_2.a_3.d(23, 5, seed * 3 % seed != 0 ? b.r.a_2.a_3.s(114, "") : "");
        seed = b.r.a_2.a_3.c();
        b.r.a_2.a_3.d(119, 1, seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.u(100, ""));
        seed = b.r.a_2.a_3.c();
        b.r.a_2.a_3.d(45, 2, seed * 4 % seed != 0 ? b.r.a_2.a_3.i(52, 60, "") : "");
        getHeightPercent();
        float heightPercent = getHeightPercent();
        int height;
        // A height percent of -1 means wrap content. Otherwise the basis is l_h for full height,
        // or else the display height from CollectionFilters; for example, 2000 at 50 percent gives
        // 1000.
        height = heightPercent == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) ((fullHeight ? BarAwareActivity.l_h : CollectionFilters.getDisplayHeight()) * heightPercent / 100f);
        if (dialog != null)
            dialog.getWindow().setLayout(width, height);
    }

    /**
     * The component must be stored first, because the screen key is read from its attributes.
     */
    public void bindComponent(ConfigurationVisualComponentVTPopup component) {

        this.component = component;
        int seed = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(3, seed * 5 % seed == 0 ? "" : b.r.a_2.a_3.g("", 17, 43));
        seed = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(1, seed * 4 % seed == 0 ? "" : b.r.a_2.a_3.q("", 61, 83));
        seed = b.r.a_2.a_3.t();
        this.component.getAttribute(b.r.a_2.a_3.u(3, seed * 4 % seed == 0 ? "" : b.r.a_2.a_3.s(88, "")));

        seed = b.r.a_2.a_3.t();
        // The key is expanded with the current scope and context; the same key is used both for
        // the lookup and for the registration at the end.
        String screenKey = PlaceholderExpander.expandFull(scope, this.component.getAttribute(b.r.a_2.a_3.u(4, seed * 5 % seed != 0 ? b.r.a_2.a_3.o("", 1) : "")), context);
        seed = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(1, seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.b("", 125));
        seed = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(6, seed * 4 % seed != 0 ? b.r.a_2.a_3.b("", 24) : "");

        ComponentPopup popup = ScreenRegistry.INSTANCE.getScreen(screenKey);
        seed = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(3, seed * 2 % seed != 0 ? b.r.a_2.a_3.g("", 94, 58) : "");
        seed = b.r.a_2.a_3.t();
        b.r.a_2.a_3.u(5, seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.d(77, 12, ""));
        if (popup != null) {
            seed = b.r.a_2.a_3.t();
            b.r.a_2.a_3.u(1, seed * 3 % seed != 0 ? b.r.a_2.a_3.s(6, "") : "");
            seed = b.r.a_2.a_3.t();
            b.r.a_2.a_3.u(5, seed * 4 % seed == 0 ? "" : b.r.a_2.a_3.b("", 53));
            // When a popup is already registered under the key and has a dialog, this popup takes
            // over that dialog and its content.
            KeyboardDismissDialog tmpDialog = popup.dialog;
            if (tmpDialog != null) {
                seed = b.r.a_2.a_3.t();
                b.r.a_2.a_3.u(3, seed * 3 % seed != 0 ? b.r.a_2.a_3.b("", 5) : "");
                seed = b.r.a_2.a_3.t();
                b.r.a_2.a_3.u(5, seed * 4 % seed == 0 ? "" : b.r.a_2.a_3.g("", 88, 2));
                dialog = tmpDialog;
                contentView = popup.contentView;
                // Shared content that is missing is rebuilt through init using this.scope;
                // existing content is re-registered with registerCache instead.
                if (contentView == null) {
                    init(this.scope);
                } else {
                    contentView.registerCache();
                }
            }
        }

        // Makes sure a dialog exists even when no registered popup supplied one.
        if (dialog == null) {
            seed = b.r.a_2.a_3.t();
            b.r.a_2.a_3.u(4, seed * 3 % seed != 0 ? b.r.a_2.a_3.d(51, 92, "") : "");
            seed = b.r.a_2.a_3.t();
            b.r.a_2.a_3.u(5, seed * 5 % seed != 0 ? b.r.a_2.a_3.i(91, 43, "") : "");
            dialog = new KeyboardDismissDialog(activity, dismissable);
        }

        // This popup is put under the key after any takeover, so later lookups of the key find
        // this instance.
        ScreenRegistry.INSTANCE.screens.put(screenKey, this);

    }

    /**
     * @return True if processed, false if the contextId is not handled by this popup.
     */
    @Override
    public boolean isEnabledFor(String contextId) {
        // The pressed and hovered flags are updated from contextId first, so the checks below see
        // the state for this id.
        applyStateFlags(contextId);
        // Hovering only re-applies the window size; pressing forwards a fixed id from the helper
        // to the content.
        if (isPressedOrHovered()) {
            if (this.hovered)
                updateLayout();

            if (this.pressed && contentView != null) {
                int seed = b.r.a_2.a_3.r();
                contentView.isEnabledFor(b.r.a_2.a_3.s(4, seed * 3 % seed != 0 ? b.r.a_2.a_3.s(17, "") : ""));
            }
        } else {
            int seed = b.r.a_2.a_3.r();
            if (contextId.equalsIgnoreCase(b.r.a_2.a_3.s(2, seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.m(28, 37, "")))) {
                // A dialog that is already showing is not shown again, and false is returned.
                if (dialog != null && dialog.isShowing()) {
                    return false;
                }
                seed = b.r.a_2.a_3.r();
                String screenKey = PlaceholderExpander.expandWithoutContext(this.component.getAttribute(b.r.a_2.a_3.s(5, seed * 2 % seed != 0 ? b.r.a_2.a_3.m(38, 119, "") : "")), context);
                boolean firstTime = false;

                // This popup is registered under the key only when nothing is registered there
                // yet, so an existing entry is not replaced on show.
                if (ScreenRegistry.INSTANCE.getScreen(screenKey) == null) {
                    ScreenRegistry.INSTANCE.screens.put(screenKey, this);
                }

                // First showing, or the first showing after a cancel: an empty deferred-group list
                // is created for a non-empty key, the content is built, and the controller's
                // deferred groups are sorted after the build.
                if (contentView == null) {

                    if (screenKey != null && !screenKey.isEmpty()) {
                        host.viewController.deferredGroups.put(screenKey, new ArrayList<>());
                    }

                    init(null);
                    host.viewController.sortDeferredGroups(host.viewController.deferredGroups);

                    firstTime = true;
                }

                // The flag keeps init from running twice; on later showings init rebuilds the
                // content from scratch, with prepareInit destroying the old one.
                if (!firstTime) {
                    init(null);
                }

                updateLayout();

                dialog.show();
            } else {
                seed = b.r.a_2.a_3.r();
                // The cancel id releases the content and closes a showing dialog; contentView is
                // then set to null, so the next show goes back through the first-showing path.
                // False is returned when nothing is showing.
                if (contextId.equalsIgnoreCase(b.r.a_2.a_3.s(6, seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.s(32, "")))) {
                    if (dialog != null && dialog.isShowing()) {
                        if (dialog != null) {
                            contentView.onDestroy();
                            dialog.cancel();
                            contentView = null;
                        }
                    } else {
                        return false;
                    }
                } else {
                    seed = b.r.a_2.a_3.r();
                    // The last recognised id runs applyOnCall; any other id returns false.
                    if (!b.r.a_2.a_3.s(3, seed * 5 % seed == 0 ? "" : b.r.a_2.a_3.d(59, 26, "")).equalsIgnoreCase(contextId)) {
                        return false;
                    }
                    applyOnCall();
                }
            }
        }
        return true;
    }

    @Override
    public boolean isCollapsed() {
        return true;
    }

    @Override
    public View getView() {
        return null;
    }

    /**
     * Returns -1 as the wrap-content marker when the attribute is missing (getAttribute returns
     * null, so the call throws) or not an integer after a helper-given substring is removed.
     */
    public int getHeightPercent() {
        int height = -1;
        try {
            int seed = b.r.a_2.a_3.t();
            String value = this.component.getAttribute(b.r.a_2.a_3.u(6, seed * 5 % seed != 0 ? b.r.a_2.a_3.s(28, "") : "")).replace("", "");
            seed = b.r.a_2.a_3.t();
            height = Integer.parseInt(value.replace(b.r.a_2.a_3.u(2, seed * 4 % seed != 0 ? b.r.a_2.a_3.i(60, 68, "") : ""), ""));
        } catch (Exception e) {
            // missing or not a number: keep the default
        }
        return height;
    }

    /**
     * Defaults to 100 percent of l_w; any failure to read or parse the attribute keeps that
     * default.
     */
    public int getWidthPercent() {
        int width = 100;
        try {
            int seed = b.r.a_2.a_3.c();
            width = Integer.parseInt(this.component.getAttribute(b.r.a_2.a_3.d(121, 3, seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.q("", 75, 25))).replace("", ""));
        } catch (Exception e) {
            int seed = b.r.a_2.a_3.c();
            b.r.a_2.a_3.d(81, 4, seed * 2 % seed != 0 ? b.r.a_2.a_3.b("", 115) : "");
            seed = b.r.a_2.a_3.c();
            b.r.a_2.a_3.d(8, 4, seed * 5 % seed != 0 ? b.r.a_2.a_3.m(85, 28, "") : "");
        }
        return width;
    }
}
