package app.core2;

import app.contract.ComponentContract;

/**
 * The component contract that the URL handler reports to until the activity hands its own on.
 */
public class PlaceholderListener implements ComponentContract {
    public final AppController controller;

    public PlaceholderListener(AppController controller) {
        this.controller = controller;
    }
}
