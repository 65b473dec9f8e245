package app.bridge4;

/**
 * Forgets what was registered for the pages built so far (components, input bindings, popup
 * screens), so that a configuration package, once (re)installed, is shown from a clean start.
 */
public class BaseDetector {
    public static final BaseDetector instance = new BaseDetector();

    public void refresh() {
        ComponentRegistry.INSTANCE.reset();
        ListenerRegistry.instance.reset();
        ScreenRegistry.INSTANCE.screens.clear();
    }
}
