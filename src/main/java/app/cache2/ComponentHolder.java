/*
 * Exposes the View and the BaseComponent an implementer holds.
 */
package app.cache2;

import android.view.View;

import app.ui.component.BaseComponent;

public interface ComponentHolder
{
    View getComponentView();

    BaseComponent getVTUIComponent();
}
