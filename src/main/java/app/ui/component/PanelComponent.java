/*
 * Builds and manages the Android view tree for one configured panel element. `init` reads a cache
 * attribute and, unless the panel is cacheable, `buildViews` creates a `FloatingPanel`. It may
 * wrap that panel in a refreshable `ComponentPanel` and/or a `PanelScroller`, then applies styles
 * and creates child components through the activity's view controller, grouping consecutive
 * elements into `ChildLayout` rows. `getView` returns the wrapper when there is one and the panel
 * otherwise, and `attach`/`addToPanel` insert that view into a parent panel. `isEnabledFor` routes
 * state changes and named events to restyling, scrolling, attaching or `release`, which detaches
 * the views, clears the children and unregisters the keyboard listener.
 */
package app.ui.component;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.layout.component.CellLayoutBase;
import app.layout.component.ChildLayout;
import app.layout.component.ComponentPanel;
import app.layout.component.FixedHeightContainer;
import app.layout.component.FloatingPanel;
import app.layout.component.PanelScroller;
import app.expression.ExpressionParser;
import app.core3.InterfaceView;
import app.resolve.PlaceholderExpander;
import app.cache2.KeyboardShiftController;
import app.cache2.UiHelper;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;

/**
 * The `children` list is kept in the same order as the views this class adds to `panelLayout`,
 * because `insertChild` uses one index for both lists.
 */
public class PanelComponent extends CompositeComponent {

    /**
     * Inner panel that holds the child views; it is replaced on each `buildViews` call and set to
     * null by `release`.
     */
    public FloatingPanel panelLayout;
    /**
     * Set only by `readCacheFlag`; when true, `init` skips `buildViews` and the views are built
     * later by `attach`.
     */
    public boolean cacheable;
    /**
     * Registered in `AppController.components2` by `setupSoftInput` and removed again in
     * `release`.
     */
    public KeyboardShiftController keyboardListener;
    /**
     * Stays null unless `buildViews` creates a `ComponentPanel` or a `PanelScroller`; when it is a
     * `ViewGroup`, `getView` returns it in place of `panelLayout`.
     */
    public FixedHeightContainer panelWrapper;
    public ArrayList<BaseComponent> children;
    /**
     * Assigned in `applyStyles` only when the drag attribute is non-empty; a later empty value
     * does not reset this field.
     */
    public DragDropManager dragDropManager;
    /**
     * Recorded by `attach`; `release` gives focus back to the old parent only when this is false.
     */
    public boolean detached;
    /**
     * Same object as `super.activity`, kept with the `ConfigurationActivity` type so
     * `viewController` can be reached without a cast.
     */
    public ConfigurationActivity activity2;

    /**
     * Only stores state; no views are created until `init` or `attach` runs.
     */
    public PanelComponent(ConfigurationActivity activity) {
        super.activity = activity;
        this.activity2 = activity;
        this.cacheable = false;
        this.children = new ArrayList<>();
        this.detached = false;
    }

    /**
     * Depth-first search using `equals`: it descends into nested panels and into screens whose
     * `contentPage` is a panel. Other composite children are not searched, and an empty panel
     * returns false.
     */
    public boolean containsComponent(BaseComponent bc) {
        boolean resp;
        for (BaseComponent child : children) {
            if (child.equals(bc)) return true;
            else if (child instanceof PanelComponent) {
                resp = ((PanelComponent) child).containsComponent(bc);
                if (resp) return true;
            } else if (child instanceof InterfaceScreen) {
                //if the content of the screen is a panel, check if it contains bc
                BaseComponent maybePanel = ((InterfaceScreen) child).contentPage;
                if (maybePanel instanceof PanelComponent) {
                    boolean containsComponent = ((PanelComponent) maybePanel).containsComponent(bc);
                    if (containsComponent) return true;
                }

            }
        }
        return false;
    }

    /**
     * Views are built only when `getView()` is null, so a second call just updates the detached
     * flag. It calls `super.init`, not this class's `init`, so the cache flag is not re-read and
     * `buildViews` runs unconditionally.
     */
    public void attach(boolean detached) {
        this.detached = detached;

        if (getView() == null) {
            super.init(scope);
            buildViews();

            // `panelWrapper` is typed as `FixedHeightContainer`, so the `ViewGroup` check decides
            // whether the wrapper or the bare panel is handed to the parent.
            if (panelWrapper instanceof ViewGroup) {
                ViewGroup view = (ViewGroup) panelWrapper;
                // Only a parent `PanelComponent` receives the view here; with any other parent,
                // the view is left unattached by this method.
                if (parent instanceof PanelComponent) {
                    ((PanelComponent) parent).addToPanel(view);
                }

            } else {
                View view = panelLayout;
                if (parent instanceof PanelComponent) {
                    ((PanelComponent) parent).addToPanel(view);
                }

            }

            //notify the children that the panel has been attached
            for (int i = 0; i < getChildCount(); i++)
                getChild(i).onAttached();
        }
    }

