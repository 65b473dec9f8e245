package app.core.view;

import android.os.Bundle;

public interface StateSaver {
    /**
     * Save UI state
     */
    void saveState(Bundle outState);

    /**
     * Restore UI state previously saved
     */
    void restoreState(Bundle inState);
}
