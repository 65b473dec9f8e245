package app.settings2;

import java.util.Enumeration;

/**
 * Told by the view router about the view it resolves: the view id, or the parameter names of a
 * state that names no view.
 */
public interface LocaleObserver {
    void releaseUrl(String viewId);

    void loadKeys(Enumeration<String> keys);
}
