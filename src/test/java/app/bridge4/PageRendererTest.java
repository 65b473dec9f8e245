/*
 * Tests PageRenderer and the component views it builds, under Robolectric, by feeding them
 * configuration elements made from hand-built Node trees and checking the Android views that come
 * out. start() runs before every test. It creates the main activity without starting it, hands it
 * to the AppController singleton, makes a renderer its view controller and runs initGlobals, so
 * every test begins with its own activity and renderer. Some tests read the bundled configuration
 * package, which bundledPackage() installs into a per-test temporary folder. Two tests set static
 * fields (ThemeStyler.theme, AppController.startTime) and reset them in finally blocks.
 */
package app.bridge4;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.DataSource;
import app.config.DataStores;
import app.config.FileHolder;
import app.config3.LayoutSection;
import app.bootstrap.AppBootstrap;
import app.core.ActivityCallbacks;
import app.core2.AppController;
import app.core2.ThemeStyler;
import app.core2.VisualListAdapter;
import app.core2.bridge4.PermissionRequest2;
import app.map.view.GoogleMapView;
import app.map.view.MapComponent;
import app.model.Node;
import app.store.query.RecordQueries;
import app.ui.component.AppRuntime;
import app.ui.component.BaseComponent;
import app.ui.component.CheckboxComponent;
import app.ui.component.ComponentPopup;
import app.ui.component.HiddenComponent;
import app.ui.component.ItemContainer;
import app.ui.component.ListComponent;
import app.ui.component.PageClient;
import app.ui.component.PageView;
import app.ui.component.RadioButtonElement;
import app.ui.component.SelectorComponent;
import app.ui.component.TextComponent;
import app.ui.component.WebPageFragment;
import app.update.PackageUpdater;

import net.dorlevan.VTLinearLayout;
import net.dorlevan.smart.R;
import net.dorlevan.smart.VTMainActivity;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationFactories;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLayout;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationTheme;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationThemeElement;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualArea;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentComboBox;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentContainer;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTButton;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTCheckbox;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTDataGrid;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTDataGridHeader;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTFramedPanel;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHTMLArea;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTHidden;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTImage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTInput;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTLink;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualItemVTList;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTMap;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPanel;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPassword;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPopup;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTProgressBar;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTRadioButton;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTSelector;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTSlidePanel;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTStaticTable;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTText;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTVideo;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTWidget;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.IllegalCharsetNameException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Page rendering with every hidden name reading "". The kind names in PageRenderer.createView are hidden, so
 * every configured kind but the HTML area ends at the text placeholder; past that stop each kind is built with
 * the view class that its branch creates, with the parent that PageRenderer.addComponents gives (none). Every
 * hidden attribute name reads the attribute stored under "", so a node's "" attribute is the value each
 * attribute lookup of its component gets.
 */
@RunWith(RobolectricTestRunner.class)
public class PageRendererTest {

    /**
     * A fresh folder for each test, deleted afterwards, so package files that one test installs
     * are never seen by another.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Both fields are rebuilt by start() before every test; tests use the activity as the Context
     * of every view they build.
     */
    private VTMainActivity activity;
    private PageRenderer renderer;

    @Before
    public void start() {
        // Runs before any element is built: element() goes through
        // ConfigurationVisualComponent.Transformer, and eachKindGetsItsElementClass expects it to
        // give each configured kind its own element class.
        ConfigurationFactories.registerAll();
        // the main activity's creation ends at its hidden layout name; it is attached, not created
        activity = Robolectric.buildActivity(VTMainActivity.class).get();
        // Attached before the renderer is constructed, so the singleton already holds this
        // activity when PageRenderer's constructor runs with it.
        AppController.getInstance().attachActivity(activity);
        renderer = new PageRenderer(activity);
        // Code that reaches the renderer through the activity gets this same instance the tests
        // call.
        activity.viewController = renderer;
        // the start reaches initGlobals only past hidden names (ConfigLoader.loadConfiguration)
        new PermissionRequest2(activity).initGlobals(activity);
    }

