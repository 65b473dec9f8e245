/*
 * Dialog button handler that passes any click to CollectionFilters.onConfirm without cancelling
 * the dialog itself.
 */
package app.bridge4;

import android.content.DialogInterface;

import app.maps.model.CollectionFilters;

public class PositiveClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        CollectionFilters.onConfirm();
    }
}
