/*
 * Base for visual components that stores the activity passed at construction.
 */
package app.ui.component;

import app.core2.ConfigurationActivity;

public abstract class VisualComponent extends BaseComponent {

	public VisualComponent(ConfigurationActivity activity) {
		this.activity = activity;
	}

}