    /**
     * Gives the node the title "title of " plus its kind and at most one attribute, stored under
     * the "" key; with null the attribute map is empty. For example, node("VTListItem", "first")
     * has title "title of VTListItem", attributes {"" = "first"} and no children.
     */
    private static Node node(String kind, String hiddenAttribute, Node... children) {
        Map<String, String> attributes = new LinkedHashMap<>();
        if (hiddenAttribute != null) {
            attributes.put("", hiddenAttribute);
        }
        // Arrays.asList keeps the children in the order given and returns a fixed-size list, so
        // nothing may add children to it afterwards.
        return new Node("title of " + kind, kind, attributes, Arrays.asList(children));
    }

    /**
     * The tests compare the class that this returns, so a change to the registered factories shows
     * up here first.
     */
    private static ConfigurationVisualComponent element(Node node) {
        return ConfigurationVisualComponent.Transformer.apply(node);
    }

    /** As createView builds the view of a kind whose branch the hidden kind names stop. */
    private static <T extends BaseComponent> T build(T view, Node node) {
        // The element goes in before inheritAttributes and init, both of which run on the view
        // that holds it; null is passed for both, as for a component with no parent.
        view.component = element(node);
        view.inheritAttributes(null);
        view.init(null);
        return view;
    }

    @Test
    public void eachKindGetsItsElementClass() {
        // Kind name to expected element class; the LinkedHashMap checks the kinds in the order
        // listed, so the first wrong kind is the one reported.
        Map<String, Class<?>> kinds = new LinkedHashMap<>();
        kinds.put("VTTextComponent", ConfigurationVisualComponentVTText.class);
        kinds.put("VTButtonComponent", ConfigurationVisualComponentVTButton.class);
        kinds.put("VTImageComponent", ConfigurationVisualComponentVTImage.class);
        kinds.put("VTInputComponent", ConfigurationVisualComponentVTInput.class);
        kinds.put("VTPasswordComponent", ConfigurationVisualComponentVTPassword.class);
        kinds.put("VTCheckboxComponent", ConfigurationVisualComponentVTCheckbox.class);
        kinds.put("VTRadioComponent", ConfigurationVisualComponentVTRadioButton.class);
        kinds.put("VTListComponent", ConfigurationVisualComponentVTList.class);
        kinds.put("VTComboBox", ConfigurationVisualComponentComboBox.class);
        kinds.put("VTSelectorComponent", ConfigurationVisualComponentVTSelector.class);
        kinds.put("VTDataGridComponent", ConfigurationVisualComponentVTDataGrid.class);
        kinds.put("VTDataGridHeadComponent", ConfigurationVisualComponentVTDataGridHeader.class);
        kinds.put("VTStaticTableComponent", ConfigurationVisualComponentVTStaticTable.class);
        kinds.put("VTPanelComponent", ConfigurationVisualComponentVTPanel.class);
        kinds.put("VTFramedPanelComponent", ConfigurationVisualComponentVTFramedPanel.class);
        kinds.put("VTSlidePanelComponent", ConfigurationVisualComponentVTSlidePanel.class);
        kinds.put("VTPopupComponent", ConfigurationVisualComponentVTPopup.class);
        kinds.put("VTWidgetComponent", ConfigurationVisualComponentVTWidget.class);
        kinds.put("VTHTMLAreaComponent", ConfigurationVisualComponentVTHTMLArea.class);
        kinds.put("VTVideoComponent", ConfigurationVisualComponentVTVideo.class);
        kinds.put("VTMapComponent", ConfigurationVisualComponentVTMap.class);
        kinds.put("VTProgressBarComponent", ConfigurationVisualComponentVTProgressBar.class);
        kinds.put("VTHiddenComponent", ConfigurationVisualComponentVTHidden.class);
        kinds.put("VTLinkComponent", ConfigurationVisualComponentVTLink.class);
        for (Map.Entry<String, Class<?>> kind : kinds.entrySet()) {
            // The kind is the assertion message, so a failure names the kind; assertSame on Class
            // objects rejects a subclass as well.
            assertSame(kind.getKey(), kind.getValue(), element(node(kind.getKey(), null)).getClass());
        }
        // A kind outside the table still gets an element, one that is a
        // ConfigurationVisualComponentContainer; instanceof also accepts a subclass of it.
        assertTrue(element(node("VTUnknownComponent", null)) instanceof ConfigurationVisualComponentContainer);
    }

