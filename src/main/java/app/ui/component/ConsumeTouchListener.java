/*
 * Touch listener that consumes every touch event by returning true, ignoring the page view it is
 * given.
 */
package app.ui.component;

import android.view.MotionEvent;
import android.view.View;

public class ConsumeTouchListener implements View.OnTouchListener {
	public ConsumeTouchListener(PageView pageView) { }

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
