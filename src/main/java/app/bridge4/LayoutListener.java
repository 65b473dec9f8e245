/*
 * Reacts to the first global layout of the renderer's root layout by tearing down loading state:
 * it unregisters itself, dismisses and clears any loading dialog, marks the load as cancelled and
 * quits the loader thread if one is running.
 */
package app.bridge4;

import android.os.HandlerThread;
import android.view.ViewTreeObserver;

import app.text.strings.StringDecoder;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final PageRenderer owner;

	@Override
	public void onGlobalLayout() {
		// Removing itself first means later layout passes do not repeat the teardown.
		owner.rootLayout.getViewTreeObserver()
		.removeGlobalOnLayoutListener(this);

		int n = StringDecoder.base();
		StringDecoder.decode(n * 2 % n == 0 ? "" : StringDecoder.unscramble("", 100), 6);
		int n1 = StringDecoder.base();
		StringDecoder.decode(n1 * 5 % n1 == 0 ? "" : StringDecoder.decipher("", 7, 43), 1);

		if(owner.loadingDialog != null) {
			owner.loadingDialog.dismiss();
			owner.loadingDialog = null;
		}

		owner.loadCancelled = true;
		if(owner.loaderThread != null) {
			HandlerThread t = owner.loaderThread;
			// The field is cleared before quit so the renderer no longer refers to a thread that
			// is stopping.
			owner.loaderThread = null;
			t.quit();
		}
	}

	public LayoutListener(PageRenderer renderer) {
		owner = renderer;
	}
}
