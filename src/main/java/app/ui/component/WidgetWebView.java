/*
 * Hosts a configurable widget page inside a KeyboardWebView and bridges it to the app's settings
 * store, file storage and navigation. init reads the component's attributes to configure the
 * WebView, exposes this object to page scripts, and either loads the widget's config and start
 * page or reloads only the config when a saved state exists. The page calls back through the
 * JavascriptInterface methods: events become store writes plus a forwarded URL, and attribute
 * requests are answered by evaluating a script built from buildParamsString. The cache field holds
 * the loaded WidgetConfig, which every event and attribute lookup depends on, so init or
 * loadInitialPage must run before those callbacks do anything.
 */
package app.ui.component;

import android.os.Bundle;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTWidget;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core2.AppController;
import app.core2.ConfigurationActivity;
import app.web.chrome.ChromeClientFactory;
import app.web.chrome.IdGenerator;
import app.layout.component.KeyboardWebView;
import app.model3.Info;
import app.model3.Label;
import app.ui.config.ParamSpec;
import app.ui.config.WidgetConfig;
import app.resolve.PlaceholderExpander;
import app.cache2.DataStore;
import app.cache2.SessionPool;
import webview.cache.ResourceCache;
import app.core3.InterfaceView;
import app.table.CellGrid;
import app.settings2.SettingsStore;
import shared.util.web.widget.state.helper.WidgetHelper;
import support.text.codec.StringDecoder;
import util.text.json.escape.Escaper;

/**
 * Acts as the page-facing bridge object and as an Action, while generate hands out sequential ids
 * for the chrome client.
 */
public class WidgetWebView extends BaseComponent implements Action, IdGenerator {

    /**
     * Class-wide format string, built once in the static block below when the class loads.
     */
    public static final String TEMPLATE;

    static {
        int seed = StringDecoder.rotationSeed();
        String format = StringDecoder.rotate(4, 43, seed * 2 % seed == 0 ? "" : StringDecoder.shift("", 66));
        // The six values are passed to String.format as its arguments, in order, filling the
        // format's placeholders.
        Object[] args = new Object[6];
        int seed1 = StringDecoder.rotationSeed();
        args[0] = StringDecoder.rotate(1, 13, seed1 * 3 % seed1 != 0 ? StringDecoder.xor("", 105, 33) : "");
        int seed2 = StringDecoder.rotationSeed();
        args[1] = StringDecoder.rotate(1, 70, seed2 * 2 % seed2 != 0 ? StringDecoder.rotate(89, 112, "") : "");
        int seed3 = StringDecoder.rotationSeed();
        args[2] = StringDecoder.rotate(5, 23, seed3 * 4 % seed3 == 0 ? "" : StringDecoder.mix("", 12, 83));
        int seed4 = StringDecoder.rotationSeed();
        args[3] = StringDecoder.rotate(1, 76, seed4 * 2 % seed4 != 0 ? StringDecoder.swap("", 125) : "");
        int seed5 = StringDecoder.rotationSeed();
        args[4] = StringDecoder.rotate(4, 89, seed5 * 4 % seed5 == 0 ? "" : StringDecoder.lookup(121, ""));
        int seed6 = StringDecoder.rotationSeed();
        args[5] = StringDecoder.rotate(3, 5, seed6 * 2 % seed6 != 0 ? StringDecoder.rotate(27, 10, "") : "");
        TEMPLATE = String.format(format, args);
    }

    /**
     * Created in the constructor, so it exists before init and every later method touches it.
     */
    public KeyboardWebView webView;
    /**
     * Stays null unless init creates it from the component's attribute, so downloadFile only
     * registers files when that attribute allows caching.
     */
    public ResourceCache downloader;
    public String widgetId = null;
    /**
     * Parsed widget configuration holding events, params, attributes and functions; null until
     * loadConfigFile succeeds, and sendEventToPage returns early while it is null.
     */
    public WidgetConfig cache;
    /**
     * Next id handed out by generate; starts at 0 and only grows.
     */
    public int counter = 0;

    /**
     * Only builds the WebView with zoom turned off; init must be called afterwards to attach
     * clients, settings and content.
     */
    public WidgetWebView(ConfigurationActivity activity) {

        this.activity = activity;
        webView = new KeyboardWebView(this);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
    }