    @Test
    public void kindDispatchReadsTheKindAndEndsAtTheTextPlaceholder() {
        // the kind names are hidden: a configured kind gets the text placeholder, which shows the kind, not the title
        BaseComponent checkbox = renderer.createComponentView(null, element(node("VTCheckboxComponent", null)), null, null);
        assertEquals("VTCheckboxComponent", ((TextComponent) checkbox).textView.getText().toString());
        // createComponentView binds the component to its own view, so looking up that view in
        // ViewTags returns the same object.
        assertSame(checkbox, app.cache2.ViewTags.getBoundItem(checkbox.getView()));
        // nodes that the code builds have no title
        ConfigurationVisualComponentVTPanel panel = ConfigurationVisualComponentVTPanel.buildComponent();
        // Its title is null, yet the placeholder below still shows the kind, since it reads the
        // kind and not the title.
        assertNull(panel.component.title);
        assertEquals("VTPanelComponent", ((TextComponent) renderer.createComponentView(null, panel, null, null)).textView.getText().toString());
        // the HTML area is chosen by its element class, the map by the provider that initGlobals installs
        assertTrue(renderer.createComponentView(null, element(node("VTHTMLAreaComponent", "x")), null, null) instanceof WebPageFragment);
        // createLegacyMap only creates the view, and build then gives it the map node; a
        // GoogleMapView only appears after initGlobals has run in start().
        MapComponent map = build((MapComponent) renderer.createLegacyMap(activity), node("VTMapComponent", null));
        assertTrue(map.getView() instanceof GoogleMapView);
    }

    /** The bundled package, installed from res/raw and read with the queries of ConfigurationReader's getters. */
    private RecordQueries bundledPackage() throws Exception {
        // PackageUpdater unpacks into this "package" subfolder, which the FileHolder below then
        // reads from.
        File folder = new File(temp.getRoot(), "package");
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // try-with-resources closes both raw streams even when refreshFromStreams throws the
        // charset exception caught below.
        try (InputStream archive = resources.openRawResource(R.raw.configuration_package);
             InputStream index = resources.openRawResource(R.raw.configuration_index)) {
            new PackageUpdater(folder, null).refreshFromStreams(archive, index);
        } catch (IllegalCharsetNameException e) {
            // installIndex ends at a hidden charset name once the database is extracted (see PackageUpdaterTest)
        }
        // The stores are built only after the install, on the same folder, so they open the
        // extracted database.
        DataStores stores = new DataStores(new DataSource(), new FileHolder(folder));
        // Refreshing the config cache makes it read the database that was just installed before
        // any query runs.
        stores.getCacheBase().getConfig().refresh();
        return new RecordQueries(stores, null);
    }

