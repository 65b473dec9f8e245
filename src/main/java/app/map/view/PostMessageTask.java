/*
 * Runnable that hands a message to AppController.forward under the scope of the owner's map
 * component.
 */
package app.map.view;

import app.core2.AppController;

public class PostMessageTask implements Runnable {

    public final MapComponent.UiThreadTask owner;

    public final String message;

    // Forwards the message to the map component's listener.
    @Override
    public void run() {
        AppController.getInstance().forward(owner.mapComponent.scope, message);
    }

    /**
     * The owner is kept only so run can read its component's scope.
     */
    public PostMessageTask(MapComponent.UiThreadTask owner, String message) {
        this.owner = owner;
        this.message = message;
    }
}
