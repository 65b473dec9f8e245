/*
 * Runnable that shows one popup for a session through a UrlHandler and then sets a shared
 * AtomicBoolean, so whoever holds the same flag can see when the popup call has returned.
 */
package app.bridge4;

import app.core3.InterfaceView;

import java.util.concurrent.atomic.AtomicBoolean;

import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationVisualComponentVTPopup;

public class PopupRunnable implements Runnable {
    public final UrlHandler handler;
    public final InterfaceView session;
    public final ConfigurationVisualComponentVTPopup popup;
    public final AtomicBoolean finished;

    @Override
    public void run() {
        this.handler.showPopup(this.session, this.popup);
        // The flag is set only after showPopup returns normally; if it throws, finished keeps its
        // previous value.
        this.finished.set(true);
    }

    public PopupRunnable(
            final UrlHandler handler,
            final InterfaceView session,
            final ConfigurationVisualComponentVTPopup popup,
            final AtomicBoolean finished
    ) {
        this.handler = handler;
        this.session = session;
        this.popup = popup;
        this.finished = finished;
    }
}