    @Test
    public void pageAreasAreBuiltFromTheBundledPackagesLayout() throws Exception {
        // The bundled package has one MAIN layout owned by "demo"; its header (weight 20,
        // direction "vertical") and body (weight 80) records are what the assertions below expect.
        ConfigurationLayout layout = new LayoutSection(bundledPackage(), "demo").findByName("MAIN").get(0);

        // A bare root container: its own LinearLayout, the layout's subtitle as description and a
        // 480 by 800 size for the areas to share.
        ItemContainer root = new ItemContainer();
        root.container = new LinearLayout(activity);
        root.description = layout.layout.subtitle;
        root.width = 480;
        root.height = 800;
        List<ConfigurationVisualArea> areas = layout.getElementsByOrientation(1);
        // addAreas adds each area twice: as an ItemContainer child of root and as a view inside
        // root.container.
        renderer.addAreas(areas, root);

        // Two areas give two children in each of the two lists, in record order: header, then
        // body.
        assertEquals(2, root.getChildCount());
        assertEquals(2, root.container.getChildCount());
        ItemContainer header = (ItemContainer) root.getChild(0);
        assertEquals("header", header.name2);
        // The area name goes both into name2 and onto the container view as its tag.
        assertEquals("header", header.container.getTag());
        assertEquals("vertical", header.description);
        // The area's direction "vertical" is kept as the description and turned into a vertical
        // LinearLayout.
        assertEquals(LinearLayout.VERTICAL, header.container.getOrientation());
        // The header's weight 20 becomes its LayoutParams weight, compared exactly (delta 0).
        assertEquals(20f, ((LinearLayout.LayoutParams) header.container.getLayoutParams()).weight, 0f);
        assertEquals("body", ((ItemContainer) root.getChild(1)).name2);
        // findArea finds the area by name under root and returns that same instance, not a copy.
        assertSame(header, renderer.findArea("header", root));
    }

    @Test
    public void firstComponentOfAPageIsBuiltInItsArea() {
        // An area with only a container and the name "body": enough for addComponents to add a
        // child and tag it.
        ItemContainer area = new ItemContainer();
        area.container = new LinearLayout(activity);
        area.name2 = "body";
        // One text element whose "" attribute is "Welcome"; null is passed for the first argument.
        renderer.addComponents(null, area,
                Collections.singletonList(ConfigurationVisualComponentVTText.buildComponent(Collections.singletonMap("", "Welcome"))));

        assertEquals(1, area.getChildCount());
        // its kind name is hidden: the text placeholder stands for it, showing its kind
        TextComponent text = (TextComponent) area.getChild(0);
        assertEquals("VTTextComponent", text.textView.getText().toString());
        // The component gets the area as its parent and the area's name2, "body", as its tag.
        assertSame(area, text.parent);
        assertEquals("body", text.tag);
        // Its view goes into the area's container at index 0, the same order as the area's child
        // list.
        assertSame(text.getView(), area.container.getChildAt(0));
        // the text view class itself, as its branch builds it with the parent addComponents gives; #K{name} is
        // the application's configuration value, read through ServiceLocator's event bus
        AppBootstrap.install(RuntimeEnvironment.getApplication(), Collections.singletonMap("USER", "Ann"),
                Collections.<ActivityCallbacks>emptyList());
        // "Hi #K{USER}" becomes "Hi Ann": the text before the placeholder is kept and #K{USER} is
        // replaced by the value installed for USER.
        assertEquals("Hi Ann", build(new TextComponent(activity), node("VTTextComponent", "Hi #K{USER}")).textView.getText().toString());
    }

    @Test
    public void bundledThemeStylesOnlyWhatTheElementLacks() throws Exception {
        // The DEFAULT theme of "demo" has one element: VTButtonComponent, class "primary", color
        // "#0055AA".
        ThemeStyler.theme = ConfigurationTheme.Transformer.apply(bundledPackage().findStatus("demo", "DEFAULT"));
        ConfigurationThemeElement primary = ConfigurationThemeElement.Transformer.apply(ThemeStyler.theme.theme.items.get(0));
        // ThemeStyler.theme is static; the finally block puts back null so later tests see no
        // theme.
        try {
            // the element's kind and style are read by hidden attribute names: the button's theme element is not found
            ConfigurationVisualComponent button = element(node("VTButtonComponent", null));
            // With the theme element not found, applyThemeElements leaves the attribute unset, so
            // color reads null.
            ThemeStyler.applyThemeElements(button, null, false, null);
            assertNull(button.getAttribute("color"));

            // With false, applyElement only fills attributes the element lacks: color was absent,
            // so it gets #0055AA.
            ThemeStyler.applyElement(button, false, primary);
            assertEquals("#0055AA", button.getAttribute("color"));
            button.putAttribute("color", "#FFFFFF");
            // Still false: the element now has #FFFFFF, so it is kept.
            ThemeStyler.applyElement(button, false, primary);
            assertEquals("#FFFFFF", button.getAttribute("color"));
            // With true the theme's value overwrites: #FFFFFF goes back to #0055AA.
            ThemeStyler.applyElement(button, true, primary);
            assertEquals("#0055AA", button.getAttribute("color"));
        } finally {
            ThemeStyler.theme = null;
        }
    }