    /**
     * Check if this component caches the layout.
     */
    public void readCacheFlag() {
        // Reset first, so an absent or empty attribute means not cacheable; a present value has
        // its placeholders expanded and is then evaluated as an expression.
        cacheable = false;
        int key = b.r.a_2.a_3.n();
        String enabled = PlaceholderExpander.expandFull(scope, component.getAttribute(b.r.a_2.a_3.o(key * 2 % key == 0 ? "" : b.r.a_2.a_3.u(71, ""), 4)), context);
        if (enabled != null && !enabled.equals(""))
            cacheable = ExpressionParser.evaluate(enabled);
    }

    /**
     * Teardown: it removes this panel's views from their `FloatingPanel`, destroys the component,
     * drops its children and unregisters the keyboard listener.
     */
    public void release() {
        View parent = null;
        if (panelLayout != null) {
            if (panelLayout.hasFocus())
                panelLayout.clearFocus();
            // When `panelLayout` sits directly in a `FloatingPanel`, that parent is remembered for
            // focus restore and the panel is removed from it. When `panelLayout` sits inside this
            // panel's own wrapper, the wrapper is removed instead and `parent` stays null, so no
            // focus is restored in that case.
            if (panelLayout.getParent() != null && panelLayout.getParent() instanceof FloatingPanel) {
                parent = (View) panelLayout.getParent();
                ((FloatingPanel) panelLayout.getParent()).removeView(panelLayout);
            } else if (panelLayout.getParent() != null && panelLayout.getParent() instanceof FixedHeightContainer && panelLayout.getParent() == this.panelWrapper) {
                if (this.panelWrapper.getParent() != null && this.panelWrapper.getParent() instanceof FloatingPanel) {
                    if (this.panelWrapper instanceof View) {
                        ((FloatingPanel) this.panelWrapper.getParent()).removeView((View) this.panelWrapper);
                        // The wrapper is cleared only in this branch, so `getView` afterwards
                        // falls back to `panelLayout`, which is then nulled below.
                        this.panelWrapper = null;
                    }
                }
            }

            // `onDestroy` runs while `panelLayout` and `children` are still set.
            this.onDestroy();
            this.panelLayout = null;
            // Children are dropped from the list without each one being released here.
            children.clear();
            System.gc();

            //give the focus back to the focused view if not detached
            if (!detached && parent != null) {

                // Whatever view in the old parent holds focus is cleared, then re-requests focus
                // 100 ms later on the main looper.
                View focused = parent.findFocus();
                if (focused != null) {
                    focused.clearFocus();
                    final View finalFocused = focused;
                    (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finalFocused.requestFocus();
                        }
                    }, 100);
                }

            }

        }

        // Runs even when `panelLayout` was already null, so the listener is always unregistered.
        AppController appController = AppController.getInstance();
        if (appController.components2.indexOf(keyboardListener) >= 0)
            appController.components2.remove(keyboardListener);
        this.keyboardListener = null;
    }

    /**
     * Creates a new `FloatingPanel` on every call and tags it with `cacheId` so the view can be
     * matched to its component's cache entry.
     */
    public final void buildViews() {
        this.panelLayout = new FloatingPanel(activity);
        ConfigurationActivity configurationActivity = ((ConfigurationActivity) activity2);
        this.panelLayout.setViewManager(configurationActivity.viewController);
        this.panelLayout.setTag(this.cacheId);

        // Only a root panel (no parent) is marked as root; on API 23+, if the current window
        // already has `FLAG_SECURE`, the activity is flagged for a permission recheck.
        if (this.parent == null) {
            this.panelLayout.setRoot(true);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (AppController.getInstance().getActivity() instanceof ConfigurationActivity) {
                    if ((AppController.getInstance().getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0) {
                        ((ConfigurationActivity) AppController.getInstance().getActivity()).needsPermissionRecheck = true;
                    }
                }
            }

        }

        // The window's secure state is compared with an attribute. If the attribute matches and
        // the window lacks `FLAG_SECURE`, `secureWindow` becomes true; if it does not match and
        // the flag is set, `secureWindow` becomes false. Either change sets
        // `needsPermissionRecheck`, and nothing changes when the state already agrees.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (AppController.getInstance().getActivity() instanceof ConfigurationActivity) {
                final int flags = AppController.getInstance().getActivity().getWindow().getAttributes().flags;
                int expectedKey = b.r.a_2.a_3.r();
                String expectedValue = b.r.a_2.a_3.s(2, expectedKey * 2 % expectedKey != 0 ? b.r.a_2.a_3.u(9, "") : "");
                int attributeKey = b.r.a_2.a_3.r();
                boolean equalsIgnoreCase = expectedValue.equalsIgnoreCase(PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(b.r.a_2.a_3.s(3, attributeKey * 5 % attributeKey == 0 ? "" : b.r.a_2.a_3.q("", 29, 82))), context));
                boolean containsSecureFlag = (flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
                if (equalsIgnoreCase) {
                    if (!containsSecureFlag) {
                        ((ConfigurationActivity) AppController.getInstance().getActivity()).secureWindow = true;
                        ((ConfigurationActivity) AppController.getInstance().getActivity()).needsPermissionRecheck = true;
                    }
                } else {
                    if (containsSecureFlag) {
                        ((ConfigurationActivity) AppController.getInstance().getActivity()).secureWindow = false;
                        ((ConfigurationActivity) AppController.getInstance().getActivity()).needsPermissionRecheck = true;
                    }
                }
            }
        }

        // Both the scroll attribute and the refresh attribute have their placeholders expanded
        // before use.
        int scrollableKey = b.r.a_2.a_3.r();
        String scrollableString = this.component.getAttribute(b.r.a_2.a_3.s(5, scrollableKey * 5 % scrollableKey == 0 ? "" : b.r.a_2.a_3.k("", 98, 116)));
        String scrollable = PlaceholderExpander.expandFull(this.scope, scrollableString, context);

        int onRefreshKey = b.r.a_2.a_3.r();
        String onRefreshString = this.component.getAttribute(b.r.a_2.a_3.s(4, onRefreshKey * 4 % onRefreshKey == 0 ? "" : b.r.a_2.a_3.u(78, "")));
        String refreshAction = PlaceholderExpander.expandFull(this.scope, onRefreshString, context);

        // A non-empty refresh action makes a `ComponentPanel` wrapper. The panel goes inside a
        // `PanelScroller` when the scroll value matches, and directly into the wrapper otherwise.
        if (refreshAction != null && !refreshAction.equals("")) {
            // create WrapperPanel layout and add panel;
            this.panelWrapper = new ComponentPanel(activity);

            if (scrollable != null) {
                int key = b.r.a_2.a_3.r();
                if (scrollable.equalsIgnoreCase(b.r.a_2.a_3.s(5, key * 4 % key != 0 ? b.r.a_2.a_3.o("", 74) : ""))) {
                    //create scrollableView to add to wrapperpanel
                    PanelScroller scroller = new PanelScroller(activity);
                    scroller.setPanelView(panelLayout);
                    panelWrapper.setPanelView(scroller);
                } else {
                    this.panelWrapper.setPanelView(panelLayout);
                }
            } else {
                this.panelWrapper.setPanelView(panelLayout);
            }

            ((ComponentPanel) panelWrapper).setOnRefreshListener(new PanelRefreshListener(this, refreshAction));
        } else if (scrollable != null) {
            int key = b.r.a_2.a_3.r();
            if (scrollable.equalsIgnoreCase(b.r.a_2.a_3.s(5, key * 4 % key != 0 ? b.r.a_2.a_3.s(41, "") : ""))) {
                //create scrollableView to wrap the panel
                PanelScroller scroller = new PanelScroller(activity);
                this.panelWrapper = scroller;
                scroller.setPanelView(panelLayout);
            }
        }

        // Styles are applied after the wrapper exists, and the drag-and-drop step in `applyStyles`
        // tests `getView()`, which is the wrapper when one exists.
        this.applyStyles();

        int statusBarKey = b.r.a_2.a_3.r();
        String statusBarStyle = PlaceholderExpander.expandFull(this.scope, this.component.getAttribute(b.r.a_2.a_3.s(2, statusBarKey * 4 % statusBarKey != 0 ? b.r.a_2.a_3.u(29, "") : "")), context);
        // When the style matches, the bar colour comes from the wrapper if the scroll value
        // matches and from `panelLayout` otherwise. A background image or drawable instead flags
        // the panel to take the status bar from the image.
        if (statusBarStyle != null) {
            int styleKey = b.r.a_2.a_3.r();
            if (statusBarStyle.equalsIgnoreCase(b.r.a_2.a_3.s(5, styleKey * 5 % styleKey != 0 ? b.r.a_2.a_3.b("", 48) : ""))) {
                boolean scrollableMatches = false;
                if (scrollable != null) {
                    int scrollKey = b.r.a_2.a_3.r();
                    scrollableMatches = scrollable.equalsIgnoreCase(b.r.a_2.a_3.s(4, scrollKey * 3 % scrollKey != 0 ? b.r.a_2.a_3.q("", 59, 115) : ""));
                }
                if (scrollableMatches) {
                    if (this.panelWrapper.getDrawable() != null && !this.panelWrapper.getDrawable().equals("")) {
                        this.panelLayout.setSettedImageStatusBar(true);
                    } else if (this.panelWrapper.getBackgroundColor() != null)
                        UiHelper.getInstance().setBarColor(this.panelWrapper.getBackgroundColor());
                } else {
                    if (this.panelLayout.backgroundImage == null || this.panelLayout.backgroundImage.equals("")) {
                        if (this.panelLayout.getBackgroundColor() != null)
                            UiHelper.getInstance().setBarColor(this.panelLayout.getBackgroundColor());
                    } else
                        this.panelLayout.setSettedImageStatusBar(true);
                }
            }

            // The UI flags attribute is applied without placeholder expansion, and only when the
            // status bar attribute is non-null.
            int uiFlagsKey = b.r.a_2.a_3.r();
            String w = this.component.getAttribute(b.r.a_2.a_3.s(4, uiFlagsKey * 2 % uiFlagsKey == 0 ? "" : b.r.a_2.a_3.b("", 57)));
            if (w != null && !w.equals("")) UiHelper.getInstance().applyUiFlags(this.panelLayout, w);
        }

        // The current row collects consecutive elements and copies the panel's vertical alignment.
        ChildLayout childLayout = new ChildLayout(activity);
        childLayout.setTag(this.cacheId);
        childLayout.setComponentVerticalAlignment(panelLayout.getComponentVerticalAlignement());
        View v;
        ConfigurationVisualComponent element = null;
        BaseComponent c;
        boolean parseExpressions = false;

        ArrayList<ConfigurationVisualComponent> compos = new ArrayList<>();
        ArrayList<ConfigurationVisualComponent> elements = new ArrayList<>();

        // `parseExpressions` becomes true only when the first attribute is present and the second
        // attribute's value matches; it drives attribute inheritance in the second pass.
        int presenceKey = b.r.a_2.a_3.r();
        if (this.component.getAttribute(b.r.a_2.a_3.s(3, presenceKey * 4 % presenceKey == 0 ? "" : b.r.a_2.a_3.d(88, 70, ""))) != null) {
            int inheritKey = b.r.a_2.a_3.r();
            String s = this.component.getAttribute(b.r.a_2.a_3.s(5, inheritKey * 3 % inheritKey == 0 ? "" : b.r.a_2.a_3.m(98, 83, "")));
            int valueKey = b.r.a_2.a_3.r();
            parseExpressions = s.equalsIgnoreCase(b.r.a_2.a_3.s(2, valueKey * 2 % valueKey != 0 ? b.r.a_2.a_3.o("", 117) : ""));
        }

        // First pass: children of one kind are created at once with null context and no parent, so
        // they are not added to `children` or `panelLayout`. All other children are deferred into
        // `compos`, and any whose position attribute matches marks the layout as holding
        // absolute-position children.
        for (ConfigurationVisualComponent child : ((ConfigurationVisualComponentVTPanel) this.component).components) {

            int kindKey = b.r.a_2.a_3.r();
            if (!child.component.summary.equalsIgnoreCase(b.r.a_2.a_3.s(4, kindKey * 4 % kindKey != 0 ? b.r.a_2.a_3.b("", 84) : ""))) {
                compos.add(child);

                //mark the panel when this child uses absolute positioning
                int positionKey = b.r.a_2.a_3.r();
                String isOverPanel = PlaceholderExpander.expandFull(scope, child.getAttribute(b.r.a_2.a_3.s(6, positionKey * 2 % positionKey != 0 ? b.r.a_2.a_3.m(90, 69, "") : "")), context);
                if (isOverPanel != null) {
                    int overKey = b.r.a_2.a_3.r();
                    if (isOverPanel.equalsIgnoreCase(b.r.a_2.a_3.s(5, overKey * 5 % overKey == 0 ? "" : b.r.a_2.a_3.k("", 52, 82))))
                        ((app.layout.component.PanelComponent) this.getView()).setContainsAbsolutePositionChildren(true);
                }
                continue;
            }
            activity2.viewController.createComponent(scope, child, null, null);
        }

        // The cast requires `getView()`, whether wrapper or panel, to be an
        // `app.layout.component.PanelComponent`.
        app.layout.component.PanelComponent layout = (app.layout.component.PanelComponent) this.getView();

        // Absolute-positioned layouts skip row grouping; `addLazyChildren` creates each child and
        // orders it by zIndex.
        if(layout.isAbsolutePositioned()){
            addLazyChildren(compos);
            return;
        }

        // Second pass: elements are queued until one of the marker kind arrives. At a marker, a
        // single queued element goes straight into `panelLayout`, while two or more go into the
        // current `ChildLayout`, which is then added. For example, A, B, marker, C, marker puts A
        // and B in one row and C directly in the panel; the marker itself is never created.
        for (ConfigurationVisualComponent conChild : compos) {
            int kindKey = b.r.a_2.a_3.r();
            if (conChild.component.summary.equalsIgnoreCase(b.r.a_2.a_3.s(4, kindKey * 4 % kindKey != 0 ? b.r.a_2.a_3.q("", 31, 5) : ""))) {

                // With one queued element, no row is used, so a lone element is never wrapped in a
                // `ChildLayout`.
                if (elements.size() == 1) {
                    element = elements.get(0);
                    c = activity2.viewController.createComponent(scope, element, context, this);
                    if (c != null) {
                        v = c.getView();
                        if (v != null) {
                            panelLayout.addView(v);
                            this.children.add(c);
                        }
                    }
                }else{
                    for (int i = 0; i < elements.size(); i++) {
                        element = elements.get(i);
                        c = activity2.viewController.createComponent(scope, element, context, this);
                        if (c != null) {
                            v = c.getView();
                            if (v != null) {
                                childLayout.addView(v);
                                this.children.add(c);
                            }
                        }
                    }

                    // An empty queue, or one whose components all returned null, leaves the row
                    // empty, so no empty row is added.
                    if (childLayout.getChildCount() > 0) {
                        panelLayout.addView(childLayout);
                        // A fresh row is made so the next group does not add views into a layout
                        // that already has a parent.
                        childLayout = new ChildLayout(activity);
                        childLayout.setTag(this.cacheId);
                        childLayout.setComponentVerticalAlignment(panelLayout.getComponentVerticalAlignement());
                    }
                }

                elements.clear();
            } else {
                elements.add(conChild);
            }

            // Inheritance runs after the element is queued but before it is created at a later
            // flush, so every inherited attribute is in place at creation; only keys the element
            // lacks are copied.
            if (parseExpressions) {
                // inherit the panel attributes this element doesn't define
                for (String key : this.component.getAttributesKeys()) {
                    if (conChild.getAttribute(key) == null)
                        conChild.putInheritedAttribute(key, this.component.getAttribute(key));
                }
            }
        }

        // The trailing group after the last marker is flushed the same way, except that the row is
        // added even if no child view was placed in it.
        if (elements.size() >= 1) {

            if (elements.size() == 1) {
                element = elements.get(0);
                c = activity2.viewController.createComponent(scope, element, context, this);
                if (c != null) {
                    v = c.getView();
                    if (v != null) {
                        panelLayout.addView(v);
                        this.children.add(c);
                    }
                }
            }else{

                for (int i = 0; i < elements.size(); i++) {
                    element = elements.get(i);
                    c = activity2.viewController.createComponent(scope, element, context, this);
                    if (c != null) {
                        v = c.getView();
                        if (v != null) {
                            childLayout.addView(v);
                            this.children.add(c);
                        }
                    }
                }

                panelLayout.addView(childLayout);
            }
        }
    }

    /**
     * Creates every child not of the skipped kind. It inserts a child by zIndex when the panel
     * layout is ready; otherwise it only appends the child to `children` without adding its view.
     */
    public final void addLazyChildren(List<ConfigurationVisualComponent> compos) {
        for (ConfigurationVisualComponent conChild : compos) {
            int kindKey = b.r.a_2.a_3.c();
            if (!conChild.component.summary.equalsIgnoreCase(b.r.a_2.a_3.d(50, 4, kindKey * 5 % kindKey != 0 ? b.r.a_2.a_3.q("", 101, 95) : ""))){

                BaseComponent c = activity2.viewController.createComponent(scope, conChild, context, this);
                if(panelLayout.layoutReady) {
                    insertChild(c);
                }else {
                    this.children.add(c);
                }
            }
        }
    }

    /**
     * When the shift attribute matches, a new `KeyboardShiftController` is created for
     * `panelLayout` and registered once, after removing any equal entry. The window is then set to
     * `ADJUST_RESIZE` so it resizes for the soft keyboard.
     */
    public final void setupSoftInput() {
        int shiftKey = b.r.a_2.a_3.j();
        String softKeyBoardShift = this.component.getAttribute(b.r.a_2.a_3.k(shiftKey * 4 % shiftKey == 0 ? "" : b.r.a_2.a_3.m(8, 118, ""), 5, 124));
        if (softKeyBoardShift != null) {
            int valueKey = b.r.a_2.a_3.j();
            if (softKeyBoardShift.equalsIgnoreCase(b.r.a_2.a_3.k(valueKey * 4 % valueKey == 0 ? "" : b.r.a_2.a_3.m(56, 37, ""), 4, 25))) {
                keyboardListener = new KeyboardShiftController(this, panelLayout);

                AppController appController = AppController.getInstance();
                if (appController.components2.indexOf(keyboardListener) >= 0)
                    appController.components2.remove(keyboardListener);
                appController.components2.add(keyboardListener);

                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
    }

    /**
     * Runs during `buildViews` and again whenever the panel is hovered, so each step below must
     * tolerate being repeated.
     */
    public final void applyStyles() {
        this.applyDimensions();
        this.applyMargins();
        this.applyPadding();

        this.applyBackground();
        this.applyBorder();
        this.applyBackgroundColor();
        this.applyEffects();
        this.applyBackgroundDrawable();
        this.applyTwoToneColors();
        this.applyAlignment();
        this.applyContentDescription();

        this.applyEnabled();
        this.applyAccessibility();
        this.setupSoftInput();

        int tapKey = b.r.a_2.a_3.a();
        String onTapActionString = this.component.getAttribute(b.r.a_2.a_3.b(tapKey * 5 % tapKey != 0 ? b.r.a_2.a_3.i(86, 5, "") : "", 4));
        String onTapAction = PlaceholderExpander.expandFull(this.scope, onTapActionString, context);

        // Any existing click listener is removed and clickability reset on every pass, so
        // restyling does not stack listeners and a removed tap action leaves the panel
        // non-clickable; `setOnClickListener` makes the view clickable again.
        if (this.panelLayout.hasOnClickListeners()) this.panelLayout.setOnClickListener(null);
        this.panelLayout.setClickable(false);
        if (onTapAction != null && !onTapAction.equals("")) {
            int idKey = b.r.a_2.a_3.a();
            String id_ = this.component.getAttribute(b.r.a_2.a_3.b(idKey * 3 % idKey == 0 ? "" : b.r.a_2.a_3.u(117, ""), 5));
            String id = PlaceholderExpander.expandFull(this.scope, id_, context);
            // A non-empty id attribute builds the listener from that id. Otherwise, a list context
            // supplies the item id and index, and with no context a plain listener is used. An
            // exception while reading the context leaves no listener.
            if (id != null && !id.equals("")) {
                this.panelLayout.setOnClickListener(new ActionClickListener(this.scope, 1002, onTapAction, id, null, null));
            } else if (this.context != null) {
                try {
                    int listItem = this.context.getId();
                    int index = this.context.index;
                    this.panelLayout.setOnClickListener(new ActionClickListener(this.scope, 1002, onTapAction, listItem, index, null, null));
                } catch (Exception e) {
                }
            } else
                this.panelLayout.setOnClickListener(new ActionClickListener(this.scope, 1002, onTapAction, null, null));
        }

        // Drag and drop is set up only when `getView()` is a `FloatingPanel`. An empty attribute
        // passes null, which clears any manager set on the panel earlier.
        if (this.getView() != null && this.getView() instanceof FloatingPanel) {
            DragDropManager dndManager = null;
            FloatingPanel panel = ((FloatingPanel) this.getView());
            int dragKey = b.r.a_2.a_3.j();
            String attribute6 = this.component.getAttribute(b.r.a_2.a_3.k(dragKey * 3 % dragKey != 0 ? b.r.a_2.a_3.o("", 76) : "", 5, 101));

            if (attribute6 != null && !attribute6.isEmpty()) {
                dndManager = new DragDropManager(panel, attribute6, scope);
                this.dragDropManager = dndManager;
            }

            panel.setDragAndDropManager(dndManager);
        }

        // When the aspect attribute matches, the background keeps its aspect ratio and both
        // alignment attributes have their placeholders expanded and are compared before the
        // alignments are set.
        int aspectKey = b.r.a_2.a_3.a();
        String s = this.component.getAttribute(b.r.a_2.a_3.b(aspectKey * 2 % aspectKey != 0 ? b.r.a_2.a_3.o("", 49) : "", 2));
        s = PlaceholderExpander.expandFull(scope, s, context);
        if (s != null) {
            int keepKey = b.r.a_2.a_3.a();
            if (s.equalsIgnoreCase(b.r.a_2.a_3.b(keepKey * 3 % keepKey == 0 ? "" : b.r.a_2.a_3.i(114, 89, ""), 2))) {
                this.panelLayout.setBackgroundAspectKeep(true);
                int horizontalKey = b.r.a_2.a_3.a();
                String h = this.component.getAttribute(b.r.a_2.a_3.b(horizontalKey * 4 % horizontalKey != 0 ? b.r.a_2.a_3.g("", 41, 49) : "", 4));
                String wonBackgroundAlign = PlaceholderExpander.expandFull(scope, h, context);
                int alignKey = b.r.a_2.a_3.a();
                if (wonBackgroundAlign.equalsIgnoreCase(b.r.a_2.a_3.b(alignKey * 5 % alignKey == 0 ? "" : b.r.a_2.a_3.s(102, ""), 5))) {
                    this.panelLayout.setBackgroundHorizontalAlign("");
                } else {
                    int fallbackKey = b.r.a_2.a_3.a();
                    if (wonBackgroundAlign.equalsIgnoreCase(b.r.a_2.a_3.b(fallbackKey * 2 % fallbackKey == 0 ? "" : b.r.a_2.a_3.u(93, ""), 4)))
                        this.panelLayout.setBackgroundHorizontalAlign("");
                    else
                        this.panelLayout.setBackgroundHorizontalAlign("");
                }
                int verticalKey = b.r.a_2.a_3.a();
                String igetAlign = this.component.getAttribute(b.r.a_2.a_3.b(verticalKey * 3 % verticalKey != 0 ? b.r.a_2.a_3.i(54, 15, "") : "", 4));
                String heightBackgroundAlign = PlaceholderExpander.expandFull(scope, igetAlign, context);
                int verticalAlignKey = b.r.a_2.a_3.a();
                if (heightBackgroundAlign.equalsIgnoreCase(b.r.a_2.a_3.b(verticalAlignKey * 5 % verticalAlignKey == 0 ? "" : b.r.a_2.a_3.k("", 53, 87), 5)))
                    this.panelLayout.setBackgroundVerticalAlign("");
                else {
                    int verticalFallbackKey = b.r.a_2.a_3.a();
                    if (heightBackgroundAlign.equalsIgnoreCase(b.r.a_2.a_3.b(verticalFallbackKey * 4 % verticalFallbackKey != 0 ? b.r.a_2.a_3.q("", 18, 55) : "", 4)))
                        this.panelLayout.setBackgroundVerticalAlign("");
                    else
                        this.panelLayout.setBackgroundVerticalAlign("");
                }
            }
        }
    }

    /**
     * Renders a snapshot of the panel at its current size; `Bitmap.createBitmap` rejects a zero
     * width or height, so the panel must already be laid out.
     */
    @Override
    public Bitmap loadBitmap(String invalidateFrom) {
        Bitmap bitmap = Bitmap.createBitmap(this.panelLayout.getWidth(), this.panelLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // `drawColor` fills the whole canvas, so when the background colour below also parses, it
        // paints over this colour completely.
        if (invalidateFrom != null) {
            String invalidateFor = PlaceholderExpander.expandFull(this.scope, invalidateFrom, context);
            Integer color = app.maps.model.CollectionFilters.parseColor(invalidateFor);
            if (color != null)
                canvas.drawColor(color);
        }

        int colorKey = b.r.a_2.a_3.h();
        String backGroundColor = this.component.getAttribute(b.r.a_2.a_3.i(1, 18, colorKey * 5 % colorKey == 0 ? "" : b.r.a_2.a_3.q("", 9, 21)));
        Integer color = app.maps.model.CollectionFilters.parseColor(PlaceholderExpander.expandFull(this.scope, backGroundColor, context));
        if (color != null)
            canvas.drawColor(color);

        // The background image is scaled into the full panel rectangle, stretching it if its
        // aspect differs.
        int imageKey = b.r.a_2.a_3.h();
        String backgroundImage = this.component.getAttribute(b.r.a_2.a_3.i(4, 97, imageKey * 2 % imageKey == 0 ? "" : b.r.a_2.a_3.k("", 89, 59)));
        backgroundImage = PlaceholderExpander.expandFull(this.scope, backgroundImage, context);
        if (backgroundImage != null) {
            Bitmap background = AppController.getInstance().getHelper().loadScaledBitmap(backgroundImage, this.panelLayout.getWidth(), this.panelLayout.getHeight(), context);
            if (background != null) {
                canvas.drawBitmap(background, new Rect(0, 0, background.getWidth(), background.getHeight()),
                        new Rect(0, 0, this.panelLayout.getWidth(), this.panelLayout.getHeight()), null);
            }
        }

        // The panel's own view tree is drawn last, on top of the colour and image layers.
        this.panelLayout.draw(canvas);

        return bitmap;
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    /**
     * State flags are refreshed first, then exactly one branch runs in a fixed priority:
     * pressed/hovered, hidden, long-clickable, clickable, then the named events. It returns false
     * only when pressed or hovered with no view, and true otherwise.
     */
    @Override
    public boolean isEnabledFor(String event) {
        applyStateFlags(event);

        if (isPressedOrHovered()) {
            if (getView() == null)
                return false;

            if (this.focusable)
                ((ConfigurationActivity) AppController.getInstance().getActivity()).defineNewViewInFocus(this.getView());

            if (this.hovered)
                applyStyles();

            // A press is forwarded to every child with one event value, so children restyle along
            // with the panel.
            if (this.pressed) {
                for (BaseComponent child : this.children) {
                    int eventKey = b.r.a_2.a_3.l();
                    child.isEnabledFor(b.r.a_2.a_3.m(110, 1, eventKey * 4 % eventKey == 0 ? "" : b.r.a_2.a_3.k("", 10, 124)));
                }
            }

            // Focusable panels are re-laid out and redrawn after focus moves to them.
            if (this.focusable) {
                this.getView().requestLayout();
                this.getView().invalidate();
            }

        } else if (isHidden()) {
            updateVisibility();
        } else if (longClickable) {
            scrollToEnd();
        } else if (clickable) {
            // A click resets the wrapper's scroll state and scrolls it to the top before clearing
            // the flags; with no wrapper, nothing happens.
            if (panelWrapper != null) {
                panelWrapper.setScrollState(0);
                panelWrapper.scrollToPosition(0, 0);
                resetFlags();
            }

        } else {
            int callKey = b.r.a_2.a_3.l();
            if (b.r.a_2.a_3.m(98, 5, callKey * 4 % callKey != 0 ? b.r.a_2.a_3.k("", 66, 12) : "").equalsIgnoreCase(event)) {
                this.applyOnCall();
            } else {
                int attachKey = b.r.a_2.a_3.l();
                if (b.r.a_2.a_3.m(6, 5, attachKey * 3 % attachKey != 0 ? b.r.a_2.a_3.s(116, "") : "").equalsIgnoreCase(event)) {
                    // The soft input setup runs before `attach`, and `attach` builds views only if
                    // none exist yet.
                    setupSoftInput();
                    attach(false);
                } else {
                    int releaseKey = b.r.a_2.a_3.l();
                    if (b.r.a_2.a_3.m(6, 3, releaseKey * 5 % releaseKey != 0 ? b.r.a_2.a_3.m(1, 29, "") : "").equalsIgnoreCase(event)) {
                        release();
                    }
                }
            }
        }

        return true;
    }

    /**
     * Returns the wrapper when it is a `ViewGroup`, otherwise `panelLayout`, which is null before
     * building and after `release`.
     */
    @Override
    public View getView() {
        if (this.panelWrapper != null && this.panelWrapper instanceof ViewGroup)
            return (View) this.panelWrapper;

        return this.panelLayout;
    }

    @Override
    public BaseComponent getChild(int i) {
        // Throws `IndexOutOfBoundsException` for an index outside `0..getChildCount()-1`.
        return this.children.get(i);
    }

    @Override
    public int getChildCount() {
        return this.children.size();
    }

    /**
     * Cacheable panels stop after reading the flag and are built later by `attach`.
     */
    @Override
    public void init(InterfaceView scope) {
        super.init(scope);
        readCacheFlag();

        if (!cacheable)
            buildViews();
    }

    @Override
    public boolean isCollapsed() {
        return true;
    }

    /**
     * Inserts before the first child with a greater zIndex, so equal values go after existing
     * ones. For example, zIndices 1, 3, 5 plus a new 3 gives index 2. Null components or
     * components without a view are ignored, and every view must be a `CellLayoutBase`.
     */
    public void insertChild(BaseComponent bc) {
        if (bc == null || bc.getView() == null) return;

        if (children.size() > 0) {
            int index = 0;
            for (BaseComponent child : children) {
                if (((CellLayoutBase) bc.getView()).getzIndex() < ((CellLayoutBase) child.getView()).getzIndex())
                    break;
                index += 1;
            }

            children.add(index, bc);
            // The same index is used for the list and the view group, which relies on both holding
            // the same children in the same order.
            panelLayout.addView(bc.getView(), index);

        } else {
            children.add(bc);
            panelLayout.addView(bc.getView());
        }
    }

    /**
     * With a wrapper, the view is added only when the wrapper's panel view is a `FloatingPanel`;
     * otherwise it is not added at all.
     */
    public final void addToPanel(View v) {
        FloatingPanel panel;
        if (this.panelWrapper != null) {
            if (this.panelWrapper.getPanelView() instanceof FloatingPanel) {
                panel = (FloatingPanel) this.panelWrapper.getPanelView();
            } else {
                return;
            }

        } else {
            panel = this.panelLayout;
        }
        panel.addView(v);
    }

    /**
     * Scrolls the wrapper to the bottom of its first child; nothing happens without a `ViewGroup`
     * wrapper.
     */
    public void scrollToEnd() {
        if (this.panelWrapper == null)
            return;

        if (panelWrapper instanceof ViewGroup) {
            if (panelWrapper instanceof NestedScrollView) {
                ((NestedScrollView) panelWrapper).post(new Runnable() {
                    @Override
                    public void run() {
                        panelWrapper.scrollToPosition(0, ((ViewGroup) panelWrapper).getChildAt(0).getBottom());
                    }
                });
            } else {
                panelWrapper.scrollToPosition(0, ((ViewGroup) panelWrapper).getChildAt(0).getBottom());
            }
            resetFlags();
        }
    }
}
