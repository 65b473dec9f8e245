/*
 * Runnable that shows a status dialog. It looks up an app resource by name and type through
 * AppController. If the resource is found, CollectionFilters shows it; otherwise a plain dialog
 * shows the stored message.
 */
package app.bridge4;

import android.content.Context;

import app.core2.AppController;
import lib.text.codec.Strings;
import app.maps.model.CollectionFilters;

public class StatusDialogRunnable implements Runnable{
    public final Context context;
    public final String message;

    @Override
    public void run() {
        AppController appController = AppController.getInstance();
        int nameGuard = Strings.guardValue();
        String resourceName = Strings.decodeSpan(122, 4, nameGuard * 4 % nameGuard != 0 ? Strings.decodeRange("", 113, 10) : "");
        int typeGuard = Strings.guardValue();
        int resourceId = appController.getResourceId(resourceName, Strings.decodeSpan(109, 3, typeGuard * 4 % typeGuard == 0 ? "" : Strings.decodeKeyed(70, "")));
        // A zero id counts as not found, since Android never assigns resource id 0, so the text
        // message is used instead.
        if (resourceId == 0) {
            CollectionFilters.showMessageDialog(context, message);
        } else {
            CollectionFilters.showResourceDialog(context, resourceId);
        }
    }

    public StatusDialogRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }
}