    @Test
    public void checkboxTogglesAndKeepsItsStateInTheSavedState() {
        // The value "on" does not make the box start checked; only setChecked changes it.
        CheckboxComponent checkbox = build(new CheckboxComponent(activity), node("VTCheckboxComponent", "on"));
        assertFalse(checkbox.checkBox.isChecked());
        checkbox.checkBox.setChecked(true);
        assertTrue(checkbox.checkBox.isChecked());

        // The same Bundle is given to onRestoreState and then to onSaveState, and the box still
        // reads checked after onSaveState.
        Bundle saved = new Bundle();
        checkbox.onRestoreState(saved);
        checkbox.checkBox.setChecked(false);
        checkbox.onSaveState(saved);
        assertTrue(checkbox.checkBox.isChecked());
    }

    @Test
    public void radioChoiceMovesWithinItsGroupAndAWordIsNoPageIndex() {
        // Integer.MIN_VALUE is the radio's "no page index": its choice is not stored in the terminal's values
        String group = String.valueOf(Integer.MIN_VALUE);
        RadioButtonElement first = build(new RadioButtonElement(activity), node("VTRadioComponent", group));
        RadioButtonElement second = build(new RadioButtonElement(activity), node("VTRadioComponent", group));
        // Each radio is bound to its own view, as createComponentView does for the views it
        // builds.
        app.cache2.ViewTags.bindItem(first, first.getView());
        app.cache2.ViewTags.bindItem(second, second.getView());

        // the value is also the checked expression: both start checked
        second.radioButton.setChecked(false);
        second.radioButton.setChecked(true);
        assertFalse(first.radioButton.isChecked());
        assertTrue(second.radioButton.isChecked());

        // Checking the first then unchecks the second: at most one radio of a group stays checked.
        first.radioButton.setChecked(true);
        assertTrue(first.radioButton.isChecked());
        assertFalse(second.radioButton.isChecked());

        // a page index that is no number is no page index either
        RadioButtonElement worded = build(new RadioButtonElement(activity), node("VTRadioComponent", "yes"));
        // "yes" does not parse as a number, so there is no page index, and the value is kept as
        // the group id.
        assertNull(worded.pageIndex);
        assertEquals("yes", worded.groupId);
    }

