/*
 * Two on/off UI toggles for a map, each taking a boolean; MapDelegate.getUiSettings supplies it.
 */
package app.maps.ipc;

import android.os.IInterface;

public interface UiSettingsDelegate extends IInterface {
   void setZoomControlsEnabled(boolean enabled);

   void setScrollGesturesEnabled(boolean enabled);
}
