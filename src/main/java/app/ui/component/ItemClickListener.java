package app.ui.component;

/**
 * Item click listener stub
 * Role: empty click listener (no-op)
 */

public class ItemClickListener implements android.view.View.OnClickListener {

    public ItemClickListener(final app.ui.component.PageView holder) {
    }

    @Override
    public void onClick(final android.view.View v) {
    }
}
