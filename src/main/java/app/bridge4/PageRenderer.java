/*
 * Builds the Android view tree for a configured page and rebuilds it when the target view changes.
 * startPageLoad arms an optional delayed loading dialog and calls loadPage, which resolves a
 * ViewState through the router. On a full page change it clears the shared registries, builds the
 * area tree with addAreas, finds each leaf area by name and fills it through addComponents and
 * createView; otherwise it re-fills only the areas named by the state's parameters. Masked-input
 * and password fields gathered during the build land in deferredViews or deferredGroups and are
 * sorted at the end. bindViews must run first, since it sets the root, content and menu-bar views
 * that every build writes into, and updateLayoutSize later resizes areas from their weights.
 */
package app.bridge4;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.core2.AppController;
import app.core2.BarAwareActivity;
import app.core2.ConfigurationActivity;
import app.core2.ThemeStyler;
import app.core2.ViewRegistry;
import app.ui.component.AppRuntime;
import app.ui.component.BaseComponent;
import app.ui.component.ButtonComponent;
import app.ui.component.CheckboxComponent;
import app.ui.component.ComponentPopup;
import app.ui.component.CompositeComponent;
import app.ui.component.ConfigListComponent;
import app.ui.component.ConfigurableComponent;
import app.ui.component.ConfigurableComponent2;
import app.ui.component.FramedPanelElement;
import app.ui.component.GridComponent;
import app.ui.component.HiddenComponent;
import app.ui.component.InterfaceScreen;
import app.ui.component.ItemContainer;
import app.core.component.LabelComponent;
import app.ui.component.ListComponent;
import app.ui.component.ListComponentView;
import app.ui.component.MaskedInputField;
import app.ui.component.PageView;
import app.ui.component.PanelComponent;
import app.ui.component.PasswordComponent;
import app.core.component.PasswordField;
import app.ui.component.RadioButtonElement;
import app.ui.component.SelectorComponent;
import app.core.component.SliderComponent;
import app.ui.component.StaticTablePresenter;
import app.ui.component.TableGridView;
import app.ui.component.TextComponent;
import app.ui.component.VideoComponent;
import app.ui.component.WebPageFragment;
import app.ui.component.WidgetWebView;
import app.ui.action.ActionItem;
import app.carousel.CardSelectorView;
import app.ui.checkbox.indicator.CheckBoxElement;
import app.ui.radio.RadioTab;
import app.ui.toggle.SwitchPreference;
import app.cache.PipController;
import app.core3.InterfaceView;
import app.core.config.context.AppContext;
import app.core.cursor.ItemCursor;
import app.map.view.MapComponent;
import app.config3.ConfigurationReader;
import app.settings2.ServiceLocator;
import app.settings2.SettingsException;
import app.settings2.SettingsStore;
import app.settings2.ViewRouter;
import app.settings2.ViewState;
import app.cache2.UiHelper;
import app.cache2.ViewTags;
import app.core.view.ViewFactory;
import app.maps.model.CollectionFilters;
import app.collections.CollectionUtil;
import support.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.dorlevan.VTLinearLayout;
import net.dorlevan.VTStatusLinearLayout;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLayout;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationView;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualArea;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHTMLArea;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPopup;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTText;

/**
 * One renderer serves one ConfigurationActivity; its fields hold the current page's identity, its
 * area tree and the fields collected while building it, and they are replaced or cleared on each
 * rebuild.
 */
public class PageRenderer {

    /**
     * Only checked for null, in createLegacyMap: a non-null value lets the map branch of
     * createView build a MapComponent, and the provider object itself is never used.
     */
    @Deprecated
    public static LegacyMapProvider legacyMapProvider;

    /**
     * Static and shared by every renderer; createView's last branch compares each key
     * case-insensitively with the component's summary and builds a ConfigurableComponent from the
     * first matching factory.
     */
    public static Map<String, ViewFactory> customFactories = new HashMap<String, ViewFactory>();

    // Screens created on the current page, keyed by the interface session they show
    public SessionRegistry componentTracker = new SessionRegistry();

    /**
     * Set by updatePageState; loadPage copies the old value first so track can report both the
     * previous and the new page.
     */
    public String pageName;
    /**
     * Parameters merged across loads of the same page by updatePageState, and used to build
     * pageKey.
     */
    public Map<String, String> pageParams;
    public ConfigurationActivity activity;
    /**
     * Masked-input and password fields with non-empty names that have no ComponentPopup ancestor;
     * filled by createView, sorted by numeric name after a build, and pruned by tag on a partial
     * refresh.
     */
    public List<BaseComponent> deferredViews;
    /**
     * Masked-input and password fields inside a popup, grouped under the popup's cacheId; each
     * group is sorted separately after a build.
     */
    public Map<String, List<BaseComponent>> deferredGroups;
    /**
     * Top of the area tree for the page on screen; null before the first build, in which case the
     * builders empty rootLayout directly instead of calling clearAll.
     */
    public ItemContainer rootArea;
    /**
     * Created lazily by the delayed task in startPageLoad, which creates one only while this field
     * is null.
     */
    public ProgressDialog loadingDialog = null;
    /**
     * startPageLoad resets it to false; the delayed task checks it before and after creating the
     * dialog and skips showing it once it is true.
     */
    public boolean loadCancelled = false;
    /**
     * Background thread whose looper runs the delayed loading-dialog task; each startPageLoad
     * quits the previous one before starting another.
     */
    public HandlerThread loaderThread = null;
    /**
     * Set by bindViews from a resource id; each build sets its orientation, layout params and tag
     * and uses it as rootArea's container.
     */
    public VTLinearLayout rootLayout;
    /**
     * Set by bindViews; applyContentLayout gives it full width and BarAwareActivity.l_h as height
     * on every build.
     */
    public LinearLayout contentLayout;
    /**
     * Only assigned here, in bindViews.
     */
    public FrameLayout overlayLayout;
    /** The layout's menu bar: its VTStatusLinearLayout, which takes the bar color. */
    public View menuBar;

    /**
     * Page id followed by its merged parameters, recomputed by updatePageState on each loadPage.
     */
    public String pageKey;
    /**
     * Name of the area being filled; addComponents sets it before each component, and createView
     * copies it into each view's tag, which removeViewsByPage later matches.
     */
    public String layoutName;

    /**
     * Only the deferred collections are created here; the layout fields stay null until bindViews
     * runs.
     */
    public PageRenderer(ConfigurationActivity activityparam) {
        activity = activityparam;
        deferredViews = new ArrayList<BaseComponent>();
        deferredGroups = new HashMap<String, List<BaseComponent>>();
    }

    /**
     * Static, so it changes the map branch for every renderer at once.
     */
    @Deprecated
    public static void setLegacyMapProvider(LegacyMapProvider provider) {
        PageRenderer.legacyMapProvider = provider;
    }

    /**
     * Delegates to createView and, when a view comes back, ties it to its Android view through
     * ViewTags; the PageView branch returns null, so nothing is bound for it.
     */
    public BaseComponent createComponentView(InterfaceView mView, ConfigurationVisualComponent mComponent,
                                             ItemCursor ctx, BaseComponent mParentView) {
        BaseComponent mNewView = createView(mView, mComponent, ctx, mParentView);
        if (mNewView != null)
            ViewTags.bindItem(mNewView, mNewView.getView());
        return mNewView;
    }


