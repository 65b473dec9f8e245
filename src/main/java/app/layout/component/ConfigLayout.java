package app.layout.component;

import android.content.Context;

/**
 * The cell that holds the single view of a component (a text view, for example): the panel sizes
 * and places the cell, and the view sits inside it.
 */
public class ConfigLayout extends ChildLayout {

    public ConfigLayout(Context context) {
        super(context);
    }
}