    @Test
    public void selectorPicksTheItemUnderTheTouch() {
        // Three items with the values "1", "2" and "3", in that order.
        SelectorComponent selector = build(new SelectorComponent(activity), node("VTSelectorComponent", null,
                node("VTItemSelectorComponent", "1"), node("VTItemSelectorComponent", "2"), node("VTItemSelectorComponent", "3")));
        assertEquals(3, selector.picker.getSelectorItems().size());
        // Gives the picker a 300 by 60 size; without a layout its width would be 0.
        selector.picker.layout(0, 0, 300, 60);

        // A touch released at x = 250, y = 30: past two thirds of the 300-pixel width, where the
        // third item lies, so the picker reports index 2 and value "3".
        selector.picker.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 250f, 30f, 0));

        assertEquals(2, selector.picker.selectedIndex);
        assertEquals("3", selector.picker.getValue());
    }

    @Test
    public void listIsBuiltFromSeveralRows() {
        ListComponent list = build(new ListComponent(activity), node("VTListComponent", "rows",
                node("VTListItem", "first"), node("VTListItem", "second"), node("VTListItem", "third")));
        // Each VTListItem child becomes one adapter row: three children, count 3.
        assertEquals(3, list.listView.getAdapter().getCount());
    }

    @Test
    public void cyclicListDropDownWrapsAroundItsRows() {
        List<ConfigurationVisualItemVTList> rows = ((ConfigurationVisualComponentVTList) element(node("VTListComponent", "rows",
                node("VTListItem", "first"), node("VTListItem", "second")))).getListItems();
        // The true argument makes the adapter cyclic over its 2 rows.
        VisualListAdapter adapter = new VisualListAdapter(activity, rows, -1, -1, true, rows.size());
        // Position 3 wraps around the 2 rows: 3 mod 2 = 1, the second row, "second".
        assertEquals("second", ((TextView) adapter.getDropDownView(3, null, new LinearLayout(activity))).getText().toString());
    }

    @Test
    public void listDropDownRowShowsItsTextAtItsSize() {
        List<ConfigurationVisualItemVTList> rows = ((ConfigurationVisualComponentVTList) element(node("VTListComponent", "rows",
                node("VTListItem", "first")))).getListItems();
        // Not cyclic, with one row; the dropdown row is asked for at position 0.
        VisualListAdapter adapter = new VisualListAdapter(activity, rows, -1, -1, false, rows.size());
        // getTextSize returns pixels; the row's text comes out at 38 pixels, compared exactly.
        assertEquals(38f, ((TextView) adapter.getDropDownView(0, null, new LinearLayout(activity))).getTextSize(), 0f);
    }

    @Test
    public void progressBarMovesToItsValueAndHiddenKeepsItsValue() {
        // The value 140 is more than the bar shows.
        AppRuntime progress = build(new AppRuntime(activity), node("VTProgressBarComponent", "140"));
        // Runs the main looper's tasks for one second; after that the progress reads 100, since
        // ProgressBar keeps progress within its maximum.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(100, progress.progressBar.getProgress());

        HiddenComponent hidden = build(new HiddenComponent(activity), node("VTHiddenComponent", "kept"));
        // The hidden component keeps its value as text even though it takes no space.
        assertEquals("kept", hidden.view.text);
        // Measured with unspecified specs (0, 0), it still reports width 0.
        hidden.view.measure(0, 0);
        assertEquals(0, hidden.view.getMeasuredWidth());
    }

    @Test
    public void slidePanelBuildsItsPanelAndSlidesIn() {
        // The slide panel has one text child; the panel built for it is what gets the text
        // placeholder.
        PageView slide = build(new PageView(activity), node("VTSlidePanelComponent", null, node("VTTextComponent", "inside")));
        // its content is a panel node that the code builds (no title); the panel's kind name is hidden
        assertTrue(slide.content instanceof TextComponent);
        // The content view is the frame's first child.
        assertSame(slide.content.getView(), slide.frame.getChildAt(0));
        // The panel starts GONE; show() makes it VISIBLE and sets toggleState to 1.
        assertEquals(View.GONE, slide.getView().getVisibility());

        slide.show();
        assertEquals(View.VISIBLE, slide.getView().getVisibility());
        assertEquals(1, slide.toggleState);
    }

    @Test
    public void popupOpensFromItsBuiltNode() {
        // The popup's only content is one text element, and its attribute map is empty.
        ConfigurationVisualComponentVTPopup popup = ConfigurationVisualComponentVTPopup.buildComponent(
                Collections.singletonList(ConfigurationVisualComponentVTText.buildComponent(Collections.singletonMap("", "In the popup"))),
                new HashMap<String, String>());
        // showPopup registers the popup in ScreenRegistry, where it is looked up under "".
        new UrlHandler(activity, null).showPopup(null, popup);

        ComponentPopup shown = ScreenRegistry.INSTANCE.getScreen("");
        assertTrue(shown.dialog.isShowing());
        // its content is the panel node that the popup builds (no title); the panel's kind name is hidden
        assertTrue(shown.contentView instanceof TextComponent);
    }

    @Test
    public void removingAGroupKeepsThePopupsOfOtherGroups() {
        // Both registries are singletons that earlier tests may have filled, so this test empties
        // them first.
        ComponentRegistry.INSTANCE.reset();
        ScreenRegistry.INSTANCE.screens.clear();
        // the components that the renderer builds take its layout's name as their group
        renderer.layoutName = "MAIN";
        // a popup's id and screen name are both read under the hidden attribute name ""
        ComponentPopup menu = new ComponentPopup(activity, false);
        // The popup's "" attribute, "menu", becomes both its id and its screen name.
        menu.bindComponent(ConfigurationVisualComponentVTPopup.buildComponent(
                Collections.singletonList(ConfigurationVisualComponentVTText.buildComponent(Collections.singletonMap("", "In the menu"))),
                Collections.singletonMap("", "menu")));
        menu.init(null);
        // The tag is set after init and before registerCache; "MAIN" is the group it is registered
        // under.
        menu.tag = "MAIN";
        menu.registerCache();
        // Components created from here on take "DETAILS" as their group, so the text below goes
        // there, apart from the popup.
        renderer.layoutName = "DETAILS";
        BaseComponent title = renderer.createView(null, element(node("VTTextComponent", "title")), null, null);
        title.registerCache();

        // Removes only the components whose group is "DETAILS".
        ComponentRegistry.INSTANCE.removeByGroup("DETAILS");

        // the popup and its content (the text placeholder of its panel) stay; the page's text is gone
        assertEquals(new HashSet<>(Arrays.asList("menu", "VTPanelComponent")), ComponentRegistry.INSTANCE.components.keySet());
        // The ScreenRegistry entry survives as well, still the same popup instance.
        assertSame(menu, ScreenRegistry.INSTANCE.getScreen("menu"));
    }

    @Test
    public void htmlAreaGetsItsWebViewForTheElement() {
        // An HTML area whose attribute is a data: URL.
        WebPageFragment html = (WebPageFragment) renderer.createComponentView(null,
                element(node("VTHTMLAreaComponent", "data:text/html,<b>hi</b>")), null, null);
        // The fragment's view is its WebView itself, with no wrapper around it.
        assertSame(html.webView, html.getView());
        // JavaScript is enabled, and the WebViewClient is the renderer's PageClient.
        assertTrue(html.webView.getSettings().getJavaScriptEnabled());
        assertTrue(Shadows.shadowOf(html.webView).getWebViewClient() instanceof PageClient);
        // the start page's asset prefix is a hidden name: every target is taken for a package file, none loads
        assertNull(Shadows.shadowOf(html.webView).getLastLoadedUrl());
    }

    @Test
    public void aNewPageLoadAndThePagesLayoutEndTheLoadingScreensTimerThread() throws Exception {
        // a configured loading-screen delay: each page load starts a timer thread for the loading screen
        AppController.getInstance().startTime = 60000L;
        // A root layout built with null attributes, so that the page-load path has a root to work
        // on.
        renderer.rootLayout = new VTLinearLayout(activity, null);
        try {
            // Each load returns its own timer thread; a second load ends the first load's thread,
            // so first can be joined before any layout.
            HandlerThread first = startPageLoad();
            HandlerThread second = startPageLoad();
            // Joins wait at most 5 seconds, so a thread that never ends fails the assertion
            // instead of hanging the run.
            first.join(5000L);
            assertFalse(first.isAlive());
            // the page is laid out: its listener ends the second load's timer
            new LayoutListener(renderer).onGlobalLayout();
            second.join(5000L);
            assertFalse(second.isAlive());
        } finally {
            // startTime is process-wide; -1 puts it back for later tests.
            AppController.getInstance().startTime = -1L;
        }
    }

    /** A page load past its timer: the page itself ends where no configuration reader can be built (see README). */
    private HandlerThread startPageLoad() {
        // Null is passed as the first argument and "MAIN" as the layout.
        try {
            renderer.startPageLoad(null, "MAIN");
        } catch (NullPointerException e) {
            // ViewRouter.resolveView has no configuration reader
        }
        // Read after the call, so it is the thread that this load started.
        return renderer.loaderThread;
    }
}
