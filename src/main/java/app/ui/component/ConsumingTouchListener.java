/*
 * Touch handler that reports every touch event as handled, so the touched view passes none of them
 * on.
 */
package app.ui.component;

import android.view.MotionEvent;
import android.view.View;

public class ConsumingTouchListener implements View.OnTouchListener {
  public ConsumingTouchListener(SelectorComponent selectorComponent) {}

  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    return true;
  }
}
