/*
 * Declares a single no-argument callback that a component can run.
 */
package app.ui.component;

public interface Action {

	public void execute();
}
