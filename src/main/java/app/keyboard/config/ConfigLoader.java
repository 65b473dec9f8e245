package app.keyboard.config;

import org.json.JSONException;
import org.json.JSONObject;

import app.core2.AppController;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponent;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the JSON sections of the configuration package: a section is the JSON object of the
 * package resource of that name. Sections are read once.
 */
public class ConfigLoader {

    public static ConfigLoader instance;

    public final Map<String, JSONObject> sections = new HashMap<>();

    /** The JSON object of the named resource, or null when the package has no such resource. */
    public synchronized JSONObject getJsonObject(String section) throws JSONException {
        JSONObject object = this.sections.get(section);
        if (object != null) {
            return object;
        }
        String path = AppController.getInstance().getHelper().imageCache.getResourcePath(section);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            object = new JSONObject(out.toString("UTF-8"));
        } catch (IOException e) {
            return null;
        }
        this.sections.put(section, object);
        return object;
    }

    /**
     * Overrides attributes of the component with the values of the named section, before the
     * component is built; a missing or unreadable section changes nothing.
     */
    public void applyAttribute(ConfigurationVisualComponent component, String section) {
        JSONObject overrides;
        try {
            overrides = getJsonObject(section);
        } catch (JSONException e) {
            return;
        }
        if (overrides == null) {
            return;
        }
        Iterator<String> keys = overrides.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            component.putAttribute(key, overrides.optString(key));
        }
    }
}
