/*
 * Relays plugin text events: entered text goes straight to the stored Handler2, while a step
 * change writes the step number into setting 112 and runs a new ReleaseTask on the current
 * controller.
 */
package app.bridge4;

import app.core.plugin.ui.TextListener;
import app.core2.AppController;
import app.handlers.Handler2;
import app.handlers.ReleaseTask;
import app.settings2.Flagged;
import app.settings2.ServiceLocator;
import app.settings2.SettingsStore;

public class ErrorCallback implements TextListener {
    public final Handler2 handler;

	@Override
	public void onStepChanged(int step) {
		SettingsStore.getInstance().put(112, "" + step);
		// The current service is cast to AppController, so ServiceLocator must hold one when a
		// step change arrives.
		Flagged current = ServiceLocator.getCurrent();
		ReleaseTask task = new ReleaseTask();
		((AppController) current).runTask(task);
	}

	@Override
	public void onTextEntered(String text) {
		handler.handle(text);
	}

	/**
	 * The owner argument is not stored.
	 */
	public ErrorCallback(BridgeOwner owner, Handler2 handler) {
		this.handler = handler;
	}
}
