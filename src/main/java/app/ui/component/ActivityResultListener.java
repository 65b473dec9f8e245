/*
 * Declares a callback that receives an activity's request code, result code and result Intent.
 */
package app.ui.component;

import android.content.Intent;

public interface ActivityResultListener {

	public void onActivityResult(int requestCode, int resultCode, Intent data);
}