    /**
     * Serializes a CellGrid for a page script: for each row in order, every column from 1 to
     * columnCount is escaped with Escaper and appended between fixed separators. A null table or
     * one with zero rows skips the loop and returns the StringDecoder fallback value instead.
     */
    public static String formatTable(CellGrid table) {
        StringBuffer s = new StringBuffer("");
        if (table != null && table.rowCount > 0) {
            String separator = "";
            for (int y = 0; y < table.rowCount; y++) {
                s.append(separator);
                s.append("");
                // Columns are 1-based here, so a grid with columnCount 3 reads columns 1, 2 and 3
                // of each row.
                for (int x = 1; x <= table.columnCount; x++) {
                    String value = Escaper.escape(table.cellForColumn(y, x));
                    // Resets the separator at the first column so no separator comes before a
                    // row's first cell.
                    if (x <= 1)
                        separator = "";
                    s.append(separator);
                    s.append("");
                    s.append(value);
                    s.append("");
                    separator = "";
                }
                s.append("");
            }
            return s.append("").toString();
        }
        int seed = StringDecoder.shiftSeed();
        // Reached only when there is nothing to serialize.
        return StringDecoder.shift(seed * 5 % seed != 0 ? StringDecoder.spread(102, 26, "") : "", 4);
    }

    @Override
    public void init(InterfaceView form) {
        // The base init runs first so component, scope and context are set before the attribute
        // reads below use them.
        super.init(form);
        setupWebSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        // Runs after the constructor disabled built-in zoom, so built-in zoom ends up enabled.
        webView.getSettings().setBuiltInZoomControls(true);
        int seed = StringDecoder.xorSeed();
        String buffering = component.getAttribute(StringDecoder.xor(seed * 4 % seed != 0 ? StringDecoder.shift("", 123) : "", 2, 37));
        int seed1 = StringDecoder.xorSeed();
        // DOM storage and the WebView database are enabled unless the component attribute matches
        // one fixed value, ignoring case; a missing attribute also enables them.
        if (!StringDecoder.xor(seed1 * 2 % seed1 != 0 ? StringDecoder.lookup(77, "") : "", 4, 68).equalsIgnoreCase(buffering)) {
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
        }
        // LOAD_NO_CACHE makes the WebView skip its HTTP cache, so widget pages are fetched fresh
        // each time.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        int seed2 = StringDecoder.xorSeed();
        String dwnsFiles = component.getAttribute(StringDecoder.xor(seed2 * 4 % seed2 != 0 ? StringDecoder.scramble(99, "") : "", 2, 109));
        int seed3 = StringDecoder.xorSeed();
        // ResourceCache is created unless the attribute matches a fixed value, ignoring case; when
        // it matches, downloader stays null.
        if (!StringDecoder.xor(seed3 * 5 % seed3 == 0 ? "" : StringDecoder.mix("", 21, 53), 4, 77).equalsIgnoreCase(dwnsFiles))
            downloader = new ResourceCache(webView.getContext());

        int seed4 = StringDecoder.xorSeed();
        widgetId = component.getAttribute(StringDecoder.xor(seed4 * 5 % seed4 == 0 ? "" : StringDecoder.fold("", 107, 12), 2, 81));

        // WebView Initialization
        webView.getSettings().setUseWideViewPort(true);
        int seed5 = StringDecoder.xorSeed();
        // Exposes this object to page scripts under a fixed name, making the JavascriptInterface
        // methods below callable from the page.
        webView.addJavascriptInterface(this, StringDecoder.xor(seed5 * 5 % seed5 == 0 ? "" : StringDecoder.permute(52, 58, ""), 2, 5));


        ConfigurationVisualComponentVTWidget vc = (ConfigurationVisualComponentVTWidget) this.component;

        // WebViewClient
        webView.setWebViewClient(new CustomWebViewClient(this));

        // Restore saved state or load initial page
        Bundle saved = null;
        // A saved state is only looked up when cacheId is non-empty; it is read from the shared
        // CollectionFilters.savedStates bundle under that key.
        if (cacheId != null && cacheId.length() != 0) {
            String key = cacheId;
            Bundle states = app.maps.model.CollectionFilters.savedStates;
            if (states != null && states.containsKey(key)) {
                saved = states.getBundle(key);
            }
        }
        if( saved != null ) {
            int seed6 = StringDecoder.xorSeed();
            StringDecoder.xor(seed6 * 2 % seed6 != 0 ? StringDecoder.mix("", 15, 18) : "", 2, 93);
            int seed7 = StringDecoder.xorSeed();
            StringDecoder.xor(seed7 * 3 % seed7 != 0 ? StringDecoder.swap("", 75) : "", 5, 106);
            // With a saved state, only the config is reloaded into cache and no page load is
            // started here.
            cache = loadConfigFile(readConfigUrl());
        } else {
            // Without a saved state, the config and the start page are loaded; if no config file
            // is found, cache stays null and nothing loads.
            loadInitialPage();
            webView.getSettings().setLoadWithOverviewMode(true);
        }


        // WebChromeClient
        webView.setWebChromeClient(new ChromeClientFactory(this, activity, new WebChromeClient()));

        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // nothing to adjust on layout changes
            }
        });

    }

    /**
     * Called from page scripts with a JSON string; reads the event id and an optional params
     * object, converts the params to plain Java maps and lists, and passes both to
     * dispatchWidgetEvent.
     */
    @JavascriptInterface
    public void widgetEventHandler(String data) {
        try {
            JSONObject jObject = new JSONObject(data);
            int seed = StringDecoder.tableSeed();
            String id = jObject.getString(StringDecoder.lookup(4, seed * 5 % seed != 0 ? StringDecoder.swap("", 41) : ""));
            Map<String, Object> parameters = null;
            int seed1 = StringDecoder.tableSeed();
            if (jObject.has(StringDecoder.lookup(2, seed1 * 2 % seed1 == 0 ? "" : StringDecoder.scramble(92, "")))) {
                int seed2 = StringDecoder.tableSeed();
                parameters = jsonObjectToMap(jObject.getJSONObject(StringDecoder.lookup(4, seed2 * 3 % seed2 != 0 ? StringDecoder.xor("", 6, 47) : "")));
            }
            // parameters is null when the JSON has no params entry, and dispatchWidgetEvent then
            // only forwards the event URL.
            dispatchWidgetEvent(id, parameters);
        } catch (JSONException e) {
            int seed = StringDecoder.tableSeed();
            StringDecoder.lookup(4, seed * 3 % seed == 0 ? "" : StringDecoder.lookup(113, ""));
            int seed1 = StringDecoder.tableSeed();
            StringDecoder.lookup(5, seed1 * 5 % seed1 != 0 ? StringDecoder.shift("", 96) : "");
        }
    }

    /**
     * Applies an event from the page: the event code must be declared in cache.events under its
     * upper-case form, otherwise nothing happens. Each incoming parameter is matched to a declared
     * ParamSpec; the component attribute named after that spec holds a formula, which is expanded
     * to a store index or, for binary data, used directly as the storage key. After all writes, a
     * URL configured for the event is forwarded.
     */
    public final void dispatchWidgetEvent(String eventCode, Map<String, Object> params) {
        Info event = cache.events.get(eventCode.toUpperCase());
        if (event == null)
            return;
        if (params != null) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                ParamSpec attribute = cache.params.get(key.toUpperCase());
                // Parameters the config does not declare are skipped, as are those whose component
                // has no formula attribute.
                if (attribute == null) {
                    continue;
                }
                String attributeName = attribute.name;

                String formula = component.getAttribute(attributeName.toUpperCase());
                if (formula == null)
                    continue;

                String key1 = key;
                // The expanded formula is the target index in SettingsStore for table and plain
                // values; it must parse as an int greater than 0 or the value is dropped.
                String id = PlaceholderExpander.expandFull(this.scope, formula, this.context);
                try {
                    if (attribute.type == ParamSpec.ParamType.TABLE) {
                        int index = Integer.parseInt(id);
                        if (index > 0) {
                            Object obj = params.get(key1);
                            if (obj != null) {
                                List<Pair<String, String>> columnNames = new ArrayList<Pair<String, String>>();
                                StringBuffer columns = new StringBuffer("");
                                StringBuffer values = new StringBuffer("");
                                // The value is expected to be a list of rows as produced by
                                // jsonArrayToList; any other type throws ClassCastException,
                                // caught below, and the parameter is skipped.
                                List<List<Object>> list = (List<List<Object>>) obj;
                                int colSize = 0;
                                // Each non-null row becomes one pair of column indices and joined
                                // values, while colSize tracks the widest row. For rows
                                // [[a,b],[c]]: the first pair holds columns 1,2 and values a,b,
                                // the second column 1 and value c, and colSize ends at 2. Null
                                // rows are skipped and take no row number.
                                for (int y = 0; y < list.size(); y++) {
                                    List<Object> row = list.get(y);
                                    String colSep = "";
                                    if (row != null) {
                                        int colIndex = 0;
                                        for (Object s : row) {
                                            colIndex++;
                                            if (colIndex > colSize) {
                                                colSize = colIndex;
                                            }
                                            columns.append(colSep);
                                            columns.append(colIndex);
                                            values.append(colSep);
                                            values.append(s);
                                            colSep = "";
                                        }
                                        columnNames.add(new Pair<String, String>(columns.toString(),
                                                values.toString()));
                                        columns = new StringBuffer("");
                                        values = new StringBuffer("");
                                    }
                                }
                                if (!columnNames.isEmpty()) {
                                    {
                                        // The column count is set once, before any row is added,
                                        // using the widest row so every row fits.
                                        SettingsStore.getStore().setColumnCount(scope, index, colSize);
                                        for (int rowIndex = 0; rowIndex < columnNames.size(); rowIndex++) {
                                            Pair<String, String> n = columnNames.get(rowIndex);
                                            // Rows are appended one at a time and filled at their
                                            // position in columnNames, so row 0 of the page data
                                            // becomes row 0 of the table.
                                            SettingsStore.getStore().addRow(scope, index);
                                            SettingsStore.getStore().setCellValue(scope, index, rowIndex, "", n.first, n.second);
                                        }
                                    }

                                }
                            }
                        }
                    } else if (attribute.type == ParamSpec.ParamType.BINARY) {
                        // The value must be a Base64 string; Base64.decode throws
                        // IllegalArgumentException on bad input, which is not caught here.
                        String encodedFile = (String) params.get(key1);
                        if (encodedFile != null) {
                            byte[] content = Base64.decode(encodedFile, Base64.DEFAULT);
                            ByteArrayInputStream baos = new ByteArrayInputStream(content);
                            DataStore helper = AppController.getInstance().getHelper
                                    ();
                            int seed = StringDecoder.foldSeed();
                            // Binary content is stored under the raw formula text rather than the
                            // expanded index.
                            helper.store(formula, baos, StringDecoder.fold(seed * 4 % seed == 0 ? "" : StringDecoder.fold("", 85, 119), 16, 4));
                        }
                    } else {
                        int index = Integer.parseInt(id);
                        if (index > 0) {
                            String content = (String) params.get(key1);
                            if (content != null) {
                                SettingsStore.getStore().setValue(scope, index, content);
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    int seed = StringDecoder.foldSeed();
                    StringDecoder.fold(seed * 4 % seed != 0 ? StringDecoder.rotate(118, 77, "") : "", 34, 2);
                    int seed1 = StringDecoder.foldSeed();
                    StringDecoder.fold(seed1 * 2 % seed1 == 0 ? "" : StringDecoder.scramble(22, ""), 21, 3);
                    int seed2 = StringDecoder.foldSeed();
                    StringDecoder.fold(seed2 * 5 % seed2 == 0 ? "" : StringDecoder.mix("", 107, 53), 77, 2);
                } catch (ClassCastException e1) {
                    int seed = StringDecoder.foldSeed();
                    StringDecoder.fold(seed * 3 % seed != 0 ? StringDecoder.scramble(118, "") : "", 68, 5);
                    e1.getMessage();
                }
            }
        }
        // The component attribute named after the upper-cased event code holds the URL to open;
        // empty or missing means the event only updates data.
        final String url = component.getAttribute(eventCode.toUpperCase());
        if (url != null && !url.isEmpty()) {
            // JavascriptInterface methods run on a WebView background thread, so navigation is
            // posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppController.getInstance().forward(scope, url);
                }
            });
        }
    }

    /**
     * Recursively turns a JSONArray into Java lists, converting nested arrays to lists and nested
     * objects to maps; other values are kept as org.json returns them, including JSONObject.NULL.
     */
    public static List<Object> jsonArrayToList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Recursively turns a JSONObject into a HashMap with the same conversion rules as
     * jsonArrayToList; key order is not kept.
     */
    public static Map<String, Object> jsonObjectToMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = jsonArrayToList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = jsonObjectToMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    //////////////////////////////////////////////////////////////////////
    // states management
    @Override
    public void onDestroy() {
        webView.applyWebViewFlag();
        if (webView != null) {
            int seed = StringDecoder.rotationSeed();
            // Loads a fixed URL into the WebView so the widget page stops running before the
            // component is released.
            webView.loadUrl(StringDecoder.rotate(6, 27, seed * 4 % seed != 0 ? StringDecoder.xor("", 11, 38) : ""));
        }

        // Removes this widget from the controller's component list, so back-button handling no
        // longer sees it.
        AppController controller = AppController.getInstance();
        if (controller.components.contains(this))
            controller.components.remove(this);
    }

    // Unique identifier
    @Override
    public int generate() {
        // Post-increment returns the current value first, so the first id is 0, then 1 and so on;
        // past Integer.MAX_VALUE the counter wraps to negative values.
        return counter++;
    }

    @Override
    public void onSaveState(Bundle outState) {

        int seed = StringDecoder.foldSeed();
        StringDecoder.fold(seed * 3 % seed != 0 ? StringDecoder.lookup(98, "") : "", 23, 5);
        int seed1 = StringDecoder.foldSeed();
        StringDecoder.fold(seed1 * 4 % seed1 != 0 ? StringDecoder.lookup(84, "") : "", 1, 2);
        webView.applyWebViewFlag();
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        int seed = StringDecoder.tableSeed();
        StringDecoder.lookup(4, seed * 5 % seed == 0 ? "" : StringDecoder.scramble(102, ""));
        int seed1 = StringDecoder.tableSeed();
        StringDecoder.lookup(3, seed1 * 5 % seed1 == 0 ? "" : StringDecoder.permute(29, 121, ""));
        webView.applyWebViewFlag();
        webView.saveState(savedInstanceState);
    }

    @Override
    public void execute() {
        int seed = StringDecoder.tableSeed();
        // Runs a fixed script in the page when the action executes.
        webView.evaluateScript(StringDecoder.lookup(4, seed * 5 % seed != 0 ? StringDecoder.rotate(1, 77, "") : ""));
    }

    @Override
    public boolean isOverlay() {
        return true;
    }

    @Override
    public boolean isCollapsed() {
        return true;
    }

    @Override
    public boolean isEnabledFor(String functionId) {
        // State flags are applied first because the branches below read them. A pressed or hovered
        // widget is fully reloaded, a hidden one only updates visibility, and any other call is
        // treated as a page command.
        applyStateFlags(functionId);
        if (this.isPressedOrHovered()) {

            // Clears the cache and history so the reload below starts fresh and the back stack
            // does not hold the previous page.
            if (webView != null) {
                webView.clearCache(true);
                webView.clearHistory();
            }

            setupWebSettings();

            ConfigurationVisualComponentVTWidget vc = (ConfigurationVisualComponentVTWidget) this.component;

            // A new client is set because the page is reloaded with settings that may have
            // changed.
            webView.setWebViewClient(new CustomWebViewClient(this));

            loadInitialPage();
            if (this.focusable) {
                webView.requestLayout();
                webView.invalidate();
            }

        } else if (isHidden()) {
            updateVisibility();
        } else {
            int seed = StringDecoder.tableSeed();
            // Every functionId except one fixed command, compared ignoring case, is expanded and
            // sent to the page, and its result becomes the return value; that one command runs
            // applyOnCall instead.
            if (!StringDecoder.lookup(5, seed * 5 % seed != 0 ? StringDecoder.scramble(59, "") : "").equalsIgnoreCase(functionId)) {
                return handleUrlCommand(PlaceholderExpander.expandFull(this.scope, functionId, this.context));
            }
            applyOnCall();
        }
        return true;
    }

    @Override
    public View getView() {
        return webView;
    }


    /**
     * Splits a command into a function name and name=value parameters: the first segment is the
     * function, and each later segment is split at its first separator, so later separators stay
     * in the value. Segments without a separator are ignored, and repeated names keep the last
     * value.
     */
    public final boolean handleUrlCommand(String url) {
        String[] segments = url.split(Pattern.quote(""));
        // split never returns null, and an empty result means there is no function to call.
        if (segments == null || segments.length == 0)
            return false;
        String fun = segments[0];
        Map<String, String> parameters = new HashMap<String, String>();
        for (int quIndex = 1; quIndex < segments.length; quIndex++) {
            String segment = segments[quIndex];
            int eqIndex = segment.indexOf("");
            if (eqIndex >= 0) {
                String name = segment.substring(0, eqIndex);
                String value = segment.substring(eqIndex + 1);
                parameters.put(name, value);
            }
        }
        webView.applyWebViewFlag();
        {
            // Returns true even when sendEventToPage finds no matching function, so callers cannot
            // tell whether the page received anything.
            sendEventToPage(fun, parameters);
        }
        return true;
    }

    /**
     * Only functions declared in cache.functions are called; the event name is upper-cased for the
     * lookup and the page-side name comes from function.text.
     */
    public final void sendEventToPage(String event, Map<String, String> parameters) {
        if (cache == null)
            return;
        Label function = cache.functions.get(event.toUpperCase());
        if (function == null)
            return;
        String params = buildParamsString(parameters);
        int seed = StringDecoder.tableSeed();
        String javascript = String.format(StringDecoder.lookup(5, seed * 4 % seed != 0 ? StringDecoder.fold("", 109, 114) : ""), function.text,
                params);
        webView.evaluateScript(javascript);
    }

    /**
     * Builds the argument text for a page script from name/value pairs. The type of each key is
     * looked up in cache.attributes by its upper-cased name: tables are serialized with
     * formatTable, binary values are loaded from storage and Base64-encoded, and anything else is
     * escaped as a string. Entries follow HashMap key order, which is unspecified.
     */
    public final String buildParamsString(Map<String, String> parameters) {
        StringBuilder sb = new StringBuilder("");
        if (parameters != null) {
            String comma = "";
            for (String key : parameters.keySet()) {
                ParamSpec attribute = null;
                if (cache.attributes.containsKey(key.toUpperCase()))
                    attribute = cache.attributes.get(key.toUpperCase());

                if (attribute != null && attribute.type == ParamSpec.ParamType.TABLE) {
                    // For table attributes the value must be a numeric table index;
                    // Integer.valueOf throws NumberFormatException otherwise, and that exception
                    // is not caught here.
                    CellGrid table = SettingsStore.getStore().getTable(scope, Integer.valueOf(parameters.get(key)));
                    String jArray = formatTable(table);
                    int seed = StringDecoder.tableSeed();
                    String params = String.format(StringDecoder.lookup(3, seed * 3 % seed == 0 ? "" : StringDecoder.shift("", 108)), comma, key, jArray);
                    sb.append(params);
                } else if (attribute != null && attribute.type == ParamSpec.ParamType.BINARY) {
                    String fileId = parameters.get(key);
                    String param = "";
                    if (fileId != null && !"".equals(fileId)) {
                        String fileKey = fileId;
                        // The file id is cut at the first separator so only the leading part is
                        // used as the storage key.
                        if (fileKey.indexOf("") != -1)
                            fileKey = fileKey.substring(0, fileKey.indexOf(""));
                        DataStore helper = AppController.getInstance().getHelper();
                        // Base64.DEFAULT inserts line breaks into long output, and the result is
                        // escaped before it goes into the script.
                        String encoded = Base64.encodeToString(helper.loadBytes(fileKey), Base64.DEFAULT);
                        param = encoded;
                    }
                    if (param != null) {
                        int seed = StringDecoder.tableSeed();
                        // Depending on how the encoded data starts, a fixed prefix is added in
                        // front before the value is formatted into the argument text.
                        if (param.startsWith(StringDecoder.lookup(4, seed * 2 % seed == 0 ? "" : StringDecoder.lookup(79, "")))) {
                            int seed1 = StringDecoder.tableSeed();
                            param = new StringBuilder(StringDecoder.lookup(3, seed1 * 5 % seed1 == 0 ? "" : StringDecoder.mix("", 118, 41))).append(param).toString();
                        } else {
                            int seed1 = StringDecoder.tableSeed();
                            if (param.startsWith(StringDecoder.lookup(1, seed1 * 2 % seed1 != 0 ? StringDecoder.permute(30, 27, "") : ""))) {
                                int seed2 = StringDecoder.tableSeed();
                                param = new StringBuilder(StringDecoder.lookup(4, seed2 * 5 % seed2 == 0 ? "" : StringDecoder.lookup(44, ""))).append(param).toString();
                            }
                        }
                        int seed3 = StringDecoder.tableSeed();
                        param = String.format(StringDecoder.lookup(4, seed3 * 4 % seed3 != 0 ? StringDecoder.rotate(121, 36, "") : ""), comma, Escaper.escape(key),
                                Escaper.escape(param));
                        sb.append(param);
                    }

                } else {
                    int seed = StringDecoder.tableSeed();
                    String param = String.format(StringDecoder.lookup(6, seed * 2 % seed != 0 ? StringDecoder.xor("", 28, 48) : ""), comma, Escaper.escape(key),
                            Escaper.escape(parameters.get(key)));
                    sb.append(param);
                }
                int separatorSeed = StringDecoder.tableSeed();
                // The separator is set only after the first entry, so it goes between entries and
                // never before the first.
                comma = StringDecoder.lookup(5, separatorSeed * 4 % separatorSeed == 0 ? "" : StringDecoder.shift("", 50));
            }
        }
        sb.append("");
        return sb.toString();
    }


    @JavascriptInterface
    public void widgetBackButtonHandler(boolean exitControl) {
        try {
            if (exitControl) {
                AppController controller = AppController.getInstance();
                if (!controller.components.contains(this))
                    controller.components.add(this);
            } else {
                AppController controller = AppController.getInstance();
                if (controller.components.contains(this))
                    controller.components.remove(this);
            }
        } catch (Exception ex) {
            int seed = StringDecoder.spreadSeed();
            StringDecoder.spread(41, 4, seed * 3 % seed != 0 ? StringDecoder.permute(24, 85, "") : "");
            int seed1 = StringDecoder.spreadSeed();
            StringDecoder.spread(60, 3, seed1 * 3 % seed1 == 0 ? "" : StringDecoder.swap("", 86));
            ex.getMessage();
        }
    }


    @JavascriptInterface
    public void widgetGetAttributesHandler(String data) {
        int seed = StringDecoder.xorSeed();
        StringDecoder.xor(seed * 5 % seed == 0 ? "" : StringDecoder.spread(36, 65, ""), 3, 27);
        int seed1 = StringDecoder.xorSeed();
        String.format(StringDecoder.xor(seed1 * 2 % seed1 != 0 ? StringDecoder.shift("", 48) : "", 1, 60), data);
        try {
            JSONObject jObject = new JSONObject(data);
            int seed2 = StringDecoder.xorSeed();
            int id = jObject.getInt(StringDecoder.xor(seed2 * 4 % seed2 == 0 ? "" : StringDecoder.spread(117, 124, ""), 5, 116));
            List<String> filter = null;
            int seed3 = StringDecoder.xorSeed();
            if (jObject.has(StringDecoder.xor(seed3 * 3 % seed3 != 0 ? StringDecoder.xor("", 102, 27) : "", 4, 124))) {
                int seed4 = StringDecoder.xorSeed();
                JSONArray array = jObject.getJSONArray(StringDecoder.xor(seed4 * 4 % seed4 == 0 ? "" : StringDecoder.spread(115, 40, ""), 3, 55));
                filter = new ArrayList<String>();
                // Only string entries of the filter are kept; numbers or nested values in the
                // array are dropped.
                for (Object o : (ArrayList<Object>) jsonArrayToList(array)) {
                    if (o instanceof String)
                        filter.add((String) o);
                }
            }

            Map<String, String> attributes = collectAttributes(filter);
            String params = buildParamsString(attributes);
            int seed5 = StringDecoder.xorSeed();
            String javascript = String.format(StringDecoder.xor(seed5 * 2 % seed5 == 0 ? "" : StringDecoder.lookup(39, ""), 4, 70), Integer.valueOf(id), params);
            int seed6 = StringDecoder.xorSeed();
            StringDecoder.xor(seed6 * 2 % seed6 == 0 ? "" : StringDecoder.lookup(65, ""), 1, 87);
            int seed7 = StringDecoder.xorSeed();
            StringDecoder.xor(seed7 * 2 % seed7 != 0 ? StringDecoder.fold("", 125, 97) : "", 2, 101);
            webView.evaluateScript(javascript);
        } catch (JSONException e) {
            int seed2 = StringDecoder.xorSeed();
            StringDecoder.xor(seed2 * 3 % seed2 != 0 ? StringDecoder.lookup(116, "") : "", 3, 66);
            int seed3 = StringDecoder.xorSeed();
            StringDecoder.xor(seed3 * 5 % seed3 == 0 ? "" : StringDecoder.fold("", 100, 40), 3, 57);
        }
    }

    /**
     * Returns every declared attribute's component value keyed by its declared name, or only names
     * listed in filter when one is given. Names are matched exactly and case-sensitively, and
     * attributes the component lacks map to null.
     */
    public Map<String, String> collectAttributes(List<String> filter) {
        int seed = StringDecoder.mixSeed();
        StringDecoder.mix(seed * 3 % seed == 0 ? "" : StringDecoder.spread(6, 116, ""), 2, 83);
        int seed1 = StringDecoder.mixSeed();
        String.format(StringDecoder.mix(seed1 * 3 % seed1 == 0 ? "" : StringDecoder.lookup(10, ""), 2, 23),
                Integer.valueOf(filter != null ? filter.size() : 0));
        Map<String, String> map = new HashMap<String, String>();

        // without a filter every attribute is collected
        String id = null;
        // Requires cache to be loaded; this loop reads cache.attributes directly.
        for (ParamSpec attribute : cache.attributes.values()) {
            id = attribute.name;
            if (filter != null && !filter.contains(id))
                continue;
            String aid = component.getAttribute(id.toUpperCase());

            attribute.type.toString().toUpperCase();
            map.put(id, aid);
        }
        return map;
    }

    /**
     * Expands placeholders in the component's config-location attribute, then lets the controller
     * resolve the result into a full URL.
     */
    public final String readConfigUrl() {
        ConfigurationVisualComponentVTWidget vc = (ConfigurationVisualComponentVTWidget) this.component;
        int seed = StringDecoder.mixSeed();
        String url = PlaceholderExpander.expandFull(this.scope, vc.getAttribute(StringDecoder.mix(seed * 5 % seed == 0 ? "" : StringDecoder.xor("", 92, 21), 2, 64)), this.context);
        AppController server = AppController.getInstance();
        return server.resolveUrl(url);
    }


    /**
     * Copies one component attribute onto another when it is present, then applies the layout
     * attributes; the copy happens first so the apply calls below can read it.
     */
    public final void setupWebSettings() {
        ConfigurationVisualComponent batata = this.component;
        int seed = StringDecoder.xorSeed();
        String wallpa = batata.getAttribute(StringDecoder.xor(seed * 4 % seed == 0 ? "" : StringDecoder.mix("", 77, 1), 2, 29));

        if (wallpa != null) {
            int seed1 = StringDecoder.xorSeed();
            component.putAttribute(StringDecoder.xor(seed1 * 2 % seed1 != 0 ? StringDecoder.mix("", 54, 41) : "", 1, 43), wallpa);
        }

        applyBackground();
        applyVerticalAlignment();
        applyWidth();
        applyHeight();
        applyPadding();
        applyAttributeVisibility();
        applyMargins();
    }

    /**
     * Loads the widget config and opens its start page. A DIRECT config gives the page URL through
     * its expanded path. Otherwise a base URL, from a SessionPool session when the controller
     * feature is on or formatted from the config location when it is off, is joined with the
     * expanded path or a default relative part.
     */
    public final void loadInitialPage() {
        String readingUrl = readConfigUrl();
        String loadUrl;
        if (readingUrl != null && !readingUrl.isEmpty()) {
            cache = loadConfigFile(readingUrl);
            // Without a config file nothing is loaded and cache stays null.
            if (cache == null)
                return;

            if (cache.kind == WidgetConfig.ConfigKind.DIRECT) {
                loadUrl = PlaceholderExpander.expandFull(scope, cache.path, this.context);
            } else {
                String baseUrl = null;
                String relativeUrl = null;
                if(AppController.getInstance().isFeatureEnabled()) {
                    // The shared SessionPool is created on first use.
                    if (SessionPool.instance == null)
                        SessionPool.instance = new SessionPool();
                    baseUrl = SessionPool.instance.openSession(readingUrl, true);

                }
                else {
                    int seed = StringDecoder.swapSeed();
                    baseUrl = String.format(StringDecoder.swap(seed * 3 % seed == 0 ? "" : StringDecoder.xor("", 123, 88), 1), readingUrl);
                }
                if (cache.path != null && !cache.path.isEmpty()) {
                    relativeUrl = PlaceholderExpander.expandFull(scope, cache.path, this.context);
                } else {
                    int seed = StringDecoder.swapSeed();
                    relativeUrl = StringDecoder.swap(seed * 2 % seed != 0 ? StringDecoder.scramble(100, "") : "", 2);
                }
                int seed1 = StringDecoder.swapSeed();
                String.format(StringDecoder.swap(seed1 * 3 % seed1 == 0 ? "" : StringDecoder.mix("", 103, 24), 1), readingUrl, relativeUrl);
                int seed2 = StringDecoder.swapSeed();
                loadUrl = String.format(StringDecoder.swap(seed2 * 3 % seed2 != 0 ? StringDecoder.xor("", 36, 68) : "", 2), baseUrl, relativeUrl);
            }

            // The URL is loaded only if it is non-null and CollectionFilters.isUrl accepts it.
            if (loadUrl != null && app.maps.model.CollectionFilters.isUrl(loadUrl))
                webView.loadUrl(loadUrl);
        }
    }

    /**
     * Builds a local file path from baseUrl and a fixed pattern, and parses it with WidgetHelper
     * only when the file exists; returns null otherwise.
     */
    public final WidgetConfig loadConfigFile(String baseUrl) {
        int seed = StringDecoder.rotationSeed();
        String pattern = StringDecoder.rotate(4, 96, seed * 4 % seed == 0 ? "" : StringDecoder.scramble(72, ""));
        int seed1 = StringDecoder.rotationSeed();
        String path = String.format(pattern, baseUrl, StringDecoder.rotate(3, 54, seed1 * 5 % seed1 == 0 ? "" : StringDecoder.shift("", 53)));
        File file = new File(path);
        if (!file.exists())
            return null;
        WidgetConfig cfg = WidgetHelper.loadConfig(file);
        return cfg;
    }


    /**
     * Registers a URL with the resource cache under its content type and the trailing part of the
     * URL as a filename. Any failure, including a null downloader, an IOException when connecting
     * or a bad substring index, is swallowed and the file is not registered.
     */
    public final void downloadFile(String url) {
        try {
            int seed = StringDecoder.mixSeed();
            String mimeType = StringDecoder.mix(seed * 4 % seed == 0 ? "" : StringDecoder.shift("", 22), 3, 25);
            HttpURLConnection uc = null;
            try {
                // Opening the connection only reads the Content-Type, which may be null; the
                // connection is always disconnected in finally.
                uc = (HttpURLConnection) new URL(url).openConnection();
                mimeType = uc.getContentType();
            } catch (MalformedURLException mue) {
                // the default mime type is kept
            } finally {
                if (uc != null)
                    uc.disconnect();
            }
            // When the separator is missing, lastIndexOf returns -1 and substring throws, which
            // the outer catch absorbs.
            int idx = url.lastIndexOf("");
            String filename = url.substring(idx);

            downloader.register(url, filename, mimeType);

        } catch (Exception ex) {
            // download failures are ignored
        }
    }
}
