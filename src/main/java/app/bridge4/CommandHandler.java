package app.bridge4;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core3.InterfaceView;
import app.ui.component.BaseComponent;

/**
 * Hands the action values of action URLs to the components they name, and runs the few commands
 * that act on the activity itself ("back", "close", "hidekeyboard").
 */
public class CommandHandler {
    public static final CommandHandler INSTANCE = new CommandHandler();

    // The component registered under the key in the view takes the value; true when it handled it.
    public boolean validateEntry(InterfaceView view, String componentKey, String value) {
        BaseComponent component = ComponentRegistry.INSTANCE.getComponent(view, componentKey);
        return component != null && component.isEnabledFor(value);
    }

    // A link "id:value" gives the value to the component with that id.
    public void updateEntries(InterfaceView view, String id, String value) {
        validateEntry(view, id, value);
    }

    public boolean handleCommand(Activity activity, String command) {
        if (activity == null || command == null) {
            return false;
        }
        if (command.equalsIgnoreCase("back")) {
            activity.onBackPressed();
            return true;
        }
        if (command.equalsIgnoreCase("close")) {
            activity.finish();
            return true;
        }
        if (command.equalsIgnoreCase("hidekeyboard")) {
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
            return true;
        }
        return false;
    }
}