    /**
     * Applies attribute overrides and the theme to the component, then compares component.summary
     * case-insensitively with a chain of type names from StringDecoder; the first match picks the
     * class. Most branches set context, component, inherited attributes and tag, call init with
     * mView, and fall through to the shared applyAccessibility at the end. Screens, masked and
     * password fields, page views, popups, map placeholders, the API-level fallback, custom
     * factories and the text fallback return early and call applyAccessibility themselves.
     */
    public final BaseComponent createView(InterfaceView mView, ConfigurationVisualComponent mComponent, ItemCursor ctx,
                                BaseComponent mParentView) {

        // Not a copy: overrides and theme below change the caller's object, which is why
        // addComponents passes a clone.
        ConfigurationVisualComponent transformed = mComponent;
        int seed;

        // Apply attribute overrides before the component is built
        String attrs = transformed.getAttribute(StringDecoder.decodeM(116, 4, (seed = StringDecoder.seedL()) * 4 % seed == 0 ? "" : StringDecoder.decodeG("", 73, 112)));
        if ((attrs != null) && (!attrs.isEmpty()))
            ServiceLocator.getAppContext().applyAttribute(transformed, attrs);

        // Runs once before dispatch, so each branch that stores transformed has its init read the
        // themed component.
        ThemeStyler.applyThemeElements(transformed, ctx, false, mView);

        BaseComponent newView = null;
        // Text views take their context through setConfigurationContext rather than the context
        // field the other branches assign.
        if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(3, 2, (seed = StringDecoder.seedL()) * 2 % seed != 0 ? StringDecoder.decodeQ("", 103, 122) : ""))) {
            TextComponent textView = new TextComponent(activity);
            newView = textView;
            textView.setConfigurationContext(ctx);
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            textView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(8, 1, (seed = StringDecoder.seedL()) * 4 % seed != 0 ? StringDecoder.decodeM(86, 123, "") : ""))) {
            ConfigurableComponent2 configComponent = new ConfigurableComponent2(activity);
            newView = configComponent;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            configComponent.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(43, 3, (seed = StringDecoder.seedL()) * 4 % seed == 0 ? "" : StringDecoder.decodeB("", 99)))) {
            ButtonComponent buttonView = new ButtonComponent(activity);
            newView = buttonView;
            newView.context = ctx;
            newView.component = transformed;
            newView.tag = this.layoutName;
            newView.inheritAttributes(mParentView);
            buttonView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(90, 2, (seed = StringDecoder.seedL()) * 3 % seed == 0 ? "" : StringDecoder.decodeO("", 81)))) {
            // The screen is registered only after init, because its activeSession key is read from
            // the initialised screen.
            InterfaceScreen screen2 = new InterfaceScreen(activity, this);
            screen2.context = ctx;
            screen2.component = transformed;
            screen2.tag = layoutName;
            screen2.inheritAttributes(mParentView);
            screen2.init(mView);
            componentTracker.sessions.put(screen2.activeSession, screen2);
            screen2.applyAccessibility();
            return screen2;
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(31, 3, (seed = StringDecoder.seedL()) * 4 % seed == 0 ? "" : StringDecoder.decodeM(100, 12, "")))) {
            CheckboxComponent checkboxView = new CheckboxComponent(activity);
            newView = checkboxView;
            newView.context = ctx;
            newView.component = transformed;
            newView.tag = this.layoutName;
            newView.inheritAttributes(mParentView);
            checkboxView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(71, 3, (seed = StringDecoder.seedL()) * 4 % seed == 0 ? "" : StringDecoder.decodeM(104, 120, "")))) {
            PasswordComponent passwordView = new PasswordComponent(activity);
            newView = passwordView;
            newView.context = ctx;
            newView.component = transformed;
            newView.tag = this.layoutName;
            newView.inheritAttributes(mParentView);
            passwordView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(38, 4, (seed = StringDecoder.seedL()) * 5 % seed != 0 ? StringDecoder.decodeK("", 21, 79) : ""))) {
            // After init, a field whose own name and component name are both non-empty is filed
            // for later ordering: inside a popup it joins that popup's group, otherwise
            // deferredViews.
            MaskedInputField maskedInputField = new MaskedInputField(activity);
            maskedInputField.setConfigurationContext(ctx);
            maskedInputField.component = transformed;
            maskedInputField.inheritAttributes(mParentView);
            maskedInputField.tag = this.layoutName;
            maskedInputField.init(mView);
            if ((maskedInputField.name != null) && (!maskedInputField.name.isEmpty()) && (maskedInputField.component.name != null) && (!maskedInputField.component.name.isEmpty())) {
                StringBuilder popupName = new StringBuilder();
                // A popup ancestor with an empty cacheId leaves the builder empty, so the field is
                // added to neither collection.
                if (findPopupName(maskedInputField, popupName)) {
                    if (popupName.length() > 0) {
                        // Creates the group list on first use so fields of the same popup share
                        // one list.
                        if (deferredGroups.get(popupName.toString()) == null)
                            deferredGroups.put(popupName.toString(), new ArrayList<BaseComponent>());
                        deferredGroups.get(popupName.toString()).add(maskedInputField);
                    }
                } else {
                    deferredViews.add(maskedInputField);
                }
            }
            maskedInputField.applyAccessibility();
            return maskedInputField;
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(54, 1, (seed = StringDecoder.seedL()) * 5 % seed != 0 ? StringDecoder.decodeM(77, 5, "") : ""))) {
            // Same filing rules as the masked-input branch: named fields go to the popup's group
            // or to deferredViews.
            PasswordField passwordView = new PasswordField(activity);
            passwordView.setConfigurationContext(ctx);
            passwordView.component = transformed;
            passwordView.inheritAttributes(mParentView);
            passwordView.tag = this.layoutName;
            passwordView.init(mView);
            if ((passwordView.name != null) && (!passwordView.name.isEmpty()) && (passwordView.component.name != null) && (!passwordView.component.name.isEmpty())) {
                StringBuilder popupName = new StringBuilder();
                if (findPopupName(passwordView, popupName)) {
                    if (popupName.length() > 0) {
                        if (deferredGroups.get(popupName.toString()) == null)
                            deferredGroups.put(popupName.toString(), new ArrayList<BaseComponent>());
                        deferredGroups.get(popupName.toString()).add(passwordView);
                    }
                } else {
                    deferredViews.add(passwordView);
                }
            }
            passwordView.applyAccessibility();
            return passwordView;
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(27, 4, (seed = StringDecoder.seedL()) * 5 % seed != 0 ? StringDecoder.decodeS(8, "") : ""))) {
            HiddenComponent hiddenView = new HiddenComponent(activity);
            newView = hiddenView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            hiddenView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(25, 3, (seed = StringDecoder.seedL()) * 3 % seed != 0 ? StringDecoder.decodeQ("", 39, 81) : ""))) {
            AppRuntime apprComponent = new AppRuntime(activity);
            newView = apprComponent;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            apprComponent.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(10, 1, (seed = StringDecoder.seedL()) * 2 % seed != 0 ? StringDecoder.decodeK("", 13, 103) : ""))) {
            // Subtype chooses ListComponentView for either of two names and LabelComponent for a
            // third; otherwise the classMarker attribute picks ConfigListComponent or
            // GridComponent, and a null or unmatched marker gives ListComponent.
            String subtype = transformed.getAttribute(StringDecoder.decodeM(23, 2, (seed = StringDecoder.seedL()) * 4 % seed != 0 ? StringDecoder.decodeG("", 91, 117) : ""));
            if (subtype.equalsIgnoreCase(StringDecoder.decodeM(33, 5, (seed = StringDecoder.seedL()) * 3 % seed == 0 ? "" : StringDecoder.decodeQ("", 32, 121))) || subtype.equalsIgnoreCase(StringDecoder.decodeM(81, 3, (seed = StringDecoder.seedL()) * 4 % seed == 0 ? "" : StringDecoder.decodeG("", 79, 118)))) {
                newView = new ListComponentView(activity);
            } else if (subtype.equalsIgnoreCase(StringDecoder.decodeM(74, 5, (seed = StringDecoder.seedL()) * 4 % seed == 0 ? "" : StringDecoder.decodeG("", 24, 24)))) {
                newView = new LabelComponent(activity);
            } else {
                String classMarker = transformed.getAttribute(StringDecoder.decodeM(71, 4, (seed = StringDecoder.seedL()) * 2 % seed != 0 ? StringDecoder.decodeG("", 101, 91) : ""));
                if (classMarker != null && classMarker.equalsIgnoreCase("")) {
                    newView = new ConfigListComponent(activity);
                } else if (classMarker != null && classMarker.equalsIgnoreCase("")) {
                    newView = new GridComponent(activity);
                } else {
                    newView = new ListComponent(activity);
                }
            }

            // Shared setup for whichever list class was chosen above, called through the
            // BaseComponent type.
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            newView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(108, 2, (seed = StringDecoder.seedL()) * 4 % seed != 0 ? StringDecoder.decodeD(51, 60, "") : ""))) {

            PanelComponent panelView = new PanelComponent(activity);
            newView = panelView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            panelView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(13, 4, (seed = StringDecoder.seedL()) * 5 % seed == 0 ? "" : StringDecoder.decodeQ("", 28, 58)))) {
            SelectorComponent selectorView = new SelectorComponent(activity);
            newView = selectorView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            selectorView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(87, 3, (seed = StringDecoder.seedL()) * 2 % seed == 0 ? "" : StringDecoder.decodeI(28, 116, "")))) {
            SliderComponent sliderView = new SliderComponent(activity);
            newView = sliderView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            sliderView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(5, 3, (seed = StringDecoder.seedL()) * 3 % seed == 0 ? "" : StringDecoder.decodeI(39, 110, "")))) {

            FramedPanelElement framePanelView = new FramedPanelElement(activity);
            newView = framePanelView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            framePanelView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(30, 3, (seed = StringDecoder.seedL()) * 3 % seed != 0 ? StringDecoder.decodeQ("", 16, 79) : ""))) {
            // The page view is handed to ViewRegistry with this renderer and null is returned, so
            // createComponentView binds nothing and addComponents adds nothing to the area.
            PageView pv = new PageView(activity);
            pv.context = ctx;
            pv.component = transformed;
            pv.inheritAttributes(mParentView);
            pv.init(mView);
            pv.tag = layoutName;
            ViewRegistry.attachView(pv, this);
            pv.applyAccessibility();
            return null;
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(96, 5, (seed = StringDecoder.seedL()) * 3 % seed != 0 ? StringDecoder.decodeG("", 112, 123) : ""))) {
            StaticTablePresenter tableView = new StaticTablePresenter(activity);
            newView = tableView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            tableView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(22, 2, (seed = StringDecoder.seedL()) * 2 % seed != 0 ? StringDecoder.decodeB("", 106) : ""))) {
            TableGridView gridView = new TableGridView(activity);
            newView = gridView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            gridView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(12, 4, (seed = StringDecoder.seedL()) * 3 % seed != 0 ? StringDecoder.decodeD(86, 87, "") : ""))) {
            // The cast assumes every component with this summary is a
            // ConfigurationVisualComponentVTPopup; any other class throws ClassCastException here.
            ComponentPopup popup = new ComponentPopup(activity, true);
            popup.context = ctx;
            popup.bindComponent((ConfigurationVisualComponentVTPopup) transformed);
            popup.inheritAttributes(mParentView);
            popup.tag = this.layoutName;
            popup.applyAccessibility();
            return popup;
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(99, 5, (seed = StringDecoder.seedL()) * 3 % seed != 0 ? StringDecoder.decodeI(70, 84, "") : ""))) {
            // createLegacyMap returns null unless a provider is installed; in that case a text
            // placeholder built from the summary is returned instead.
            newView = createLegacyMap(activity);
            if (newView == null) {
                // No legacy provider installed: show a text placeholder instead
                StringDecoder.decodeM(63, 5, (seed = StringDecoder.seedL()) * 5 % seed == 0 ? "" : StringDecoder.decodeI(1, 5, ""));
                StringBuilder propsLine = new StringBuilder();
                propsLine.append(StringDecoder.decodeM(34, 1, (seed = StringDecoder.seedL()) * 5 % seed != 0 ? StringDecoder.decodeI(27, 67, "") : "")).append(transformed).toString();
                HashMap<String, String> map = new HashMap<String, String>();
                // The one-entry map carries the unmatched summary into buildComponent, which makes
                // the text component the placeholder shows.
                map.put(StringDecoder.decodeM(121, 5, (seed = StringDecoder.seedL()) * 2 % seed == 0 ? "" : StringDecoder.decodeU(1, "")), transformed.component.summary);
                ConfigurationVisualComponentVTText txt = ConfigurationVisualComponentVTText.buildComponent(map);
                // This placeholder receives inherited attributes and accessibility but, unlike
                // createTextFallback, no context, tag or init call.
                BaseComponent placeholder = new TextComponent(activity);
                placeholder.component = txt;
                placeholder.inheritAttributes(mParentView);
                placeholder.applyAccessibility();
                return placeholder;
            }
            // Only reached with a MapComponent from createLegacyMap; it gets the same setup as the
            // other branches.
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            newView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(27, 4, (seed = StringDecoder.seedL()) * 2 % seed != 0 ? StringDecoder.decodeO("", 39) : ""))) {
            WidgetWebView webView = new WidgetWebView(activity);
            newView = webView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            webView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(121, 4, (seed = StringDecoder.seedL()) * 5 % seed != 0 ? StringDecoder.decodeK("", 57, 32) : ""))) {
            RadioButtonElement radioView = new RadioButtonElement(activity);
            newView = radioView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            radioView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(50, 4, (seed = StringDecoder.seedL()) * 4 % seed != 0 ? StringDecoder.decodeO("", 76) : ""))) {
            VideoComponent videoView = new VideoComponent(activity);
            newView = videoView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            videoView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(24, 4, (seed = StringDecoder.seedL()) * 5 % seed == 0 ? "" : StringDecoder.decodeK("", 31, 74)))) {
            CheckBoxElement checkBoxView = new CheckBoxElement(activity);
            newView = checkBoxView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            checkBoxView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(96, 1, (seed = StringDecoder.seedL()) * 2 % seed == 0 ? "" : StringDecoder.decodeG("", 37, 43)))) {
            RadioTab radioTab = new RadioTab(activity);
            newView = radioTab;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            radioTab.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(124, 5, (seed = StringDecoder.seedL()) * 4 % seed == 0 ? "" : StringDecoder.decodeQ("", 27, 1)))) {
            SwitchPreference switchView = new SwitchPreference(activity);
            newView = switchView;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            switchView.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(20, 2, (seed = StringDecoder.seedL()) * 4 % seed != 0 ? StringDecoder.decodeB("", 41) : ""))) {
            ActionItem actionItem = new ActionItem(activity);
            newView = actionItem;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            actionItem.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(15, 4, (seed = StringDecoder.seedL()) * 3 % seed != 0 ? StringDecoder.decodeB("", 77) : ""))) {
            CardSelectorView selector = new CardSelectorView(activity);
            newView = selector;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            selector.init(mView);
        } else if (transformed.component.summary.equalsIgnoreCase(StringDecoder.decodeM(100, 3, (seed = StringDecoder.seedL()) * 2 % seed == 0 ? "" : StringDecoder.decodeD(81, 86, "")))) {
            // Compared against the running platform's SDK level, so devices below 26 never
            // construct PipController and get the text fallback.
            if (Build.VERSION.SDK_INT < 26) {
                // Not supported below API 26: text placeholder instead
                return createTextFallback(mView, transformed, ctx, mParentView);
            }
            PipController pip2 = new PipController(activity);
            newView = pip2;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            pip2.init(mView);
        } else if (transformed instanceof ConfigurationVisualComponentVTHTMLArea) {
            WebPageFragment htmlArea = new WebPageFragment(activity);
            newView = htmlArea;
            newView.context = ctx;
            newView.component = transformed;
            newView.inheritAttributes(mParentView);
            newView.tag = this.layoutName;
            htmlArea.init(mView);
        } else {
            // First key in HashMap iteration order that matches the summary ignoring case wins;
            // the loop stops there.
            ConfigurableComponent configComponent = null;

            for (String call : customFactories.keySet()) {
                if (call.equalsIgnoreCase(transformed.component.summary)) {
                    ViewFactory factory = customFactories.get(call);
                    configComponent = new ConfigurableComponent(activity, factory);
                    configComponent.context = ctx;
                    configComponent.component = transformed;
                    configComponent.inheritAttributes(mParentView);
                    configComponent.tag = layoutName;
                    configComponent.init(mView);
                    configComponent.applyAccessibility();
                    break;
                }
            }

            if (configComponent != null) {
                return configComponent;
            }
            // Unknown component: text placeholder instead of an empty area
            return createTextFallback(mView, transformed, ctx, mParentView);
        }

        // Reached only by branches that did not return early.
        newView.applyAccessibility();
        return newView;
    }

    @Deprecated
    public final BaseComponent createLegacyMap(ConfigurationActivity activityParam) {
        if (legacyMapProvider == null) {
            return null;
        }
        return new MapComponent(activityParam);
    }


    /**
     * Builds a synthetic text component from a one-entry map holding the original summary, so the
     * view shows that value; transformed itself is not attached to the returned view, only its
     * summary.
     */
    public final BaseComponent createTextFallback(InterfaceView mView, ConfigurationVisualComponent transformed,
                                      ItemCursor ctx, BaseComponent mParentView) {
        int seed;
        StringDecoder.decodeI(2, 1, (seed = StringDecoder.seedH()) * 5 % seed != 0 ? StringDecoder.decodeK("", 122, 88) : "");
        StringBuilder propsLine = new StringBuilder();
        propsLine.append(StringDecoder.decodeI(2, 7, (seed = StringDecoder.seedH()) * 3 % seed != 0 ? StringDecoder.decodeK("", 96, 78) : "")).append(transformed).toString();

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.decodeI(3, 17, (seed = StringDecoder.seedH()) * 5 % seed != 0 ? StringDecoder.decodeQ("", 37, 104) : ""), transformed.component.summary);

        ConfigurationVisualComponentVTText txt = ConfigurationVisualComponentVTText.buildComponent(map);
        TextComponent textView = new TextComponent(activity);
        textView.setConfigurationContext(ctx);
        textView.component = txt;
        textView.inheritAttributes(mParentView);
        textView.tag = this.layoutName;
        textView.init(mView);
        textView.applyAccessibility();
        return textView;
    }


    /**
     * A popup counts as visible exactly when its dialog is showing, whatever its parents are;
     * otherwise the walk climbs the parent chain and fails at the first GONE view. Only GONE is
     * tested, so INVISIBLE views count as visible. Example: a field in a panel whose view is GONE
     * returns false even though the field's own view is VISIBLE.
     */
    public boolean isVisible(BaseComponent comp) {
        if (comp instanceof ComponentPopup) {
            return ((ComponentPopup) comp).dialog.isShowing();
        } else if (comp.getView().getVisibility() == View.GONE)
            return false;
        else if (comp.parent == null)
            return true;
        else
            return isVisible(comp.parent);
    }



    /**
     * Pre-order depth-first walk over the area tree, adding name2 of every node, or only of
     * childless nodes when leafOnly is true. Example with leafOnly: root with area A (children A1,
     * A2) and area B yields [A1, A2, B]. Builders call it after addAreas and before addComponents,
     * so every child is still an ItemContainer when it is cast below.
     */
    public void collectKeys(ItemContainer node, List<String> keys, boolean leafOnly) {
        String nodeName = null;
        int seed;
        try {
            // nodeName is read before the parent lookup, so when the parent lookup fails (as on
            // the root) the node's name is kept and still added.
            nodeName = node.name2;
            String parName = ((ItemContainer) node.parent).name2;
        } catch (Exception e) {
            StringDecoder.decodeS(3, (seed = StringDecoder.seedR()) * 4 % seed != 0 ? StringDecoder.decodeQ("", 114, 116) : "");
            StringDecoder.decodeS(6, (seed = StringDecoder.seedR()) * 2 % seed != 0 ? StringDecoder.decodeQ("", 85, 64) : "");
        }

        StringDecoder.decodeS(6, (seed = StringDecoder.seedR()) * 3 % seed != 0 ? StringDecoder.decodeO("", 46) : "");
        StringDecoder.decodeS(4, (seed = StringDecoder.seedR()) * 3 % seed != 0 ? StringDecoder.decodeQ("", 110, 16) : "");
        StringDecoder.decodeS(2, (seed = StringDecoder.seedR()) * 2 % seed != 0 ? StringDecoder.decodeS(16, "") : "");
        // With leafOnly false every node is added, so the result starts with the root's name.
        if (!leafOnly || node.getChildCount() == 0)
            keys.add(nodeName);

        for (int n = 0; n < node.getChildCount(); n++) {
            ItemContainer item = (ItemContainer) node.getChild(n);
            collectKeys(item, keys, leafOnly);
        }
    }

    /**
     * Inflates the activity's layout and looks up the root, content and overlay views by resource
     * ids resolved through AppController; renderPage, loadPage and applyContentLayout use these
     * fields, so this must run before them. It also publishes the root and content layouts in
     * CollectionFilters' static fields and searches the whole decor view for the menu bar.
     */
    public void bindViews() {
        int seed;
        StringDecoder.decodeM(84, 2, (seed = StringDecoder.seedL()) * 4 % seed != 0 ? StringDecoder.decodeU(116, "") : "");
        StringDecoder.decodeM(118, 1, (seed = StringDecoder.seedL()) * 2 % seed != 0 ? StringDecoder.decodeG("", 47, 79) : "");

        activity.setContentView(AppController.getInstance().getResourceId(StringDecoder.decodeM(22, 6, (seed = StringDecoder.seedL()) * 2 % seed != 0 ? StringDecoder.decodeK("", 70, 119) : ""), StringDecoder.decodeM(101, 5, (seed = StringDecoder.seedL()) * 2 % seed == 0 ? "" : StringDecoder.decodeS(51, ""))));
        rootLayout = (VTLinearLayout) activity.findViewById(AppController.getInstance().getResourceId(StringDecoder.decodeM(80, 5, (seed = StringDecoder.seedL()) * 5 % seed != 0 ? StringDecoder.decodeK("", 59, 83) : ""), StringDecoder.decodeM(96, 4, (seed = StringDecoder.seedL()) * 5 % seed != 0 ? StringDecoder.decodeB("", 21) : "")));
        contentLayout = (LinearLayout) activity.findViewById(AppController.getInstance().getResourceId(StringDecoder.decodeM(72, 3, (seed = StringDecoder.seedL()) * 4 % seed != 0 ? StringDecoder.decodeS(36, "") : ""), StringDecoder.decodeM(118, 5, (seed = StringDecoder.seedL()) * 3 % seed == 0 ? "" : StringDecoder.decodeD(52, 118, ""))));
        overlayLayout = (FrameLayout) activity.findViewById(AppController.getInstance().getResourceId(StringDecoder.decodeM(114, 2, (seed = StringDecoder.seedL()) * 3 % seed != 0 ? StringDecoder.decodeG("", 114, 15) : ""), StringDecoder.decodeM(73, 3, (seed = StringDecoder.seedL()) * 4 % seed != 0 ? StringDecoder.decodeM(109, 116, "") : "")));

        CollectionFilters.rootLayout = rootLayout;
        CollectionFilters.contentLayout = contentLayout;
        menuBar = findMenuBar(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * VTStatusLinearLayout in child order, or null when the tree has none.
     */
    public static View findMenuBar(View view) {
        if (view instanceof VTStatusLinearLayout) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View bar = findMenuBar(group.getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /**
     * Checks comp itself first, then each parent in turn; the nearest ComponentPopup's cacheId
     * replaces whatever the builder held. Reaching a null parent returns false and leaves the
     * builder unchanged.
     */
    public boolean findPopupName(BaseComponent comp, StringBuilder popupName) {
        if (comp == null) return false;
        if (comp instanceof ComponentPopup) {
            popupName.delete(0, popupName.length());
            popupName.append(comp.cacheId);
            return true;
        } else
            return findPopupName(comp.parent, popupName);
    }

    /**
     * For each component, sets layoutName to the area's name so createView tags the new view with
     * it, builds the view from a clone, and adds non-page views to the area's child list and
     * Android container in configuration order.
     */
    public void addComponents(InterfaceView mView, ItemContainer node,
                                 List<ConfigurationVisualComponent> components) {
        int seed;
        for (ConfigurationVisualComponent component : components) {
            layoutName = node.name2;

            try {
                // Cloning keeps createView's attribute and theme changes off the configuration's
                // shared component; if cloning is refused the original object is used and changed.
                component = component.clone();
            } catch (CloneNotSupportedException e) {
                StringDecoder.decodeS(3, (seed = StringDecoder.seedR()) * 5 % seed == 0 ? "" : StringDecoder.decodeG("", 10, 66));
                StringDecoder.decodeS(3, (seed = StringDecoder.seedR()) * 5 % seed == 0 ? "" : StringDecoder.decodeD(37, 5, ""));
            }

            // Null context and parent mean createView inherits from nothing; the area's attributes
            // are applied afterwards in the else branch.
            BaseComponent newView = createComponentView(mView, component, null, null);

            if (newView != null) {
                // Page views are attached to ViewRegistry instead of being placed in the area.
                if (newView instanceof PageView) {
                    newView.tag = node.name2;
                    ViewRegistry.attachView(((PageView) newView), this);
                } else {
                    // Inherits from the area after creation, since createView had no parent to
                    // inherit from.
                    newView.inheritAttributes(node);
                    node.children.add(newView);
                    node.container.addView(newView.getView());
                    newView.tag = node.name2;
                }
            }

        }

    }

    /**
     * Depth-first: for each configured area it creates an ItemContainer and a LinearLayout tagged
     * with the area's title, sets orientation and gravity, sizes it against the parent, attaches
     * it to both the area tree and the view tree, and then recurses into the area's children.
     */
    public void addAreas(List<ConfigurationVisualArea> areas, ItemContainer parent) {
        int seed;
        for (int i = 0; i < areas.size(); i++) {

            ItemContainer node = new ItemContainer();

            LinearLayout layout = new LinearLayout(activity);
            ConfigurationVisualArea area = areas.get(i);

            String name2 = area.visualArea.title;
            layout.setTag(name2);
            node.configArea = area;
            node.name2 = name2;
            Float weight = area.visualArea.weight;
            boolean visible = area.visualArea.visible;
            // The parent's description holds its orientation value, which decides below which
            // dimension this area gets from its weight.
            String parentDirection = parent.description;

            // When visualArea.visible is false the layout is horizontal with a weight sum of 100
            // and its gravity comes from visualArea.value.
            if (!visible) {
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setWeightSum(100);

                String alignment = area.visualArea.value;
                StringDecoder.decodeI(5, 88, (seed = StringDecoder.seedH()) * 2 % seed != 0 ? StringDecoder.decodeQ("", 32, 68) : "");
                StringDecoder.decodeI(5, 28, (seed = StringDecoder.seedH()) * 3 % seed != 0 ? StringDecoder.decodeB("", 100) : "");
                // A null alignment takes a default value first, so the comparisons below never
                // call equalsIgnoreCase on null.
                if (alignment == null) alignment = StringDecoder.decodeI(4, 105, (seed = StringDecoder.seedH()) * 2 % seed == 0 ? "" : StringDecoder.decodeO("", 14));
                // The first matching alignment name wins; anything unmatched gives LEFT gravity.
                if (alignment.equalsIgnoreCase(StringDecoder.decodeI(5, 56, (seed = StringDecoder.seedH()) * 2 % seed == 0 ? "" : StringDecoder.decodeO("", 102))))
                    layout.setGravity(Gravity.RIGHT);
                else if (alignment.equalsIgnoreCase(StringDecoder.decodeI(5, 77, (seed = StringDecoder.seedH()) * 5 % seed != 0 ? StringDecoder.decodeQ("", 106, 87) : "")))
                    layout.setGravity(Gravity.TOP);
                else if (alignment.equalsIgnoreCase(StringDecoder.decodeI(3, 10, (seed = StringDecoder.seedH()) * 2 % seed != 0 ? StringDecoder.decodeO("", 14) : "")))
                    layout.setGravity(Gravity.BOTTOM);
                else if (alignment.equalsIgnoreCase(StringDecoder.decodeI(2, 105, (seed = StringDecoder.seedH()) * 5 % seed == 0 ? "" : StringDecoder.decodeM(57, 42, ""))))
                    layout.setGravity(Gravity.CENTER_VERTICAL);
                else if (alignment.equalsIgnoreCase(StringDecoder.decodeI(5, 104, (seed = StringDecoder.seedH()) * 2 % seed == 0 ? "" : StringDecoder.decodeO("", 30))))
                    layout.setGravity(Gravity.CENTER_HORIZONTAL);
                else
                    layout.setGravity(Gravity.LEFT);
            } else if (area.visualArea.label.equals("")) {
                layout.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                layout.setOrientation(LinearLayout.VERTICAL);
            }
            // The area starts with the parent's size, and the dimension along the parent's
            // orientation is set to 0 so the LinearLayout weight shares it out. Example: parent
            // 1080 by 1920 whose description matches gives w 0, h 1920 and a width share from the
            // weight.
            int w = parent.width;
            int h = parent.height;

            if (parentDirection.equalsIgnoreCase("")) {
                w = 0;
            } else {
                h = 0;
            }

            node.width = w;
            node.height = h;
            layout.setLayoutParams(new LinearLayout.LayoutParams(w, h, weight.floatValue()));
            node.container = layout;
            node.description = area.visualArea.label;
            // Attributes are inherited before the node is attached, and the node goes into both
            // parent.children and parent.container so the area tree and view tree stay parallel.
            node.inheritAttributes(parent);
            parent.children.add(node);
            parent.container.addView(node.container);

            // Child areas are converted with the Transformer and hung under this node, which makes
            // collectKeys and findArea see the full nesting.
            addAreas(CollectionUtil.convertAll(area.visualArea.children, ConfigurationVisualArea.Transformer), node);
        }
    }

    /**
     * Rebuilds the page of loader.currentState and returns at once when there is none. It uses the
     * same steps as loadPage's full path but with a null InterfaceView and no router resolution,
     * and it merges the state back into the loader even when its viewId is null.
     */
    public void renderPage() {
        AppController app = AppController.getInstance();
        ConfigurationReader config = AppController.getInstance().getConfiguration();
        ViewState target = app.loader.currentState;
        if (target == null) return;
        String viewId2 = target.viewId;

        // Registries are reset before anything is built so components from the previous render
        // cannot stay registered.
        ComponentRegistry.INSTANCE.reset();
        componentTracker.closeAll();

        if (viewId2 != null) {
            ConfigurationView viewComponent = config.getView(viewId2);

            String mLayout = viewComponent.view.subtitle;
            // The view's subtitle names its layout; the first layout with that name is used.
            ConfigurationLayout layout = (ConfigurationLayout) config.session.layouts.find(mLayout).get(0);
            ThemeStyler.theme = ThemeStyler.resolveTheme(config, null, viewId2);

            List<ConfigurationVisualArea> areas;
            int orientation;

            // Landscape maps to 1 and any other orientation to 0, the key getElementsByOrientation
            // uses to choose the area set.
            if (activity.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = 1;
            } else {
                orientation = 0;
            }

            // The old tree is cleared through rootArea when one exists, otherwise straight from
            // the root view.
            if (rootArea != null) {
                rootArea.clearAll();
            } else {
                rootLayout.removeAllViews();
            }

            this.rootArea = new ItemContainer();
            String viewType = layout.layout.subtitle;
            this.rootArea.description = viewType;
            // The root area spans the bar-aware width and the display height; addAreas divides
            // these among child areas.
            this.rootArea.width = BarAwareActivity.l_w;
            this.rootArea.height = CollectionFilters.getDisplayHeight();

            if (viewType.equals(""))
                rootLayout.setOrientation(LinearLayout.HORIZONTAL);
            else
                rootLayout.setOrientation(LinearLayout.VERTICAL);

            applyContentLayout();

            // Here the root fills its parent in both directions, while loadPage uses WRAP_CONTENT
            // height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rootLayout.setLayoutParams(layoutParams);
            rootLayout.setTag(layout.layout.title);
            rootArea.name2 = layout.layout.title;
            rootArea.container = rootLayout;

            areas = layout.getElementsByOrientation(orientation);
            addAreas(areas, rootArea);

            List<String> keys = new ArrayList<String>();

            // Only leaf areas receive components, so only their names are collected.
            collectKeys(rootArea, keys, true);

            // Cleared after the areas exist and before components are added, so the lists hold
            // only this build's fields.
            deferredViews.clear();
            deferredGroups.clear();

            // Each leaf name is looked up in the fresh tree, and the state's parameter for that
            // area selects its components through getVisualComponentsIn.
            for (String key : keys) {
                // obtain area node
                ItemContainer ca = findArea(key, rootArea);
                if (key != null) {
                    String param = target.params.get(key);
                    List<ConfigurationVisualComponent> components = config.getVisualComponentsIn(viewComponent.view.title, key, param);
                    if (components != null) {
                        addComponents(null, ca, components);
                    }
                }
            }
            // Sorted only after every area is filled, so fields from all areas share one numeric
            // order.
            sortViews(deferredViews);
            sortDeferredGroups(deferredGroups);

            componentTracker.refreshAll();
        }
        app.loader.mergeState(target);

    }

    /**
     * Sets the content view to full width with BarAwareActivity.l_h as its height, requests a
     * redraw and sets the bar color to black; both builders call it on every build.
     */
    public void applyContentLayout() {
        ViewGroup.LayoutParams clp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        clp.height = BarAwareActivity.l_h;
        contentLayout.setLayoutParams(clp);
        contentLayout.invalidate();
        UiHelper.getInstance().setBarColor(Color.BLACK);
    }

    /**
     * Removes every component whose tag matches the page name ignoring case; the iterator's remove
     * avoids ConcurrentModificationException while walking the list.
     */
    public final void removeViewsByPage(String pageName2, List<BaseComponent> targets) {
        for (Iterator<BaseComponent> iterator = targets.iterator(); iterator.hasNext(); ) {
            BaseComponent comp = iterator.next();
            if (comp.tag.equalsIgnoreCase(pageName2))
                iterator.remove();
        }
    }

    /**
     * Groups are keyed by popup cacheId, so the screen registered under that key decides the page;
     * the group is dropped only when that screen exists and its tag equals the page name exactly,
     * case included.
     */
    public final void removeDeferredForPage(String pageName2, Map<String, List<BaseComponent>> targets) {
        for (Iterator<Map.Entry<String, List<BaseComponent>>> iterator = targets.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, List<BaseComponent>> comp = iterator.next();
            BaseComponent event = ScreenRegistry.INSTANCE.getScreen(comp.getKey());
            if ((event != null) && (pageName2.equals(event.tag)))
                iterator.remove();
        }
    }

    /**
     * Resets the cancel flag, quits any previous loader thread and, when startTime is zero or
     * more, posts a task that runs after startTime milliseconds on a new background thread to
     * create a spinner dialog and show it on the UI thread. The page is then loaded synchronously
     * on the calling thread, and a new LayoutListener is registered on the root's tree observer on
     * every call.
     */
    public void startPageLoad(InterfaceView mView, String viewId) {
        loadCancelled = false;

        // The field is cleared before quit so a new thread can be stored while the old one shuts
        // down.
        HandlerThread loadingThread = loaderThread;
        if (loadingThread != null) {
            loaderThread = null;
            loadingThread.quit();
        }
        // monitor long loading times and show loading screen
        if (AppController.getInstance().startTime >= 0) {
            int seed;
            loaderThread = new HandlerThread(StringDecoder.decodeI(5, 81, (seed = StringDecoder.seedH()) * 3 % seed != 0 ? StringDecoder.decodeS(48, "") : ""));
            loaderThread.start();
            Handler handler = new Handler(loaderThread.getLooper());

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The dialog is built only while the activity is not finishing, the load has
                    // not been cancelled and no dialog exists yet.
                    if (!activity.isFinishing()) {
                        if (!loadCancelled) {
                            if (loadingDialog == null) {
                                int seed;
                                loadingDialog = new ProgressDialog(AppController.getInstance().getActivity(), AppController.getInstance().getResourceId(StringDecoder.decodeB((seed = StringDecoder.seedA()) * 4 % seed != 0 ? StringDecoder.decodeB("", 65) : "", 4), StringDecoder.decodeB((seed = StringDecoder.seedA()) * 5 % seed != 0 ? StringDecoder.decodeU(108, "") : "", 3)));
                                // The spinner cannot be dismissed by the user.
                                loadingDialog.setCancelable(false);
                                loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                // Rechecked after building the dialog so a cancel in the meantime
                                // prevents showing it.
                                if (!loadCancelled) {
                                    activity.runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            // Re-reads the field on the UI thread before showing.
                                            if (loadingDialog != null)
                                                loadingDialog.show();
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            }, AppController.getInstance().startTime);
        }
        loadPage(mView, viewId);
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    /**
     * Resolves the target state under the router's lock, records the new page name and parameters,
     * and reports the start and end of the render to ConfigurationBuilder with the elapsed time. A
     * state with a viewId triggers a full rebuild; one without only re-fills the areas its
     * parameters name. Both paths end with sorting, refreshAll and mergeState, and the dispatcher
     * is notified even when resolution failed, then with a null state.
     */
    public final void loadPage(InterfaceView mView, String viewId) {
        int seed;
        StringDecoder.decodeO((seed = StringDecoder.seedN()) * 3 % seed == 0 ? "" : StringDecoder.decodeB("", 49), 2);
        StringDecoder.decodeO((seed = StringDecoder.seedN()) * 4 % seed == 0 ? "" : StringDecoder.decodeD(58, 24, ""), 3);

        AppContext appCtx = null;
        ViewState newState = null;
        // Copies taken before updatePageState replaces them, so track receives both the old and
        // the new page.
        String myPageName = pageName;
        Map<String, String> myPageParams = pageParams;
        ConfigurationReader config = AppController.getInstance().getConfiguration();
        // An InterfaceView's own model takes the place of the application configuration.
        if (mView != null)
            config = mView.model;

        try {
            ViewRouter router = AppController.getInstance().loader;
            // Serialises resolveView with any other code that locks the same router.
            synchronized (router) {
                newState = router.resolveView(config, viewId, null);
            }

            // Jumps to the catch below, skipping rendering but still reaching the dispatch.
            if (newState == null)
                throw new SettingsException();

            updatePageState(newState);
            String pageId = newState.viewId;
            // First track call marks the start: false and zero elapsed time.
            ConfigurationBuilder.INSTANCE.track(viewId, myPageName, myPageParams, pageName, pageParams, false, 0.0F);

            long renderStart = System.currentTimeMillis();

            ComponentRegistry.INSTANCE.reset();
            componentTracker.closeAll();

            if (pageId != null) {
                ScreenRegistry.INSTANCE.refreshAll();
                ScreenRegistry.INSTANCE.screens.clear();
                // Fresh collections are assigned rather than cleared.
                deferredViews = new ArrayList<BaseComponent>();
                deferredGroups = new HashMap<String, List<BaseComponent>>();
                if (rootArea != null) rootArea.clearAll();

                AppRuntime.resetAll();
                LabelComponent.clearAll();
                ViewRegistry.clearAll(this);
                ListenerRegistry.instance.bindings.clear();
                AppController controller = AppController.getInstance();
                controller.components2.clear();
                // The controller's activity gets the pan soft-input mode here, and this renderer's
                // activity gets it again further down.
                controller.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                AppController.getInstance().items.clear();

                ConfigurationView pageView = config.getView(pageId);
                String mLayout = pageView.view.subtitle;
                ConfigurationLayout layout = (ConfigurationLayout) config.session.layouts.find(mLayout).get(0);
                ThemeStyler.theme = ThemeStyler.resolveTheme(config, mView, pageId);

                List<ConfigurationVisualArea> areas2;
                int orientation;
                if (activity.getOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    orientation = 1;
                } else {
                    orientation = 0;
                }
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

                if (rootArea != null) {
                    rootArea.clearAll();
                } else {
                    rootLayout.removeAllViews();
                }

                this.rootArea = new ItemContainer();
                String viewType = layout.layout.subtitle;
                this.rootArea.description = viewType;
                this.rootArea.width = BarAwareActivity.l_w;
                this.rootArea.height = CollectionFilters.getDisplayHeight();

                if (viewType.equals(""))
                    rootLayout.setOrientation(LinearLayout.HORIZONTAL);
                else
                    rootLayout.setOrientation(LinearLayout.VERTICAL);

                applyContentLayout();

                // Height is WRAP_CONTENT here; updateLayoutSize later sets it to the display
                // height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rootLayout.setLayoutParams(layoutParams);
                rootLayout.setTag(layout.layout.title);
                rootArea.name2 = layout.layout.title;
                rootArea.container = rootLayout;

                areas2 = layout.getElementsByOrientation(orientation);
                addAreas(areas2, rootArea);

                List<String> keys = new ArrayList<String>();

                collectKeys(rootArea, keys, true);

                // Same per-area filling as renderPage, but with mView passed on and the newly
                // resolved state's parameters.
                for (String key : keys) {
                    ItemContainer ca = findArea(key, rootArea);
                    if (key != null) {
                        String param = newState.params.get(key);
                        List<ConfigurationVisualComponent> components = config.getVisualComponentsIn(pageView.view.title, key, param);
                        if (components != null) {
                            addComponents(mView, ca, components);
                        }
                    }
                }
            } else {
                // No target page: refresh only the areas named by the state's parameters
                try {
                    // Reads the loader's state before mergeState below, so the areas are filled
                    // from the view already on screen.
                    ConfigurationView currentView = config.getView(AppController.getInstance().loader.currentState.viewId);
                    List<String> pageKeys = new ArrayList<String>();
                    // Each parameter name is treated as an area name: its entries are released
                    // from the runtime, label, component, view and listener registries, and its
                    // deferred fields and popup groups are dropped.
                    Enumeration<String> names = newState.paramNames();
                    while (names.hasMoreElements()) {
                        String key = names.nextElement();
                        AppRuntime.releasePage(key);
                        LabelComponent.releasePage(key);
                        pageKeys.add(key);
                        ComponentRegistry.INSTANCE.components.remove(key);
                        ViewRegistry.releasePage(key, this);
                        ListenerRegistry.instance.releasePage(key);
                        removeViewsByPage(key, deferredViews);
                        removeDeferredForPage(key, deferredGroups);
                    }
                    // Root sizes are refreshed before re-filling, since the display may have
                    // changed since the full build.
                    rootArea.width = BarAwareActivity.l_w;
                    rootArea.height = CollectionFilters.getDisplayHeight();
                    rootArea.container = rootLayout;
                    applyContentLayout();
                    // Each named area is emptied and filled again from the new parameter value; an
                    // exception anywhere in this block skips the remaining keys, but the sorting
                    // and merging below still run.
                    for (String key : pageKeys) {
                        ItemContainer ca = findArea(key, rootArea);
                        if (key != null) {
                            String param = newState.params.get(key);
                            List<ConfigurationVisualComponent> components = config.getVisualComponentsIn(currentView.view.title, key, param);
                            ca.clearAll();
                            addComponents(mView, ca, components);
                        }
                    }
                } catch (Exception e) {
                    StringDecoder.decodeO((seed = StringDecoder.seedN()) * 4 % seed == 0 ? "" : StringDecoder.decodeB("", 91), 5);
                    StringBuilder message = new StringBuilder();
                    message.append(StringDecoder.decodeO((seed = StringDecoder.seedN()) * 5 % seed != 0 ? StringDecoder.decodeO("", 27) : "", 4)).append(newState).toString();
                }
            }

            // Runs for both the full and the partial path, so pruned and newly added fields are
            // ordered together.
            sortViews(deferredViews);
            sortDeferredGroups(deferredGroups);

            componentTracker.refreshAll();
            AppController.getInstance().loader.mergeState(newState);
            // Second track call marks completion with the milliseconds since renderStart.
            ConfigurationBuilder.INSTANCE.track(viewId, myPageName, myPageParams, pageName, pageParams, true, System.currentTimeMillis() - renderStart);

        } catch (SettingsException m) {
            // the page could not be resolved; listeners are still notified below
        }
        // Listeners get the requested viewId on every call; newState is null when resolution
        // failed.
        appCtx = SettingsStore.getInstance().getSettings().appContext;
        if (appCtx != null)
            appCtx.dispatcher.dispatch(viewId, newState);
    }

    /**
     * Pre-order depth-first search comparing the wanted name with name2 exactly, case included; it
     * returns the first match and descends only into ItemContainer children. A null root makes the
     * name read fail, and that returns null. Example: looking for B in root(A(A1), B) visits root,
     * A, A1, then returns B.
     */
    public ItemContainer findArea(String node, ItemContainer root) {
        String nodeName;
        try {
            nodeName = root.name2;
        } catch (Exception e) {
            return null;
        }

        int seed;
        StringDecoder.decodeD(120, 5, (seed = StringDecoder.seedC()) * 4 % seed != 0 ? StringDecoder.decodeQ("", 108, 108) : "");
        StringDecoder.decodeD(111, 4, (seed = StringDecoder.seedC()) * 3 % seed == 0 ? "" : StringDecoder.decodeQ("", 103, 12));
        StringDecoder.decodeD(34, 2, (seed = StringDecoder.seedC()) * 3 % seed == 0 ? "" : StringDecoder.decodeS(30, ""));

        if (node.equals(nodeName)) {
            StringDecoder.decodeD(101, 5, (seed = StringDecoder.seedC()) * 4 % seed == 0 ? "" : StringDecoder.decodeG("", 6, 50));
            StringDecoder.decodeD(120, 4, (seed = StringDecoder.seedC()) * 5 % seed == 0 ? "" : StringDecoder.decodeM(73, 106, ""));
            StringDecoder.decodeD(34, 2, (seed = StringDecoder.seedC()) * 4 % seed != 0 ? StringDecoder.decodeO("", 95) : "");
            return root;
        } else {

            for (int i = 0; i < root.getChildCount(); i++) {
                if (root.getChild(i) instanceof ItemContainer) {
                    ItemContainer result = findArea(node, (ItemContainer) root.getChild(i));
                    if (result != null)
                        return result;
                }
            }
            return null;
        }
    }

    /**
     * Falls back to the current state's viewId when the new one is null or empty. When the branch
     * below is taken, pageParams starts empty; otherwise new parameters overwrite keys of the same
     * name and older keys remain. pageKey is the id followed by every stored key and value, in
     * HashMap iteration order.
     */
    public final void updatePageState(ViewState newState) {

        String id = newState.viewId;
        String newPageKey = "";
        String newPageParams = "";
        if (id == null || id.isEmpty()) {
            id = AppController.getInstance().loader.currentState.viewId;
        }


        if (id != pageName) {
            pageParams = new HashMap<String, String>();
            pageName = id;
        }


        // Collections.list copies the parameter names into a list so they can be iterated with a
        // for-each loop.
        for (String key : Collections.list(newState.paramNames())) {
            pageParams.put(key, newState.getParam(key));
        }
        for (Map.Entry<String, String> paramEntry : pageParams.entrySet()) {
            if (newPageParams != "")
                newPageParams += "";
            newPageParams += paramEntry.getKey() + "" + paramEntry.getValue();
        }
        newPageKey = id + "" + newPageParams;
        pageKey = newPageKey;
    }

    /**
     * Does nothing before the first build; afterwards it re-reads the screen dimensions into the
     * root area and root view, then resizes every area below the root from its weight.
     */
    public void updateLayoutSize() {

        if (rootArea != null) {
            rootArea.width = BarAwareActivity.l_w;
            rootArea.height = CollectionFilters.getDisplayHeight();
            rootLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CollectionFilters.getDisplayHeight()));

            for (int i = 0; i < rootArea.getChildCount(); i++) {
                BaseComponent component = rootArea.getChild(i);
                applyAreaWeights(rootArea, component);
            }
        }
    }

    /**
     * For an area under an area, the weight is a percentage of the parent's dimension along the
     * parent's orientation, rounded half up, and the other dimension is the parent's in full.
     * Example: parent height 1001 with weight 50 gives (int)(500.5 + 0.5) = 501. The fixed
     * LayoutParams set here replace the weighted ones from addAreas. Composite components apply
     * their layout and pass the walk on to their children; other components with a configuration
     * only apply their layout.
     */
    public final void applyAreaWeights(CompositeComponent parent, BaseComponent component) {
        if (component instanceof ItemContainer && parent instanceof ItemContainer) {
            ItemContainer currentContainer = (ItemContainer) component;
            ItemContainer parentContainer = (ItemContainer) parent;
            float weight = currentContainer.configArea.visualArea.weight;
            int width = parentContainer.width;
            int height = parentContainer.height;
            String orientation = parentContainer.description;

            if (orientation != null && orientation.equalsIgnoreCase("")) {
                width = (int) (width * weight / 100 + 0.5);
            } else {
                height = (int) (height * weight / 100 + 0.5);
            }

            currentContainer.height = height;
            currentContainer.width = width;
            // Explicit pixel sizes without weight replace the weighted params, so the new size is
            // stored on the node before its children use it.
            currentContainer.container.setLayoutParams(new LinearLayout.LayoutParams(width, height));

            for (int i = 0; i < currentContainer.getChildCount(); i++) {
                BaseComponent child = currentContainer.getChild(i);
                applyAreaWeights(currentContainer, child);
            }

        } else if (component instanceof CompositeComponent) {
            if (component.component != null) {
                component.applyLayout();
            }
            CompositeComponent notAreaParent = (CompositeComponent) component;
            for (int i = 0; i < notAreaParent.getChildCount(); i++) {
                BaseComponent child = notAreaParent.getChild(i);
                applyAreaWeights(notAreaParent, child);
            }
        } else if (component.component != null) {
            component.applyLayout();
        }
    }

    /**
     * Same result as createComponentView, including the ViewTags binding.
     */
    public BaseComponent createComponent(InterfaceView mView, ConfigurationVisualComponent mComponent,
                                                ItemCursor ctx, BaseComponent mParentView) {
        return createComponentView(mView, mComponent, ctx, mParentView);
    }

    /**
     * Orders ascending by name parsed as an integer, so names 10, 2 and 7 come out 2, 7, 10 rather
     * than in string order; a name that is not a number throws NumberFormatException. An empty
     * list is left alone.
     */
    public void sortViews(List<BaseComponent> views) {
        Comparator<BaseComponent> comp = new Comparator<BaseComponent>() {
            @Override
            public int compare(BaseComponent lhs, BaseComponent rhs) {
                return Integer.valueOf(lhs.name) - Integer.valueOf(rhs.name);
            }
        };

        if (!views.isEmpty())
            Collections.sort(views, comp);

    }

    /**
     * Each group is sorted on its own; the map itself is unordered, and a null map is ignored.
     */
    public void sortDeferredGroups(Map<String, List<BaseComponent>> deferredGroups2) {

        if (deferredGroups2 != null) {
            for (Map.Entry<String, List<BaseComponent>> entry : deferredGroups2.entrySet()) {
                sortViews(entry.getValue());
            }
        }
    }

    /**
     * Declares no methods; only whether an instance has been set matters to createLegacyMap.
     */
    @Deprecated
    public interface LegacyMapProvider {}
}
