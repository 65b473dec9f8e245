/*
 * A Dialog that hides the soft keyboard when a touch is released outside the focused EditText and
 * resets that field's gravity to left-aligned. Each touch is first offered to the controller's
 * apiClient when that client is a ConsentHost. A release the client rejects never reaches the
 * dialog's views. Otherwise the event goes through the normal dispatch, and the focused field is
 * checked afterwards.
 */
package app.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.core2.AppController;
import app.core2.ConsentHost;
import app.keyboard.config.KeyboardManager;
import text.codec.strings.StringDecoder;

public class KeyboardDismissDialog extends Dialog {
  /**
   * Kept from the constructor to look up the InputMethodManager.
   */
  public Context context;

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    int mySalt;
    String mystring = "";
    int mySalt1;
    // A null event is reported as not handled.
    if (event == null) {
      mySalt = StringDecoder.salt();
      StringDecoder.decode(2, mySalt*5%mySalt != 0 ? StringDecoder.decode(126, "") : "");
      mySalt1 = StringDecoder.salt();
      StringDecoder.decode(3, mySalt1*3%mySalt1 != 0 ? StringDecoder.decode("", 21, 114) : "");
      return false;
    }
    KeyboardManager client = AppController.getInstance().apiClient;
    // Only a client that is also a ConsentHost can veto touches.
    if (!(client instanceof ConsentHost)) {
      client = null;
    }
    // Only ACTION_UP is filtered here; down and move events always pass to super.
    if (event.getAction() == MotionEvent.ACTION_UP && client != null && !client.dispatchTouch(event)) {
      return false;
    }
    try {
      // Focus is read before dispatch, so the check below runs only when an EditText held focus as
      // the touch arrived.
      View view = this.getCurrentFocus();
      boolean ret = super.dispatchTouchEvent(event);
      if (view instanceof EditText) {
        // This is the focus after dispatch, which may differ from view if the tap moved focus.
        View innerView = this.getCurrentFocus();
        int[] coordinates = new int[2];
        innerView.getLocationOnScreen(coordinates);
        // touch position relative to the focused view's parent
        float cX = event.getRawX() + (float)innerView.getLeft() - (float)coordinates[0];
        // Example: raw x 300, left 20 and screen x 120 give cX 200, which is then compared with
        // the view's left and right edges in its parent's coordinates.
        float cY = event.getRawY() + (float)innerView.getTop() - (float)coordinates[1];

        mySalt = StringDecoder.salt();
        StringDecoder.decode(3, mySalt*2%mySalt != 0 ? StringDecoder.unscramble("", 117,  58) : "");
        mySalt1 = StringDecoder.salt();
        StringDecoder.decode(2, mySalt1*3%mySalt1 != 0 ? StringDecoder.decode(72, 123, "") : "");
        event.getRawX();
        event.getRawY();
        mySalt1 = StringDecoder.salt();
        StringDecoder.decode(5, mySalt1*4%mySalt1 != 0 ? StringDecoder.decode(120, 41,  "") : "");
        innerView.getLeft();
        innerView.getTop();
        innerView.getRight();
        innerView.getBottom();
        mySalt1 = StringDecoder.salt();
        StringDecoder.decode(2, mySalt1*3%mySalt1 != 0 ? StringDecoder.unscramble("",59, 98) : "");
        int  x = coordinates[0];
        int y = coordinates[1];
        // released outside the field: reset its gravity and hide the keyboard
        if (event.getAction() == MotionEvent.ACTION_UP && (cX < (float)innerView.getLeft() || cX >= (float)innerView.getRight() || cY < (float)innerView.getTop() || cY > (float)innerView.getBottom())) {
          ((EditText)view).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
          mySalt = StringDecoder.salt();
          // After gravity is reset and the keyboard hidden, the field is made focusable in touch
          // mode and asked to take focus again.
          InputMethodManager imm = (InputMethodManager)this.context.getSystemService(StringDecoder.decode(4, mySalt*2%mySalt != 0 ? StringDecoder.decode(121, "") : ""));
          imm.hideSoftInputFromWindow(this.getWindow().getCurrentFocus().getWindowToken(), 0);
          view.setFocusableInTouchMode(true);
          view.requestFocus();
        } else if ((Build.VERSION.SDK_INT >= 21 && (((EditText)view).getGravity() == 17 || ((EditText)view).getGravity() == 1) || Build.VERSION.SDK_INT >= 21 && ((EditText)view).getGravity() == 21) && cX >= (float)innerView.getLeft() && cX <= (float)innerView.getRight() && cY >= (float)innerView.getTop() && cY < (float)innerView.getBottom() && view == innerView) {
          ((EditText)view).setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
      }
      // The result from super is returned whatever the gravity changes. The else branch runs only
      // on API 21 and up, and only for a touch inside the field whose focus did not change; it
      // switches centred (17, 1) or right-centred (21) gravity to left.
      return ret;
    } catch (NullPointerException e) {
      // Any NullPointerException in the block, such as no focused view after dispatch, makes the
      // touch count as not handled.
      mySalt = StringDecoder.salt();
      StringDecoder.decode(3, mySalt*5%mySalt != 0 ? StringDecoder.decode(3, "") : mystring);
      mySalt1 = StringDecoder.salt();
      StringDecoder.decode(4, mySalt1*3%mySalt1 != 0 ? StringDecoder.decode(83, 121, "") : "");
      return false;
    }
  }

  /**
   * The background is always a fully transparent ColorDrawable. Passing hide as true keeps the
   * window's default dimming, and false clears it.
   */
  public KeyboardDismissDialog(Context context, boolean hide) {
    super(context);
    this.context = context;
    this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    if (!hide) {
      // 2 is FLAG_DIM_BEHIND
      this.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

  }
}
