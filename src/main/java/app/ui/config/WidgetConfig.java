package app.ui.config;

import java.util.HashMap;
import java.util.Map;

import app.model3.Info;
import app.model3.Label;

/**
 * What a web widget declares in its configuration file: how its page is reached (a direct address,
 * or a path inside the widget package), the events it raises, the parameters of those events, the
 * attributes it reads and the functions the app can call in it. Keys are kept in upper case.
 */
public class WidgetConfig {

    public enum ConfigKind {
        DIRECT,
        PACKAGE
    }

    public ConfigKind kind = ConfigKind.PACKAGE;
    public String path;
    public Map<String, Info> events = new HashMap<String, Info>();
    public Map<String, ParamSpec> params = new HashMap<String, ParamSpec>();
    public Map<String, ParamSpec> attributes = new HashMap<String, ParamSpec>();
    public Map<String, Label> functions = new HashMap<String, Label>();
}
