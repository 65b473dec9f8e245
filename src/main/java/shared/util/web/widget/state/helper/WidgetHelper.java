package shared.util.web.widget.state.helper;

import android.os.Bundle;
import android.webkit.URLUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Locale;

import app.model3.Info;
import app.model3.Label;
import app.ui.config.ParamSpec;
import app.ui.config.WidgetConfig;

/**
 * Helpers of the web widgets: the states saved for the web views, the check of a page address,
 * and the reading of a widget configuration file. The file is the JSON form of WidgetConfig:
 * "kind" (DIRECT or PACKAGE), "path", "events" (code to name), "params" and "attributes" (key to
 * an object with "name" and "type" of ParamSpec.ParamType) and "functions" (code to text).
 */
public final class WidgetHelper {

    /** Saved web view states by component id. */
    public static Bundle savedStates = new Bundle();

    private WidgetHelper() {
    }

    public static boolean isUrl(String url) {
        return url != null && (URLUtil.isNetworkUrl(url) || URLUtil.isFileUrl(url) || URLUtil.isAssetUrl(url)
                || URLUtil.isContentUrl(url));
    }

    /** The configuration in the file, or null when the file cannot be read. */
    public static WidgetConfig loadConfig(File file) {
        try {
            JSONObject json = new JSONObject(readText(file));
            WidgetConfig config = new WidgetConfig();
            String kind = json.optString("kind", WidgetConfig.ConfigKind.PACKAGE.name());
            config.kind = WidgetConfig.ConfigKind.valueOf(kind.toUpperCase(Locale.ROOT));
            config.path = json.optString("path", null);
            JSONObject events = json.optJSONObject("events");
            if (events != null) {
                for (Iterator<String> keys = events.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Info info = new Info();
                    info.name = events.getString(key);
                    config.events.put(key.toUpperCase(Locale.ROOT), info);
                }
            }
            readParams(json.optJSONObject("params"), config.params);
            readParams(json.optJSONObject("attributes"), config.attributes);
            JSONObject functions = json.optJSONObject("functions");
            if (functions != null) {
                for (Iterator<String> keys = functions.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    Label label = new Label();
                    label.text = functions.getString(key);
                    config.functions.put(key.toUpperCase(Locale.ROOT), label);
                }
            }
            return config;
        } catch (IOException | JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    private static void readParams(JSONObject params, java.util.Map<String, ParamSpec> target) throws JSONException {
        if (params == null) {
            return;
        }
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject param = params.getJSONObject(key);
            ParamSpec.ParamType type = ParamSpec.ParamType.valueOf(
                    param.optString("type", ParamSpec.ParamType.TEXT.name()).toUpperCase(Locale.ROOT));
            target.put(key.toUpperCase(Locale.ROOT), new ParamSpec(param.optString("name", key), type));
        }
    }

    private static String readText(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
